package app.iot.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import eventbus.LiveEventBus
import ipcamera.activity.ObserverDispatcher
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.FamilyChangeBean
import zhy.iot.databinding.ActivityMyQrcodeBinding

/**
 * The user's QR code, for a family owner to scan and invite the user: a temporary token of the
 * user drawn as a QR code ([ActivityObserver] kind 6) around the user's avatar ([QrCodeBitmapThread])
 * or the app's logo. When the user is added to a family meanwhile, the screen offers to switch to
 * it ([ObserverDispatcher] kind 22).
 */
class MyQRCodeActivity : BaseBindingActivity<ActivityMyQrcodeBinding>(ActivityMyQrcodeBinding::inflate) {

    /** The user's avatar, once loaded, drawn in the middle of the code. */
    @JvmField
    var qrBitmap: Bitmap? = null

    /** The app's logo, drawn in the middle of the code when there is no avatar. */
    var logoDrawable: Drawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.my_qrcode), null)
        logoDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_launcher)
        QrCodeBitmapThread(this).start()
        // A family that the user joins arrives on the socket ("family", see SocketManager).
        val newFamilyObserver = ObserverDispatcher(this, 22)
        LiveEventBus.Holder.INSTANCE.with("UpdateHomePage").observe(this) {
            if (it is FamilyChangeBean && it.family_id.isNotEmpty() && it.family_id != BaseApplication.appKey) {
                newFamilyObserver.onChanged(it.family_id)
            }
        }
        loadQrCode()
    }

    /** Asks for a temporary token of the user, which the QR code carries. */
    fun loadQrCode() {
        setLoading(true)
        val params = SignedParams()
        params.putParam("userid", BaseApplication.userId)
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .getUserTempToken(params.buildSignedParams())
            .autoDisposeSingle(this)
            .subscribe(ActivityObserver(this, 6))
    }
}
