/*
 * Handles two buttons that share the activity's selectedDevices list of DeviceUnSelectBean items
 * and its allSelected flag. Mode 0 toggles the selection of every listed device, and any other
 * mode starts deleting the selected ones. Deletion starts only if the click passes the fast
 * double-click check, the list is not empty, and at least one item is marked selected. The
 * activity then shows its loading state and runs a BatchDeleteRunnable on a new thread.
 */
package app.iot.activity;

public final class BatchDeleteSubDeviceClickListener implements android.view.View.OnClickListener {
    public final app.iot.activity.BatchDeleteSubDeviceActivity activity;
    // 0 toggles select-all, anything else deletes the selected devices
    public final int mode;

    public BatchDeleteSubDeviceClickListener(app.iot.activity.BatchDeleteSubDeviceActivity batchDeleteSubDeviceActivity, int i) {
        this.mode = i;
        this.activity = batchDeleteSubDeviceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        int selectedCount;
        app.iot.activity.BatchDeleteSubDeviceActivity batchDeleteSubDeviceActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The flag is flipped first and then copied to every item, so items follow the
                // flag, not their own earlier state. For example, with two of three items selected
                // and allSelected false, one click selects all three.
                batchDeleteSubDeviceActivity.allSelected = !batchDeleteSubDeviceActivity.allSelected;
                java.util.Iterator it = batchDeleteSubDeviceActivity.selectedDevices.iterator();
                while (it.hasNext()) {
                    ((zhy.iot.bean.DeviceUnSelectBean) it.next()).setSelect(batchDeleteSubDeviceActivity.allSelected);
                }
                // Redraws the list so its rows show the new selection state.
                batchDeleteSubDeviceActivity.adapter.notifyDataSetChanged();
                return;
            default:
                java.util.ArrayList arrayList2 = batchDeleteSubDeviceActivity.selectedDevices;
                app.iot.activity.BatchDeleteSubDeviceActivity.Companion companion = app.iot.activity.BatchDeleteSubDeviceActivity.Companion;
                com.utils.DoubleClickChecker.INSTANCE.getClass();
                if (com.utils.DoubleClickChecker.isFastDoubleClick() || arrayList2.size() == 0) {
                    return;
                }
                if (arrayList2 == null || arrayList2.isEmpty()) {
                    selectedCount = 0;
                } else {
                    java.util.Iterator it2 = arrayList2.iterator();
                    selectedCount = 0;
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        // Counts the items whose isSelect() is true; the overflow branch can only
                        // fire past Integer.MAX_VALUE items. For example, three items with two
                        // selected give 2 and deletion goes ahead, while none selected gives 0 and
                        // the click is ignored.
                        if (((zhy.iot.bean.DeviceUnSelectBean) next).isSelect() && ++selectedCount < 0) {
                            kotlin.collections.CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                if (selectedCount == 0) {
                    return;
                }
                // The loading state is set on the calling thread before the work moves to the new
                // thread.
                batchDeleteSubDeviceActivity.setLoading(true, null, null);
                new Thread(new app.iot.activity.BatchDeleteRunnable(batchDeleteSubDeviceActivity, 0)).start();
                return;
        }
    }
}
