/*
 * Routes each emitted value by the index fixed at construction: index 0 reads a ProtocolBean and
 * shows a send result toast, index 1 reads an OnOffBean, and any other index treats the value as a
 * new title. The cast for each branch throws ClassCastException if the value has another type.
 */
package app.iot.activity

import androidx.lifecycle.Observer
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.bean.OnOffBean
import zhy.iot.bean.ProtocolBean

class IrControlDetailEventObserver(private val activity: IrControlDetailActivity, private val  index:Int): Observer<Any> {

    override fun onChanged(result: Any) {
        when(index){
            0-> {
                val bean = result as ProtocolBean
                val v: IrControlDetailActivity.Companion = IrControlDetailActivity.Companion
                bean.protocol?.let {
                   it.contains("E7", false)
                }
                if (bean.cmd_type == "12") {
                    // Only cmd_type "12" is checked, and characters 4 and 5 of data pick the
                    // toast: for data "AB0C01" subSequence(4, 6) is "01", which means success,
                    // while "03" means failure. Null data matches neither, and data shorter than
                    // six characters makes subSequence throw.
                    if (bean.data?.subSequence(4, 6) == "01") {
                        val string: String = activity.getString(R.string.control_send_success)
                        activity.showToast(string)
                    }
                    if ((bean.data?.subSequence(4, 6)?:null) == "03") {
                        val string2: String = activity.getString(R.string.control_send_fail)
                        activity.showToast(string2)
                    }
                }
            }

            1->{
                var onOffResult = result as OnOffBean
                var v :IrControlDetailActivity.Companion =IrControlDetailActivity.Companion
                // Events whose changeTime AppLinkUtils reports as expired are ignored.
                if(!AppLinkUtils.isTimestampExpired(onOffResult.changeTime)){
                    if (activity.hwItem?.macaddress.equals(onOffResult.mac, false)) {
                        onOffResult.state
                    }
                    if (activity.hwItem?.macaddress.equals(onOffResult.mac, false)) {
                        onOffResult.state
                    }
                }
            }
            else -> {
                // Any index other than 0 or 1 treats the value as a title. It is stored on hwItem
                // only when hwItem exists, but the title bar is updated either way.
                val msg = result as String
                if (activity.hwItem != null) {
                    activity.hwItem?.title = msg
                }
                TitleBarUtils.setTitle(activity, msg, null)
            }
        }

    }
}
