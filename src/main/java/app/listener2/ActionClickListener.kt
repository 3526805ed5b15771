/*
 * Dispatches one view click according to the integer kind fixed at construction, so a single
 * listener class serves many buttons. Kinds 0 to 2 post a null event on the LiveEventBus channel
 * named HandlerLock15. Kind 3 disables the tapped view and starts SocketActivity from that view's
 * context. A few kinds do nothing, and every other kind toggles the view as a checked text view.
 */
package app.listener2

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import eventbus.LiveEventBus
import app.iot.activity.AboutUsActivity
import app.iot.activity.SocketActivity

/**
 * The listener reads kind on every click and never changes it, so its behaviour is set once, when
 * it is attached.
 */
class ActionClickListener constructor(
    val kind: Int
) : View.OnClickListener {
    /**
     * The About screen's version (kind 3): it opens the socket (test) page and takes no more taps
     * until the screen shows again.
     */
    constructor(activity: AboutUsActivity) : this(3)
    override fun onClick(view: View?) {
        // Kinds 4 to 7, 15 and 16 have empty branches. Any kind not listed, including negative
        // values and values above 28, falls to the toggle branch.
        when (kind) {
            0->{
                LiveEventBus.Companion.DebugLogger.get("HandlerLock${15}").post(null)
            }
            1->{
                LiveEventBus.Companion.DebugLogger.get("HandlerLock${15}").post(null)
            }
            2->{
                LiveEventBus.Companion.DebugLogger.get("HandlerLock${15}").post(null)
            }
            
            3->{
                // Clickability is switched off before the activity starts, so a second quick tap
                // cannot launch SocketActivity twice. A null view skips both steps.
                view?.isClickable = false
                view?.run { context.startActivity(Intent(context, SocketActivity::class.java)) }
            }
            4->{
            }

            5->{
            }
            6->{
            }
            7->{
            }
            // This cast needs the listener to be set on an AppCompatCheckedTextView. Any other
            // view, or a null one, throws here.
            8->{ (view as AppCompatCheckedTextView).toggle() }
            9->{ (view as AppCompatCheckedTextView).toggle() }
            10->{ (view as AppCompatCheckedTextView).toggle() }
            11->{ (view as AppCompatCheckedTextView).toggle() }
            12->{ (view as AppCompatCheckedTextView).toggle() }
            13->{ (view as AppCompatCheckedTextView).toggle() }
            14->{ (view as AppCompatCheckedTextView).toggle() }

            15->{
            }
            16->{
            }
            17->{ (view as AppCompatCheckedTextView).toggle() }
            18->{ (view as AppCompatCheckedTextView).toggle() }
            19->{ (view as AppCompatCheckedTextView).toggle() }
            20->{ (view as AppCompatCheckedTextView).toggle() }
            21->{ (view as AppCompatCheckedTextView).toggle() }
            22->{ (view as AppCompatCheckedTextView).toggle() }
            23->{ (view as AppCompatCheckedTextView).toggle() }

            24->{ (view as AppCompatCheckedTextView).toggle() }
            25->{ (view as AppCompatCheckedTextView).toggle() }
            26->{ (view as AppCompatCheckedTextView).toggle() }
            27->{ (view as AppCompatCheckedTextView).toggle() }
            28->{ (view as AppCompatCheckedTextView).toggle() }
            else->{ (view as AppCompatCheckedTextView).toggle() }
        }
    }

    private fun onCheckToggled(view: View) {
    }

    private fun onCancelClicked(view: View) {
    }
}
