/*
 * Binds each TFFile to an item_tf_file row by slicing its filename into a "yyyy/MM/dd HH:mm:ss"
 * title and mapping a three-character code to a localized state label. The public deleteMode flag
 * decides whether the delete icon is shown and wired for child clicks.
 */
package ipcamera.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.camera.device.TFFile
import zhy.iot.R

class TFFileListAdapter :
    BaseQuickAdapter<TFFile, BaseViewHolder>(R.layout.item_tf_file) {

    /**
     * Read only inside convert, so a change reaches rows as they are rebound.
     */
    var deleteMode: Boolean = false

    override fun convert(holder: BaseViewHolder, item: TFFile) {
        // The file name starts with yyyyMMddHHmmss; characters 15..17 hold the record type.
        val year = item.filename?.substring(0, 4)
        val month = item.filename?.substring(4, 6)
        val day = item.filename?.substring(6, 8)
        val h = item.filename?.substring(8, 10)
        val m = item.filename?.substring(10, 12)
        val s = item.filename?.substring(12, 14)
        holder.setText(R.id.tv_title, "$year/$month/$day $h:$m:$s")

        // The filename must be at least 18 characters long, or substring throws. Index 14 is never
        // read. A null filename prints "null" in every title part and falls to the empty label.
        when (item.filename?.substring(15, 18)) {
            "010" -> holder.setText(R.id.tv_state, mContext.getString(R.string.camera_motion_detection))
            "011" -> holder.setText(R.id.tv_state, mContext.getString(R.string.camera_alarm))
            "100" -> holder.setText(R.id.tv_state, mContext.getString(R.string.camera_video))
            else -> {
                holder.setText(R.id.tv_state, "")
            }
        }

        if (deleteMode) {
            // With these BaseViewHolder calls, true makes the icon visible. addOnClickListener
            // sends its taps to the adapter's item-child click listener.
            holder.setGone(R.id.iv_del, true)
            holder.addOnClickListener(R.id.iv_del)
        } else {
            holder.setGone(R.id.iv_del, false)
        }
    }
}
