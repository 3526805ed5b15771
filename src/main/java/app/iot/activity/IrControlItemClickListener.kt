/*
 * Routes taps in the IR selection list by list type: type 0 picks a city, type 1 picks a brand,
 * and any other type picks a province. Each branch reads the tapped IrSelectBean from the adapter
 * and starts the next screen with the activity's irConfig and categoryId.
 */
package app.iot.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import zhy.iot.R
import zhy.iot.bean.IrSelectBean

class IrControlItemClickListener(private val activity: IrControlListActivity, private val type: Int) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                // When irConfig is null the title is skipped, but the config screen still starts.
                activity.irConfig?.title = activity.getString(R.string.ir_GuangDianTV)
                // The string template turns a null city_code into the text "null".
                IrControlConfigActivity.start(activity, activity.irConfig, activity.categoryId, cityCode = "${(adapter.getItem(position) as IrSelectBean).city_code}")
            }

            1 -> {
                // The title is the brand name plus a category label. For example, a brand with
                // categoryId "2" gets the ir_TV text appended, while ids with no branch, such as
                // "3" or "10", get the generic remote control label.
                activity.irConfig?.title = (adapter.getItem(position) as IrSelectBean).name + if ("1" == activity.categoryId) {
                    activity.getString(R.string.ir_AirConditioning)
                } else if ("2" == activity.categoryId) {
                    activity.getString(R.string.ir_TV)
                } else if ("11" == activity.categoryId) {
                    activity.getString(R.string.ir_OtherTV)
                } else if ("4" == activity.categoryId) {
                    activity.getString(R.string.ir_WangLuoTV)
                } else if ("5" == activity.categoryId) {
                    activity.getString(R.string.ir_IPTV)
                } else if ("6" == activity.categoryId) {
                    activity.getString(R.string.ir_DVD)
                } else if ("7" == activity.categoryId) {
                    activity.getString(R.string.ir_Fan)
                } else if ("8" == activity.categoryId) {
                    activity.getString(R.string.ir_Projector)
                } else if ("9" == activity.categoryId) {
                    activity.getString(R.string.ir_Speaker)
                } else if ("12" == activity.categoryId) {
                    activity.getString(R.string.ir_SweepingRobot)
                } else {
                    activity.getString(R.string.remote_control)
                }
                IrControlConfigActivity.start(activity, activity.irConfig, activity.categoryId, brandId = "${(adapter.getItem(position) as IrSelectBean).brand_id}")
            }

            else -> {
                // Restarts this list screen with category "33" and the tapped province code.
                IrControlListActivity.start(activity, activity.irConfig, "33", "${(adapter.getItem(position) as IrSelectBean).province_code}")
            }
        }
    }
}
