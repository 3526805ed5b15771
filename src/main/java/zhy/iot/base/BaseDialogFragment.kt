package zhy.iot.base

import android.content.Context
import androidx.fragment.app.DialogFragment

/**
 * Base for the app's dialog fragments: mContext is the context it is attached to.
 */
abstract class BaseDialogFragment : DialogFragment() {
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }
}
