package zhy.iot.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Row holder for device items. lazyHolder resolves to itemView on first access.
 */
class DeviceItemNewViewHolder(view: View) :
    BaseViewHolder(view) {

    private val lazyHolder by lazy {
        itemView
    }
}
