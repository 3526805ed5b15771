/*
 * Turns a scene-detail response into the two lists shown by a LocalSceneDetailFragment. On success
 * it reads the fragment's sceneDetail mode to set texts and visibility on the binding. It then
 * rebuilds the fragment's condList and runList as DeviceBean rows from the response's cond and run
 * entries, copying status fields by device type. It pushes each list into the matching adapter.
 * Loading is dismissed on completion or error. All state it touches belongs to the fragment, so
 * this observer must only be subscribed while the fragment's binding and adapters exist.
 */
package iot.fragment

import android.view.View
import androidx.compose.ui.graphics.vector.CommandJoiner
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.ToastUtils
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LocalSceneBean
import zhy.iot.databinding.FragmentLocalSceneDetailBinding

/**
 * Holds nothing but the fragment. Lists, adapters, sceneDetail and extra are all read from it on
 * each call, so two overlapping requests would write into the same lists.
 */
class LocalSceneDetailObserver(val fragment:LocalSceneDetailFragment): ResultObserver<Any> {
    /**
     * Re-read on every access, so a null binding throws at the first view update rather than at
     * construction, and a binding of another class fails the cast.
     */
    private val b: FragmentLocalSceneDetailBinding
        get() = fragment.binding!! as FragmentLocalSceneDetailBinding

