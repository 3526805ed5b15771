/*
 * Small stateless helpers shared by several activities. They build HTML-formatted text from a
 * format string resource, create Material alert dialog builders with a chosen cancelable flag,
 * concatenate strings, and copy fan or light scene values onto a DeviceBean. The dialog and text
 * helpers return new objects, while the two scene helpers only mutate the bean passed to them.
 */
package app.iot.activity

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import zhy.iot.bean.DeviceBean

object ActivityDialogHelper {

    fun getHtmlText(activity: PermissionActivity, resId: Int, flags: Int, text: String?): Spanned {
        // text is substituted into the resource's format argument before HTML parsing, so any
        // markup inside text is parsed as HTML too.
        return HtmlCompat.fromHtml(activity.getString(resId, text), flags)
    }

    fun localCondDialogBuilder(activity: LocalCondSceneCondActivity, cancelable: Boolean): MaterialAlertDialogBuilder {
        return MaterialAlertDialogBuilder(activity).setCancelable(cancelable)
    }

    fun netSceneDialogBuilder(activity: NetSceneRunActivity, cancelable: Boolean): MaterialAlertDialogBuilder {
        return MaterialAlertDialogBuilder(activity).setCancelable(cancelable)
    }

    fun concatText(context: Context?, suffix: String?): String {
        // A null context or a null suffix each appears as the string "null" in the result.
        return context.toString() + suffix
    }

    @JvmStatic fun applyFanSceneState(bean: DeviceBean, isSelected: Boolean, kgStatus: String?, model: String?, speed: String?) {
        // All four fields are overwritten, including with nulls.
        bean.isSceneSelect = isSelected
        bean.kgstatus = kgStatus
        bean.model = model
        bean.speed = speed
    }

    @JvmStatic fun applyLightSceneState(bean: DeviceBean, isSelected: Boolean, kgStatus: String?, brightness: String?, localRun: String?) {
        bean.isSceneSelect = isSelected
        bean.kgstatus = kgStatus
        bean.brightness = brightness
        bean.local_run = localRun
    }
}
