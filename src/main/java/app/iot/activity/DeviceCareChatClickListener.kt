/*
 * Runs one chat-screen action, chosen by the code given at construction. Codes 0 and 1 start
 * recording to an AMR or AAC file and keep the recorder on the activity, and code 2 stops and
 * releases it. Codes 5 and 6 step the target gain, and codes 7 to 9 load a WAV, AAC or AMR file
 * into the activity's media player. Any other code starts a PacketReader.
 */
package app.iot.activity

import android.media.MediaRecorder
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.ConfirmDialogListener
import com.utils.FileUtils
import app.listener2.DialogActionListener
import udp.PacketReader
import zhy.iot.R

class DeviceCareChatClickListener(
    val activity: DeviceCareChatActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // MediaRecorder needs this order: source, then output format, then output file and
                // encoder, then prepare and start; prepare throws IllegalStateException otherwise.
                val recorder = MediaRecorder()
                val mRecAudioFile = activity.createArmFile()
                FileUtils.createDirs(mRecAudioFile.getAbsolutePath())
                recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT)
                recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                recorder.setOutputFile(activity.createArmFile().absolutePath)
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                recorder.prepare()
                recorder.start()   // Recording is now started
                // Keeping the recorder on the activity lets action 2 stop it later.
                activity.recorder = recorder
            }
            1 -> {
                val recorder = MediaRecorder()
                val mSpkAudioFile = activity.createAacFile()
                FileUtils.createDirs(mSpkAudioFile.getAbsolutePath())
                recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT)
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                recorder.setOutputFile(activity.createAacFile().absolutePath)
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                recorder.prepare()
                recorder.start()   // Recording is now started
                activity.recorder = recorder
            }
            2 -> {
                // The safe calls make this a no-op when nothing is recording. MediaRecorder.stop
                // throws RuntimeException if no valid audio has been captured yet.
                activity.recorder?.stop()
                activity.recorder?.release()
                activity.recorder = null
                activity.recording = false
            }
            3 -> {
                activity.reloadFromStart()
            }
            4 -> {
                val builder =
                    MaterialAlertDialogBuilder(activity)
                // The dialog cannot be dismissed by tapping outside it. Yes goes to
                // ConfirmDialogListener code 10, and cancel goes to DialogActionListener code 28.
                val dialog = builder.setCancelable(false)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(R.string.care_chat_is_user_leave)
                    .setPositiveButton(activity.getString(R.string.is_yes), ConfirmDialogListener(activity, 10))
                    .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(28))
                    .create()
                dialog.show()
            }
            5 -> {
                // Steps of 1000 are capped at 10000, so 9500 becomes 10500 and is clamped to
                // 10000.
                activity.targetGain = (activity.targetGain + 1000)
                if (activity.targetGain > 10000) {
                    activity.targetGain = (10000)
                }
                activity.binding.n.setText(activity.targetGain.toString())
            }
            6 -> {
                // The floor is 1000, so 1500 drops to 500 and is raised back to 1000.
                activity.targetGain = (activity.targetGain - 1000)
                if (activity.targetGain < 1000) {
                    activity.targetGain = (1000)
                }
                activity.binding.n.setText(activity.targetGain.toString())
            }

            7 -> {
                // reset returns the player to idle so a new data source may be set. prepareAsync
                // only prepares in the background, and nothing here starts playback.
                activity.mediaPlayer?.reset()
                activity.mediaPlayer?.setDataSource(activity.createWavFile().absolutePath)
                activity.mediaPlayer?.prepareAsync()
            }
            8 -> {
                activity.mediaPlayer?.reset()
                activity.mediaPlayer?.setDataSource(activity.createAacFile().absolutePath)
                activity.mediaPlayer?.prepareAsync()
            }
            9 -> {
                activity.mediaPlayer?.reset()
                activity.mediaPlayer?.setDataSource(activity.createArmFile().absolutePath)
                activity.mediaPlayer?.prepareAsync()
            }
            else -> PacketReader(activity, 1).start()
        }
    }

}
