/*
 * Each setter returns at once for a non-Activity context, and any missing title bar view is
 * skipped through the nullable lookups. A setter makes its view visible, fills in the text or
 * image, and attaches a listener only when one is given, so null keeps any earlier handler.
 * Subtitles depend on screen width: below 800 the text goes into the main title, otherwise into
 * tv_sub_title. For example, a width of 720 replaces the title, while 1080 shows a separate
 * subtitle.
 */
package zhy.iot

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.utils.DensityUtils
import app.iot.activity.DeviceCommonActivity
import app.iot.activity.DeviceSpotLightAdvanceClickListener
import zhy.iot.base.BaseBindingActivity

/**
 * Centralized title bar configuration helpers used across activities.
 */
object TitleBarUtils {

    @JvmStatic
    fun setDefaultBackListener(context: Context) {
        // The context is passed on as is, so a non-Activity context ends as a no-op inside
        // setBackListener.
        setBackListener(context, com.google.android.material.datepicker.TargetClickListener(context, 3))
    }

    @JvmStatic
    fun setBackListener(context: Context, listener: View.OnClickListener?) {
        if (context !is Activity) return
        // Each line runs its own lookup, so when the view is absent both the visibility and
        // listener steps do nothing.
        context.findViewById<ImageView?>(R.id.iv_title_back)?.visibility = View.VISIBLE
        context.findViewById<ImageView?>(R.id.iv_title_back)?.setOnClickListener(listener)
    }

    @JvmStatic
    fun setTitle(context: Context, title: String, listener: View.OnClickListener?) {
        if (context !is Activity) return
        context.findViewById<TextView?>(R.id.tv_title)?.visibility = View.VISIBLE
        context.findViewById<TextView?>(R.id.tv_title)?.text = title
        listener?.let {
            context.findViewById<TextView?>(R.id.tv_title)?.setOnClickListener(it)
        }
    }

    @JvmStatic
    fun setTitleRes(context: Context, res: Int, listener: DeviceSpotLightAdvanceClickListener?) {
        if (context !is Activity) return
        context.findViewById<TextView?>(R.id.tv_title)?.visibility = View.VISIBLE
        context.findViewById<TextView?>(R.id.tv_title)?.text = context.getString(res)
        listener?.let {
            context.findViewById<TextView?>(R.id.tv_title)?.setOnClickListener(it)
        }
    }

    @JvmStatic
    fun setSubTitle(context: Context, subTitle: String, listener: View.OnClickListener?) {
        if (context !is Activity) return
        if (DensityUtils.screenWidth < 800) {
            // The listener goes to tv_title; null keeps whatever click handler tv_title already has.
            setTitle(context, subTitle, listener)
        } else {
            context.findViewById<TextView?>(R.id.tv_sub_title)?.visibility = View.VISIBLE
            context.findViewById<TextView?>(R.id.tv_sub_title)?.text = subTitle
        }
        // Runs on both branches, so on narrow screens the listener is attached to tv_title and
        // also to tv_sub_title, which stays in its current visibility.
        listener?.let {
            context.findViewById<TextView?>(R.id.tv_sub_title)?.setOnClickListener(it)
        }
    }

    @JvmStatic
    fun setSubTitleRes(activity: BaseBindingActivity<*>, res: Int) {
        if (DensityUtils.screenWidth < 800) {
            setTitleRes(activity, res, null)
        } else {
            activity.findViewById<TextView?>(R.id.tv_sub_title)?.visibility = View.VISIBLE
            activity.findViewById<TextView?>(R.id.tv_sub_title)?.text = activity.getString(res)
        }
    }

    @JvmStatic
    fun setRightTextRes(context: Context, res: Int, listener: View.OnClickListener?) {
        if (context !is Activity) return
        context.findViewById<TextView?>(R.id.tv_title_right)?.visibility = View.VISIBLE
        context.findViewById<TextView?>(R.id.tv_title_right)?.text = context.getString(res)
        listener?.let {
            context.findViewById<TextView?>(R.id.tv_title_right)?.setOnClickListener(it)
        }
    }

    @JvmStatic
    fun setRightText(context: Context, text: String, listener: View.OnClickListener?) {
        if (context !is Activity) return
        context.findViewById<TextView?>(R.id.tv_title_right)?.visibility = View.VISIBLE
        context.findViewById<TextView?>(R.id.tv_title_right)?.text = text
        listener?.let {
            context.findViewById<TextView?>(R.id.tv_title_right)?.setOnClickListener(it)
        }
    }

    @JvmStatic
    fun setRightIcon(context: Context, resId: Int, listener: View.OnClickListener?) {
        if (context !is Activity) return
        context.findViewById<ImageView?>(R.id.iv_title_right)?.visibility = View.VISIBLE
        context.findViewById<ImageView?>(R.id.iv_title_right)?.setImageResource(resId)
        listener?.let {
            context.findViewById<ImageView?>(R.id.iv_title_right)?.setOnClickListener(it)
        }
    }

    @JvmStatic
    fun hideRightIcons(activity: DeviceCommonActivity<*>) {
        // Only hides the views. A later setRightText, setRightTextRes or setRightIcon call makes
        // its view visible again.
        activity.findViewById<TextView?>(R.id.tv_title_right)?.visibility = View.GONE
        activity.findViewById<ImageView?>(R.id.iv_title_right)?.visibility = View.GONE
    }
}
