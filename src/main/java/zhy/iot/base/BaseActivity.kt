/*
 * Base activity that localises its context and forces the default resource configuration. It
 * rescales display metrics so the screen width is 360 dp before it inflates the layout from
 * getLayoutId. When the activity is restored under a different process id, it restarts the app
 * from SplashActivity. It also starts the push agent, locks portrait and observes three
 * LiveEventBus keys for debug logging and for lock and doorbell dialogs. The captured densities
 * live in the companion object and are shared by every subclass.
 */
package zhy.iot.base

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.umeng.message.PushAgent
import com.utils.LanguageUtils
import kotlin.system.exitProcess
import eventbus.LiveEventBus
import zhy.iot.BuildConfig
import zhy.iot.R
import app.iot.activity.SplashActivity

@Deprecated("")
abstract class BaseActivity : AppCompatActivity() {
    @JvmField val debugFlag = true
    @JvmField val portraitLocked = true
    @JvmField var tag = ""
    lateinit var dialog: AlertDialog

    //------------------------------------适配部分-------------------------------------//
    @JvmField val adaptDensity: Boolean = true

    /** Keeps the adapted text size following the user's font size when it changes. */
    private class AppConfigCallbacks(private val application: Application) : ComponentCallbacks {
        /**
         * Only the stored scaledDensity is refreshed. The new value is used in the next onCreate,
         * not in screens that already exist.
         */
        override fun onConfigurationChanged(newConfig: Configuration) {
            if (newConfig.fontScale > 0) scaledDensity = application.resources.displayMetrics.scaledDensity
        }

        @Deprecated("Deprecated in Java")
        override fun onLowMemory() {}
    }

    companion object {
        //------------------------------------适配部分-------------------------------------//
        private var density: Float = 0.toFloat()
        /**
         * Zero means not yet captured. onCreate fills both values once per process.
         */
        private var scaledDensity: Float = 0.toFloat()
    }

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context?.let { LanguageUtils.createLocaleContext(it) })
    }
    abstract fun getLayoutId(): Int
    /**
     * Runs on every resource lookup and resets the configuration to defaults each time, so
     * fontScale stays at the default instead of following the system font size.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()  //使用默认配置，字体大小不随系统设置变化
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //进程被回收后重建时，重新从启动页进入
        if (savedInstanceState != null) {
            // A different PID means the process was killed and this activity is being recreated
            // from saved state. The app restarts in a fresh task from SplashActivity, and the old
            // process is then killed.
            if (Process.myPid().toString() != savedInstanceState.getString("PID")) {
                val intent = Intent(applicationContext, SplashActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                overridePendingTransition(0, 0)
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }
        }
        if (adaptDensity) {
            //------------------------------------适配部分-------------------------------------//
            val activityDisplayMetrics = this.application.resources.displayMetrics
            // The real density values are captured once, before they are overwritten below, so
            // later activities scale from the originals and not from already adapted values.
            if (density == 0f) {
                density = activityDisplayMetrics.density
                scaledDensity = activityDisplayMetrics.scaledDensity
                application.registerComponentCallbacks(AppConfigCallbacks(application))
            }
            // Example: a 1080 px wide screen gives density 3.0 and densityDpi 480. With an
            // original density of 2.75 and scaledDensity of 3.3, the scaled density becomes 3.3 /
            // 2.75 × 3.0 = 3.6, which keeps the font ratio.
            val targetDensity = activityDisplayMetrics.widthPixels / 360f//把宽度变为360
            val targetScaledDensity = scaledDensity / density * targetDensity//比例变化
            val targetDensityDpi = (160 * targetDensity).toInt()
            activityDisplayMetrics.density = targetDensity
            activityDisplayMetrics.scaledDensity = targetScaledDensity
            activityDisplayMetrics.densityDpi = targetDensityDpi
            // Both the application's and this activity's metrics get the same values, so lookups
            // through either resources object agree.
            val applicationDisplayMetrics = this.resources.displayMetrics
            applicationDisplayMetrics.density = targetDensity
            applicationDisplayMetrics.scaledDensity = targetScaledDensity
            applicationDisplayMetrics.densityDpi = targetDensityDpi
        }


        // The layout is inflated only after the metrics are adapted, so its dp values use the new
        // density.
        setContentView(getLayoutId())
        PushAgent.getInstance(this).onAppStart()
        //判断是否需要锁定竖屏  false 横竖屏切换
        if (portraitLocked) this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        dialog = MaterialAlertDialogBuilder(this).setCancelable(false).setPositiveButton(getString(R.string.is_yes)) { _: DialogInterface, _: Int ->

        }.create()

        val bus = LiveEventBus.Holder.instance
        bus.get("HandlerSensor")
             .observe(this, Observer<Any> { message->
                 if (BuildConfig.DEBUG) Log.e(javaClass.simpleName,message.toString())
             })


        var lockDialog = MaterialAlertDialogBuilder(this).setCancelable(false).create()
        bus
            .get("HandlerLock15")
            .observe(this, Observer<Any> { message ->
                lockDialog.setMessage(message.toString())
                // The same non-cancelable dialog is reused, so a new message replaces the old text
                // instead of stacking dialogs.
                lockDialog.show()
            })

        var doorbellDialog = MaterialAlertDialogBuilder(this).setCancelable(false).create()
        bus
            .get("HandlerVirtualDoorbell")
            .observe(this, Observer<Any> { message ->
                doorbellDialog.setMessage(message.toString())
                doorbellDialog.show()
            })

    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is the PID that onCreate compares against after a restore.
        outState.putString("PID", Process.myPid().toString())

    }
    override fun onStart() {
        super.onStart()
        BaseApplication.apiVersion == "3"
        BaseApplication.apiVersion == "9"
    }

    override fun onStop() {
        //当activity处于后台时，隐藏软键盘
        val focusView = currentFocus
        // Uses the focused view's window token to hide the keyboard before the activity goes to
        // the background. With no focused view there is nothing to hide.
        if (focusView != null) {
            val windowToken = focusView.windowToken
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
        }
        super.onStop()
    }
}
