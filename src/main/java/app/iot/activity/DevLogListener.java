/*
 * Drives the device log list of DevLogActivity. Pull-to-refresh reloads from page 1, and reaching
 * the end of the list loads the activity's current page. Both loads build the same signed query
 * from buildQueryParams and hand the Retrofit call to the activity's PagedLoader; when no loader
 * is set, neither load does anything. Refresh also stamps querytime and resets curpage, while the
 * load-more path reads curpage as it stands and never changes it. Tapping a child view of a row
 * asks for confirmation before the delete action goes on.
 */
package app.iot.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ipcamera.util.DialogClickListener;
import app.listener2.DialogActionListener;
import network2.IotApiService;
import network2.NetClient;
import network2.PagedLoader;
import network2.SignedParams;
import zhy.iot.AppLinkUtils;
import zhy.iot.R;

public final class DevLogListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    public final DevLogActivity activity;

    @Override
    public void onLoadMoreRequested() {
        DevLogActivity devLogActivity = this.activity;
        PagedLoader pagedLoader = devLogActivity.pageLoader;
        if (pagedLoader != null) {
            int page = devLogActivity.curpage;
            // A new service proxy is created from the shared Retrofit instance on every request.
            IotApiService service = NetClient.getInstance().retrofit.create(IotApiService.class);
            SignedParams signedParams = new SignedParams();
            signedParams.params = devLogActivity.buildQueryParams();
            // This call passes the current page and flag 1, where onRefresh passes page 1 and flag
            // -1.
            pagedLoader.load(page, 1, service.getDevLog(signedParams.buildSignedParams()));
        }
    }

    public DevLogListener(DevLogActivity devLogActivity) {
        this.activity = devLogActivity;
    }

    @Override
    public void onRefresh() {
        DevLogActivity.DevLogLauncher devLogLauncher = DevLogActivity.DevLogLauncher;
        DevLogActivity devLogActivity = this.activity;
        // Server time in milliseconds is divided by 1000 to give whole seconds, so 5250 ms becomes
        // 5. It is stored before buildQueryParams runs below.
        devLogActivity.querytime = Long.valueOf(AppLinkUtils.getServerTimeMillis() / 1000);
        PagedLoader pagedLoader = devLogActivity.pageLoader;
        if (pagedLoader != null) {
            // curpage is reset only when a loader exists, so with no loader the stored page stays
            // as it was.
            devLogActivity.curpage = 1;
            IotApiService service = NetClient.getInstance().retrofit.create(IotApiService.class);
            SignedParams signedParams = new SignedParams();
            signedParams.params = devLogActivity.buildQueryParams();
            pagedLoader.load(1, -1, service.getDevLog(signedParams.buildSignedParams()));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        DevLogActivity devLogActivity = this.activity;
        DevLogActivity.DevLogLauncher devLogLauncher = DevLogActivity.DevLogLauncher;
        // An empty adapter has no row to act on, so no dialog is shown.
        if (baseQuickAdapter.getData().isEmpty()) {
            return;
        }
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(devLogActivity);
        String string = devLogActivity.getString(R.string.tip);
        MaterialAlertDialogBuilder title = materialAlertDialogBuilder.setCancelable(false).setTitle((CharSequence) string);
        String string2 = devLogActivity.getString(R.string.is_del_log);
        MaterialAlertDialogBuilder message = title.setMessage((CharSequence) string2);
        String string3 = devLogActivity.getString(R.string.is_yes);
        // Yes passes the adapter and the tapped position on to DialogClickListener in mode 1. The
        // dialog is not cancelable, so only its two buttons close it.
        message.setPositiveButton((CharSequence) string3, new DialogClickListener(devLogActivity, baseQuickAdapter, position, 1)).setNegativeButton((CharSequence) devLogActivity.getString(R.string.is_cancel), new DialogActionListener(21)).create().show();
    }
}
