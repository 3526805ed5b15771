/*
 * Provides a base Compose activity that applies the app locale and restarts from SplashActivity
 * when saved state is restored into a new process. After that check it enables edge-to-edge
 * drawing and sets the abstract setContentCompose as the content. onCreate also builds a shared
 * non-cancelable dialog and registers observers for alarm, lock and doorbell events with this
 * activity as owner. onStop hides the soft keyboard and refreshDialog re-shows the shared dialog;
 * unlike BaseBindingActivity it does no density rewrite or orientation lock.
 */
package zhy.iot.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import eventbus.LiveEventBus
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.LanguageUtils
import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess
import app.listener2.ComposeAlarmObserver
import app.listener2.DialogActionListener
import app.listener2.DeviceDialogObserver
import zhy.iot.R
import app.iot.activity.SplashActivity

abstract class BaseComposeActivity : ComponentActivity() {
    lateinit var dialog: AlertDialog
    /**
     * The JVM name requireDialog keeps this function from clashing with the getDialog getter
     * generated for the dialog property.
     */
    @JvmName("requireDialog") fun getDialog(): AlertDialog = dialog
    var tag = ""
    // 界面内容
    @Composable
    abstract fun setContentCompose()
    override fun attachBaseContext(newBase: Context?) {
        // 应用语言设置
        var localeBase = newBase
        if (newBase != null) {
            localeBase = LanguageUtils.createLocaleContext(newBase)
        }
        super.attachBaseContext(localeBase)
    }
    /**
     * Saves the current process id as a string so onCreate can detect state restored into a
     * different process.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val currentPid = Process.myPid()
        outState.putString("PID", currentPid.toString())
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 进程被回收后重建时，保存的PID与当前PID不同
        if(savedInstanceState != null) {
            val savedPid = savedInstanceState.getString("PID")
            val currentPid = Process.myPid()
            // 从闪屏界面重新走启动流程
            if(currentPid.toString() != savedPid) {
                // NEW_TASK with CLEAR_TASK discards the back stack, and the process is ended right
                // after, so no content is ever set for this restored instance.
                val splashIntent = Intent(applicationContext, SplashActivity::class.java)
                splashIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(splashIntent)
                overridePendingTransition(0, 0)
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }
        }
        // Runs only after the process check, so a restored instance that is relaunched never
        // draws.
        enableEdgeToEdge()
        setContent { setContentCompose() }

        // This DialogActionListener comes from app.listener2, not the com.utils one used by
        // BaseBindingActivity; setCancelable(false) keeps back presses from closing the dialog.
        dialog = MaterialAlertDialogBuilder(this).setCancelable(false).setPositiveButton(getString(R.string.is_yes), DialogActionListener(7)).create()
        // 监听传感器告警和看护提醒
        LiveEventBus.Holder.instance.get("HandlerSensor").observe(this, ComposeAlarmObserver(this, 0))
        LiveEventBus.Holder.instance.get("CareAlert").observe(this, ComposeAlarmObserver(this, 1))

        // 门锁和虚拟门铃消息弹窗
        val dialogLock = Ref.ObjectRef<AlertDialog>()
        dialogLock.element = MaterialAlertDialogBuilder(this).setCancelable(false).create()
        LiveEventBus.Holder.instance.get("HandlerLock15").observe(this, DeviceDialogObserver(dialogLock, this, 0))
        val dialogDoorbell = Ref.ObjectRef<AlertDialog>()
        dialogDoorbell.element = MaterialAlertDialogBuilder(this).setCancelable(false).create()
        LiveEventBus.Holder.instance.get("HandlerVirtualDoorbell").observe(this, DeviceDialogObserver(dialogDoorbell, this, 1))

    }

    override fun onStart() {
        super.onStart()
        if(BaseApplication.apiVersion == "3") {
        } else if(BaseApplication.apiVersion == "9") {
        }
    }

    override fun onStop() {  // 统一隐藏软键盘
        val view = currentFocus
        if (view != null) {
            val windowTokenValue = view.windowToken
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(windowTokenValue, 0)
        }
        super.onStop()
    }

    /**
     * Cancelling a dialog that is showing and then showing it again makes it reappear with its
     * latest content; nothing is shown while the activity is finishing.
     */
    fun refreshDialog() {
        if(dialog.isShowing) {
            dialog.cancel()
        }
        if(!isFinishing) {
            dialog.show()
        }
    }
}
