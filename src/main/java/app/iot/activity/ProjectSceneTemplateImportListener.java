/*
 * Handles selection and deletion in the project scene template import list. Tapping a row, or its
 * select button, flips that template's selected flag unless the template is marked as an error.
 * The delete button sends a delete request for the template, including the project token from
 * preferences, and DeleteResultObserver handles the result. Positions index the list returned by
 * the activity's getSceneTemplates.
 */
package app.iot.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.utils.DoubleClickChecker;
import com.utils.SpUtils;

import java.util.ArrayList;

import network2.IotApiService;
import network2.NetClient;
import network2.SignedParams;
import ipcamera.util.CameraV2Helpers;
import zhy.iot.AppLinkUtils;
import zhy.iot.R;
import zhy.iot.bean.SceneImportBean;

public final class ProjectSceneTemplateImportListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final ProjectSceneTemplateImportActivity activity;

    public ProjectSceneTemplateImportListener(ProjectSceneTemplateImportActivity projectSceneTemplateImportActivity) {
        this.activity = projectSceneTemplateImportActivity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ProjectSceneTemplateImportActivity activity = this.activity;
        java.util.List arrayList = activity.getSceneTemplates();
        int id = view.getId();
        // Views other than bt_select and bt_del fall through to a plain return.
        if (id != R.id.bt_select) {
            if (id == R.id.bt_del) {
                String id2 = ((SceneImportBean) arrayList.get(i)).getId();
                // A template without an id gets no request.
                if (id2 == null) {
                    return;
                }
                DoubleClickChecker.INSTANCE.getClass();
                // A tap that DoubleClickChecker reports as a fast double click sends nothing.
                if (DoubleClickChecker.isFastDoubleClick()) {
                    return;
                }
                // The signed map carries the token stored under projectModeToken and the template
                // id.
                AppLinkUtils.autoDisposeSingle(NetClient.getInstance().retrofit.create(IotApiService.class).deleteProjectTemplate(CameraV2Helpers.buildMap(new SignedParams(), "project_token", SpUtils.getString2((String) null, "projectModeToken"), "template_id", id2)), activity).subscribe(new DeleteResultObserver(activity));
                return;
            }
            return;
        }
        // Templates flagged as errors cannot be selected, so their flag stays unchanged.
        if (((SceneImportBean) arrayList.get(i)).isError()) {
            return;
        }
        ((SceneImportBean) arrayList.get(i)).setSelect(!((SceneImportBean) arrayList.get(i)).isSelect());
        // The whole list is redrawn after a single flag changes.
        activity.getSceneAdapter().notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ProjectSceneTemplateImportActivity activity = this.activity;
        java.util.List arrayList = activity.getSceneTemplates();
        // Same toggle rule as the select button: an error template is skipped, and otherwise false
        // becomes true and true becomes false.
        if (((SceneImportBean) arrayList.get(i)).isError()) {
            return;
        }
        ((SceneImportBean) arrayList.get(i)).setSelect(!((SceneImportBean) arrayList.get(i)).isSelect());
        activity.getSceneAdapter().notifyDataSetChanged();
    }
}
