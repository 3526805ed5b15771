/*
 * Handles user input on MessageActivity's list. Pulling down reloads the messages. Tapping an item
 * marks it read when it is unread and then opens its url in WebActivity. Tapping the agree,
 * reject, ok or delete buttons opens a confirmation dialog that cannot be cancelled. That dialog's
 * positive button passes the adapter, the position and an action code to MessageItemClickListener,
 * while its negative button uses DialogActionListener(0).
 */
package app.iot.activity

import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.utils.DialogActionListener

import zhy.iot.R
import zhy.iot.bean.MessageBean
import zhy.iot.web.WebActivity

class MessageItemListener(private val activity: MessageActivity) : SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    override fun onRefresh() {
        //下拉刷新
        activity.loadMessages()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // With no data there is no item at position, so the tap is ignored.
        if (!adapter.data.isEmpty()) {
            // The unread flag is a string, and only exactly "1" counts. A null item or one that is
            // not a MessageBean yields false.
            val unread = (adapter.getItem(position) as? MessageBean)?.unread == "1"
            if (unread) {
                //如果是未读，则标记为已读
                activity.markRead(adapter.getItem(position) as? MessageBean)
            }
            (adapter.getItem(position) as? MessageBean)?.url?.let { url -> WebActivity.start(activity, url, null) }
        }
    }

    /**
     * Every button leads to a confirmation dialog first, and nothing happens until the user
     * presses its positive button.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!adapter.data.isEmpty()) {
            // Action codes are 0 for agree to an invite, 1 for refuse, 2 for bt_ok and 3 for
            // delete. Child views with any other id do nothing.
            when (view.id) {
                R.id.bt_agree -> {
                    // setCancelable(false) means the user must pick one of the two buttons; back
                    // or an outside tap will not close the dialog.
                    MaterialAlertDialogBuilder(activity)
                            .setCancelable(false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(R.string.is_agree_invite)
                            .setPositiveButton(activity.getString(R.string.agree), MessageItemClickListener(activity, adapter, position, 0))
                            .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(0))
                            .create()
                            .show()
                }
                R.id.bt_reject -> {
                    MaterialAlertDialogBuilder(activity)
                            .setCancelable(false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(R.string.is_refuse_invite)
                            .setPositiveButton(activity.getString(R.string.refuse), MessageItemClickListener(activity, adapter, position, 1))
                            .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(0))
                            .create()
                            .show()
                }
                R.id.bt_ok -> {
                    MaterialAlertDialogBuilder(activity)
                            .setCancelable(false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(R.string.is_agree)
                            .setPositiveButton(activity.getString(R.string.agree), MessageItemClickListener(activity, adapter, position, 2))
                            .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(0))
                            .create()
                            .show()
                }
                // This dialog sets its message from an already resolved string rather than a
                // resource id, which gives the same text.
                R.id.iv_del -> {
                    MaterialAlertDialogBuilder(activity)
                            .setCancelable(false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.is_del_message))
                            .setPositiveButton(activity.getString(R.string.is_yes), MessageItemClickListener(activity, adapter, position, 3))
                            .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(0))
                            .create()
                            .show()

                }
            }
        }
    }
}