    /**
     * Only logs. The Disposable is not kept, so this observer offers no way to cancel the request.
     */
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        val runAdapter = fragment.runAdapter
        val condAdapter = fragment.condAdapter
        // Any result that is not a JsonResultBean throws here, before the success check.
        t as JsonResultBean<*>
        if(ResultCheckerShortcuts.isSuccess(t, "resultBean", t)){
            // The data may be null; both lists are then cleared below and left empty.
            val localSceneBean = t.data as LocalSceneBean?

            val localSceneDetail = fragment.sceneDetail
            val run = fragment.runList
            val cond = fragment.condList

            // The mode comes from the fragment's existing sceneDetail, not from this response. A
            // null sceneDetail or any other mode leaves these views unchanged. The "90" and "80"
            // branches show d and hide c, while the "70" and "60" branches do the reverse.
            when(localSceneDetail?.mode){
                "90"->{
                    b.j.setText(fragment.getString(R.string.scene_model_local_auto))
                    b.i.setText(fragment.getString(R.string.scene_logic_one))
                    b.f.setText(fragment.getString(R.string.scene_run))
                    b.c.visibility = View.GONE
                    b.d.visibility = View.VISIBLE
                }

                "80"->{
                    b.j.setText(fragment.getString(R.string.scene_model_local_auto))
                    b.i.setText(fragment.getString(R.string.scene_logic_two))
                    b.f.setText(fragment.getString(R.string.scene_run))
                    b.c.visibility = View.GONE
                    b.d.visibility = View.VISIBLE
                }

                "70"->{
                    b.j.setText(fragment.getString(R.string.scene_model_local_dingxiang))
                    b.i.setText(fragment.getString(R.string.scene_control_device))
                    b.f.setText(fragment.getString(R.string.scene_run))
                    b.c.visibility = View.VISIBLE
                    b.d.visibility = View.GONE
                }

                "60"->{
                    b.j.setText(fragment.getString(R.string.scene_model_local_tongxiang))
                    b.i.setText(fragment.getString(R.string.scene_control_device))
                    b.f.setText(fragment.getString(R.string.scene_run))
                    b.c.visibility = View.VISIBLE
                    b.d.visibility = View.GONE
                }
            }

            // Cleared before refilling so that a repeated response replaces rows instead of
            // appending duplicates.
            cond.clear()
            val condItems = localSceneBean?.cond
            if(condItems!=null) {
                for (item in condItems) {
                    val bean = DeviceBean()
                    bean.id = item.deviceid
                    bean.type = item.dev_type
                    bean.title = item.dev_title
                    //传递功能状态
                    bean.kgstatus = item.s20
                    bean.fenlunum = item.s19
                    bean.rate = item.s18
                    bean.subid = item.subid
                    // The five status fields s13 to s17 are combined into local_cond. The when
                    // below then copies selected fields from s14 to s17 by dev_type. Types not
                    // listed keep only the common fields set above.
                    bean.local_cond = CommandJoiner.join(item.s13, item.s14, item.s15, item.s16, item.s17)
                    // type-specific fields
                    when(item.dev_type){
                        "04","05"->{bean.jindu=item.s14}
                        "08"->bean.brightness = item.s14
                        "09"->{bean.brightness = item.s14;bean.color=item.s15+item.s16+item.s17}
                        "0D",
                        "0E",
                        "11",
                        "14",
                        "18",
                        "20",
                        "22",
                        "24",
                        "25",
                        "27",
                        "30",
                        "33",
                        "37",
                        "38",
                        "40",
                        "41",
                        "42",
                        "47",
                        "65"->{bean.defend = item.s15;bean.battery=item.s16}
                        "2E",
                        "46",
                        "66"->{bean.model = item.s14;bean.speed=item.s16;bean.temperature=item.s17}
                        "60",
                        "68",
                        "6A",
                        "6B",
                        "6C",
                        "6D",
                        "6E",
                        "6F"->{bean.brightness = item.s14;bean.turnon_time = item.s15;bean.turnoff_time = item.s16;bean.color_temp = item.s17}
                    }

                    // A row whose device id equals the fragment's extra gets crcr set to the
                    // marker "9999". The row's data is otherwise unchanged.
                    if(bean.id==fragment.extra){
                        // flag the entry whose id matches the fragment's extra id
                        bean.crcr = "9999"
                    }
                    cond.add(bean)
                    // The adapter is handed the same list after every added row, so it shows the
                    // full list once the last condition is processed.
                    condAdapter.setNewData(cond)
                    condAdapter.notifyDataSetChanged()
                }
            }

            // Only the "60" and "70" modes show the first condition's title. For example, if
            // cond[0].id equals extra, both g and h turn green. An empty cond list skips all of
            // this.
            if(fragment.sceneDetail?.mode=="60"||fragment.sceneDetail?.mode=="70") {
                if(cond.isNotEmpty()){
                    b.g.setText(cond[0].title)
                    if (cond[0].id == fragment.extra){
                        b.g.setTextColor(fragment.resources.getColor(R.color.green))
                        b.h.setTextColor(fragment.resources.getColor(R.color.green))
                    }
                }
            }


            // Set again here so that modes outside the four branches still get this text.
            b.f.setText(fragment.getString(R.string.scene_run))
            run.clear()
            val runItems = localSceneBean?.run
            if(runItems!=null) {
                for (item in runItems) {
                    // Device rows use the same field mapping as the conditions, but the combined
                    // s13 to s17 value goes to local_run. Entries whose run_type is neither "1"
                    // nor "2" add no row, yet still trigger the adapter refresh below.
                    if (item.run_type == "1") {
                        val bean = DeviceBean()
                        bean.id = item.deviceid
                        bean.type = item.dev_type
                        bean.title = item.dev_title
                        //传递功能状态
                        bean.kgstatus = item.s20
                        bean.fenlunum = item.s19
                        bean.rate = item.s18
                        bean.subid = item.subid

                        bean.local_run = CommandJoiner.join(item.s13, item.s14, item.s15, item.s16, item.s17)
                        // type-specific fields
                        when (item.dev_type) {
                            "04", "05" -> {
                                bean.jindu = item.s14
                            }
                            "08" -> bean.brightness = item.s14
                            "09" -> {
                                bean.brightness = item.s14
                                bean.color = item.s15 + item.s16 + item.s17
                            }
                            "0D",
                            "0E",
                            "11",
                            "14",
                            "18",
                            "20",
                            "22",
                            "24",
                            "25",
                            "27",
                            "30",
                            "33",
                            "37",
                            "38",
                            "40",
                            "41",
                            "42",
                            "47",
                            "65" -> {
                                bean.defend = item.s15;bean.battery = item.s16
                            }
                            "2E",
                            "46",
                            "66" -> {
                                bean.model = item.s14;bean.speed = item.s16;bean.temperature = item.s17
                            }
                            "60",
                            "68",
                            "6A",
                            "6B",
                            "6C",
                            "6D",
                            "6E",
                            "6F" -> {
                                bean.brightness = item.s14;bean.turnon_time = item.s15;bean.turnoff_time = item.s16;bean.color_temp = item.s17
                            }
                        }

                        if (bean.id == fragment.extra) {
                            // flag the entry whose id matches the fragment's extra id
                            bean.crcr = "9999"
                        }

                        run.add(bean)
                    }

                    // A timed row has no device id, so it is never marked by extra. Its status
                    // fields are filled with zero strings.
                    if (item.run_type == "2") {
                        // timed entry: subid chars 6..10 hold hex minutes, shown as HH:mm
                        val bean = DeviceBean()
                        bean.type = "00"
                        bean.subid = item.subid
                        bean.local_run = "0000000000"
                        bean.rate = "00"
                        bean.fenlunum = "00"
                        bean.kgstatus = "00"
                        // For example, a subid whose characters 6 to 9 are "01E0" parses as 480
                        // minutes. That gives h = 8 and min = 0, so the row shows "08:00". A subid
                        // shorter than 10 characters, or non-hex digits there, throws out of
                        // onNext.
                        val time = item.subid.substring(6,10)
                        val time_int = time.toInt(16)
                        val h = time_int/60
                        val min = time_int%60
                        bean.state_time = String.format("%02d", h)+":"+String.format("%02d", min)
                        run.add(bean)
                    }

                    // As with conditions, the run adapter is reset after each entry. If the run
                    // list is null or empty, it is not refreshed here at all.
                    runAdapter.setNewData(run)
                    runAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Error handling is delegated to NetClient. The loading indicator is then dismissed so it does
     * not stay on screen after a failed request.
     */
    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        ToastUtils.dismissLoading()

    }

    /**
     * onNext does not dismiss loading, so only this call or onError closes the loading indicator
     * for a successful or failed request.
     */
    override fun onComplete() {
        KLog.e()
        ToastUtils.dismissLoading()
    }
}
