package app.iot.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import zhy.iot.bean.SubDeviceAddBean

/**
 * Ends the naming of a just-added sub-device ("param1"): its room is chosen next
 * (DeviceMagRoomActivity) and this step closes.
 */
class ConfigEditDeviceAddSuccessActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DeviceMagRoomActivity.startForSubDevice(this, intent.getSerializableExtra("param1") as SubDeviceAddBean?)
        finish()
    }
}
