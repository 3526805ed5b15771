/*
 * View click handler that opens a web page from a sign-agreement result and closes the dialog that
 * showed it. It takes the SignAgreementBean from result, reads its URL, and starts
 * WebForReadActivity with that URL, the R.string.protocol_fw title and pageTag. It then dismisses
 * the dialog. Both branches do the same, so type does not change the outcome.
 */
package app.listener2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.net.JsonResultBeanNew;

import zhy.iot.R;
import zhy.iot.base.BaseBindingActivity;
import zhy.iot.bean.SignAgreementBean;
import zhy.iot.web.WebForReadActivity;

public final class ProtocolDialogClickListener implements View.OnClickListener
{
    public final AlertDialog dialog;
    public final JsonResultBeanNew result;
    public final String pageTag;
    public final int type;
    public final BaseBindingActivity activity;

    /**
     * result, activity and dialog must be non-null, since onClick dereferences each without a
     * check.
     */
    public ProtocolDialogClickListener(BaseBindingActivity activity, JsonResultBeanNew result, String pageTag, AlertDialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.result = result;
        this.pageTag = pageTag;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        switch(this.type) {

        case 0:
            JsonResultBeanNew result = this.result;
            BaseBindingActivity activity = this.activity;
            String url = this.pageTag;
            AlertDialog dialog = this.dialog;
            WebForReadActivity.WebForReadNavigator navigator = WebForReadActivity.navigator;
            // The data is cast to SignAgreementBean, so any other type throws ClassCastException.
            // Null data passes a null URL on to the web screen.
            SignAgreementBean data = (SignAgreementBean) result.getData();
            String string = data == null ? null : data.getUrl();
            String title = activity.getString(R.string.protocol_fw);
            navigator.getClass();
            // The fourth argument is pageTag, held in a local named url; it is not the page
            // address.
            WebForReadActivity.WebForReadNavigator.start(activity, string, title, url);
            dialog.dismiss();
            break;

        default:
            result = this.result;
            activity = this.activity;
            url = this.pageTag;
            dialog = this.dialog;
            navigator = WebForReadActivity.navigator;
            data = (SignAgreementBean) result.getData();
            string = data == null ? null : data.getUrl();
            title = activity.getString(R.string.protocol_fw);
            navigator.getClass();
            WebForReadActivity.WebForReadNavigator.start(activity, string, title, url);
            dialog.dismiss();
            break;

        }
    }
}
