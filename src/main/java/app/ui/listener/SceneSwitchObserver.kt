/*
 * Applies the server's reply to a scene status change to that scene's row. On success it confirms
 * the requested switch state; on an error or a failed result it puts the switch back to the
 * opposite state.
 */
package app.ui.listener

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.chad.library.adapter.base.BaseViewHolder
import com.kyleduo.switchbutton.SwitchButton
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network2.NetClient
import zhy.iot.R
import zhy.iot.adapter.SceneChildAdapter
import com.utils.ToastUtils

class SceneSwitchObserver(
    private val adapter: SceneChildAdapter,
    private val holder: BaseViewHolder,
    private val status: String
) : Observer<Any> {
    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        // setCheckedImmediatelyNoEvent restores the switch without firing its listener, so the
        // rollback does not send a new request.
        holder.getView<SwitchButton>(R.id.sb_scene).setCheckedImmediatelyNoEvent(status != "1")
    }

    override fun onNext(data: Any) {
        val resultBean = data as JsonResultBean<*>
        if (ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            ToastUtils.show(holder.itemView.context.getString(R.string.control_success))
            holder.getView<SwitchButton>(R.id.sb_scene).setCheckedImmediatelyNoEvent(status == "1")
            // iv_scene_bg_2 is shown when the scene is set to "1" and gone otherwise.
            if (status == "1") {
                holder.setGone(R.id.iv_scene_bg_2, false)
            } else {
                holder.setGone(R.id.iv_scene_bg_2, true)
            }
        } else {
            holder.getView<SwitchButton>(R.id.sb_scene).setCheckedImmediatelyNoEvent(status != "1")
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
