/*
 * Builds the binding for the TF playback screen. It inflates the layout without a parent and then
 * looks up each required child view in a fixed order. The lookups are nested, so each one runs
 * only if every earlier one found its view, and the first missing view ends the chain. id always
 * holds the last id looked up, which lets the final exception name the missing view's resource.
 * The title view must exist and is bound, but that binding is not kept.
 */
package ipcamera.activity

import android.opengl.GLSurfaceView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import zhy.iot.R
import zhy.iot.databinding.ActivityVstcPlayBackTfBinding
import zhy.iot.databinding.CommonTitleBlackBinding

/**
 * As a function object, it can be passed wherever a (LayoutInflater) -> binding factory is
 * expected, as the activity does.
 */
object VstcPlayBackTfActivityInflater : (LayoutInflater) -> ActivityVstcPlayBackTfBinding {
    override fun invoke(p0: LayoutInflater): ActivityVstcPlayBackTfBinding {
        // The parent is null and attachToRoot is false, so the root comes back unattached.
        val inflate: View = p0.inflate(R.layout.activity_vstc_play_back_tf, null as ViewGroup?, false)
        // Id of the view looked up last, reported when it is missing
        var id = R.id.common_title
        val findChildViewById: View? = ViewBindings.findChildViewById(inflate, id)
        if (findChildViewById != null) {
            // The return value is discarded; here the title only has to be present.
            CommonTitleBlackBinding.bind(findChildViewById)
            id = R.id.fab_time
            val fab_time: FloatingActionButton? = ViewBindings.findChildViewById(inflate, id)
            if (fab_time != null) {
                id = R.id.gl_play
                val gl_play: GLSurfaceView? = ViewBindings.findChildViewById(inflate, id)
                if (gl_play != null) {
                    id = R.id.gl_play_back
                    val gl_play_back: ImageView? = ViewBindings.findChildViewById(inflate, id)
                    if (gl_play_back != null) {
                        id = R.id.iv_fullscreen
                        val iv_fullscreen: AppCompatImageView? = ViewBindings.findChildViewById(inflate, id)
                        if (iv_fullscreen != null) {
                            id = R.id.iv_play_pause
                            val iv_play_pause: AppCompatImageView? = ViewBindings.findChildViewById(inflate, id)
                            if (iv_play_pause != null) {
                                id = R.id.ll_play
                                val ll_play: LinearLayout? = ViewBindings.findChildViewById(inflate, id)
                                if (ll_play != null) {
                                    id = R.id.rv
                                    val rv: RecyclerView? = ViewBindings.findChildViewById(inflate, id)
                                    if (rv != null) {
                                        id = R.id.sb_play
                                        val sb_play: AppCompatSeekBar? = ViewBindings.findChildViewById(inflate, id)
                                        if (sb_play != null) {
                                            id = R.id.tv_video_time
                                            val tv_video_time: TextView? = ViewBindings.findChildViewById(inflate, id)
                                            if (tv_video_time != null) {
                                                // The root is cast to ConstraintLayout, so a layout
                                                // with another root type fails here with a
                                                // ClassCastException rather than with the exception
                                                // below.
                                                return ActivityVstcPlayBackTfBinding(
                                                    inflate as ConstraintLayout,
                                                    fab_time,
                                                    gl_play,
                                                    gl_play_back,
                                                    iv_fullscreen,
                                                    iv_play_pause,
                                                    ll_play,
                                                    rv,
                                                    sb_play,
                                                    tv_video_time
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returns null. For example, if rv is missing, id was last set
        // to R.id.rv, and the message ends with that id's full resource name.
        throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources().getResourceName(id)))
    }
}
