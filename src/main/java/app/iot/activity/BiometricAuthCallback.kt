/*
 * Logs the three BiometricPrompt outcomes under the "IotLog" tag and takes no other action on
 * success, failure or error. On success it prints the crypto object and its signature, cipher and
 * mac.
 */
package app.iot.activity

import androidx.biometric.BiometricPrompt
import com.socks.library.KLog

class BiometricAuthCallback : BiometricPrompt.AuthenticationCallback() {

    /**
     * BiometricPrompt reports unrecoverable errors and cancellations here. The prompt has already
     * closed by this point.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        KLog.e("IotLog", "Authentication error: $errString code: $errorCode")
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        KLog.e("IotLog", "Succeeded type: ${result.authenticationType} crypto: ${result.cryptoObject}")
        // cryptoObject is null when authentication ran without one, so the safe calls log "null".
        KLog.e("IotLog", "Succeeded signature: ${result.cryptoObject?.signature}")
        KLog.e("IotLog", "Succeeded cipher: ${result.cryptoObject?.cipher}")
        KLog.e("IotLog", "Succeeded mac: ${result.cryptoObject?.mac}")
    }

    /**
     * Called for an unrecognised biometric while the prompt stays open for another try.
     */
    override fun onAuthenticationFailed() {
        super.onAuthenticationFailed()
        KLog.e("IotLog", "onAuthenticationFailed")
    }

}
