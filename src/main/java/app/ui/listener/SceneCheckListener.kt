/*
 * Two scene switch listeners. The first sends a local scene command straight over the socket and
 * updates the row at once. The second asks the server to change a scene's status and leaves the
 * row update to SceneSwitchObserver.
 */
package app.ui.listener

import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseViewHolder
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.adapter.LocalSceneChildAdapter
import zhy.iot.adapter.SceneChildAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.bean.LocalSceneDetail
import zhy.iot.bean.SceneBean

class SceneCheckListener(
    private val sceneChildAdapter: LocalSceneChildAdapter,
    private val info: LocalSceneDetail,
    private val holder: BaseViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Sent without a reply check and with a null final argument. The joined payload carries
        // "01" for checked or "02" for unchecked, followed later by the scene number.
        SocketManager.sender.sendCmdWithoutCheck(
            sceneChildAdapter.label,
            "04",
            sceneChildAdapter.note,
            "00",
            "00",
            "0A",
            androidx.compose.ui.graphics.vector.CommandJoiner.join(
                "020A00",
                if (isChecked) "01" else "02",
                "0000",
                info.scene_num,
                "000000"
            ),
            null
        )
        // The background view is shown when unchecked and hidden when checked, right after sending
        // and without waiting for any response.
        holder.setVisible(R.id.iv_scene_bg_2, !isChecked)
    }
}

class SceneCheckListener2(
    private val sceneChildAdapter: SceneChildAdapter,
    private val holder: BaseViewHolder,
    private val info: SceneBean,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val sceneId = info.id
        // Status is sent as "1" or "0", and the observer receives the same string so it can
        // confirm or roll back the switch.
        val status = if (isChecked) "1" else "0"
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        params.putParam("sceneid", sceneId)
        params.putParam("status", status)
        params.putParam("userid", BaseApplication.getUserId())
        // The request runs on the IO scheduler and results arrive on the main thread, which the
        // observer needs because it changes views.
        service.editSceneStatus(params.build(), BaseApplication.apiVersion)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SceneSwitchObserver(sceneChildAdapter, holder, status))
    }
}
