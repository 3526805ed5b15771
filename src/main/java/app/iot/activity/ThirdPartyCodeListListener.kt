/*
 * Serves the auth-code list screen as its swipe-to-refresh, row-click and row-child-click
 * listener. Refresh reloads the codes through the activity, a row click offers Copy and Edit for
 * that row's code, and a child click asks for confirmation about the row's id.
 */
package app.iot.activity

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.bean.AuthCodeBean

class ThirdPartyCodeListListener(private val activity: ThirdPartyCodeListActivity) :
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The row is fetched together with a cast-failure message and cast to AuthCodeBean; a row
        // of any other type throws ClassCastException.
        val item = CameraV2Helpers.getAdapterItem(
                adapter, i, "null cannot be cast to non-null type zhy.iot.bean.AuthCodeBean"
        ) as AuthCodeBean
        // A row without an id shows no dialog at all.
        val id = item.id ?: return
        MaterialAlertDialogBuilder(activity)
                .setCancelable(true)
                .setTitle(activity.getString(R.string.tip))
                .setMessage(activity.getString(R.string.if_del_auth_code))
                .setPositiveButton(
                        activity.getString(R.string.is_yes), ClickActionListener(
                        12, activity, id
                )
                )
                .setNegativeButton(R.string.is_cancel, DialogClickListener(28))
                .create().show()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = CameraV2Helpers.getAdapterItem(
                adapter, i, "null cannot be cast to non-null type zhy.iot.bean.AuthCodeBean"
        ) as AuthCodeBean
        val authcode = item.authcode
        MaterialAlertDialogBuilder(activity)
                .setCancelable(true)
                .setTitle(R.string.auth_code)
                .setItems(
                        arrayOf(
                                activity.getString(R.string.copy),
                                activity.getString(R.string.edit)
                        ), AuthCodeClickListener(authcode.orEmpty(), activity, adapter, i)
                )
                .create().show()
    }

    override fun onRefresh() {
        activity.loadAuthCodes()
    }

}
