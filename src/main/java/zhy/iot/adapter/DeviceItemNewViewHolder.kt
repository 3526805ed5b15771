package zhy.iot.adapter

import android.animation.ObjectAnimator
import android.view.View
import androidx.activity.result.TargetCallFunction
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Row holder for device items. lazyHolder makes, on first access, the animator that flashes the
 * row's alarm icon (null when the row has none).
 */
class DeviceItemNewViewHolder(view: View) :
    BaseViewHolder(view) {

    val lazyHolder: Lazy<ObjectAnimator?> = lazy {
        TargetCallFunction(this, 12).invoke() as ObjectAnimator?
    }
}
