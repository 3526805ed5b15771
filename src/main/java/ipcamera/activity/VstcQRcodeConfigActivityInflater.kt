/*
 * Builds the Wi-Fi QR config screen's binding by delegating directly to the generated inflate.
 */
package ipcamera.activity

import android.view.LayoutInflater
import zhy.iot.databinding.ActivityVstcQrcodeConfigBinding

object VstcQRcodeConfigActivityInflater : (LayoutInflater) -> ActivityVstcQrcodeConfigBinding {
    override fun invoke(p0: LayoutInflater): ActivityVstcQrcodeConfigBinding {
        return ActivityVstcQrcodeConfigBinding.inflate(p0)
    }
}
