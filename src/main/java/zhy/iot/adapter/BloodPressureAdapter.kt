/*
 * Binds a blood pressure record: it parses the hex payload in data into a title and formats
 * addtime as the subtitle timestamp.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.DateUtils
import zhy.iot.R
import zhy.iot.bean.BloodPressureBean

class BloodPressureAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_care_blood){
    override fun convert(helper: BaseViewHolder, item: Any) {
        val data = item as BloodPressureBean
        if (data.data!=null&&data.data.isNotEmpty()){
            // The first two characters, compared case-insensitively, select the record kind.
            val with = data.data.substring(0, 2).lowercase()
            if (with=="ac"){
                // Three hex fields follow the prefix; "ac0078005046" gives 120, 80 and 70, passed
                // in that order to care_blood_data.
                val z = data.data.substring(2, 6).toInt(16)
                val g = data.data.substring(6, 10).toInt(16)
                val cgb = data.data.substring(10, 12).toInt(16)
                helper.setText(R.id.tv_title, mContext.getString(R.string.care_blood_data,z,g,cgb))
            }else{
                if (with=="ad"){
                    // Characters 2 and 3 hold an error code; codes outside "00" to "04" fall back
                    // to the "00" message.
                    when(data.data.substring(2, 4)){
                        "00"->helper.setText(R.id.tv_title, mContext.getString(R.string.care_blood_error_0))
                        "01"->helper.setText(R.id.tv_title, mContext.getString(R.string.care_blood_error_1))
                        "02"->helper.setText(R.id.tv_title, mContext.getString(R.string.care_blood_error_2))
                        "03"->helper.setText(R.id.tv_title, mContext.getString(R.string.care_blood_error_3))
                        "04"->helper.setText(R.id.tv_title, mContext.getString(R.string.care_blood_error_4))
                        else->helper.setText(R.id.tv_title, mContext.getString(R.string.care_blood_error_0))
                    }
                }
            }

        }else{
            helper.setText(R.id.tv_title, mContext.getString(R.string.care_blood_no_data))
        }
        // Appending "000" turns a seconds value into milliseconds, so "1" becomes 1000 before
        // formatting.
        helper.setText(R.id.tv_sub_title,DateUtils.formatDate(data.addtime.plus("000").toLong(),"yyyy-MM-dd HH:mm:ss"))

    }

}
