package app.iot.activity

import android.media.MediaRecorder
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.ConfirmDialogListener
import com.utils.FileUtils
import app.listener2.DialogActionListener
import udp.PacketReader
import zhy.iot.R

/**
 * Action picks the step: 0 and 1 record, 2 stops, 5 and 6 change gain, 7 to 9 play back.
 */
class DeviceCareChatClickListener(
    val activity: DeviceCareChatActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val b = activity
        when (action) {
            0 -> {
                val recorder = MediaRecorder()
                val mRecAudioFile = b.createArmFile()
                // The folders are made before the recorder is given the file path.
                FileUtils.createDirs(mRecAudioFile.getAbsolutePath())
                // MediaRecorder needs this order: source, output format, file, then encoder, then
                // prepare and start; setting the encoder before the format throws
                // IllegalStateException.
                recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT)
                // Action 0 records AMR-NB in 3GP to the rec file; action 1 records AAC in ADTS to
                // the spk file.
                recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                recorder.setOutputFile(b.createArmFile().absolutePath)
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                recorder.prepare()
                recorder.start()   // Recording is now started
                b.recorder = recorder
            }
            1 -> {
                val recorder = MediaRecorder()
                val mSpkAudioFile = b.createAacFile()
                FileUtils.createDirs(mSpkAudioFile.getAbsolutePath())
                recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT)
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                recorder.setOutputFile(b.createAacFile().absolutePath)
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                recorder.prepare()
                recorder.start()   // Recording is now started
                b.recorder = recorder
            }
            2 -> {
                // Stop before release; the reference is cleared so a later stop finds nothing to
                // act on.
                b.recorder?.stop()
                b.recorder?.release()
                b.recorder = null
                b.recording = false
            }
            3 -> {
                b.reloadFromStart()
            }
            4 -> {
                val builder =
                    MaterialAlertDialogBuilder(b)
                val dialog = builder.setCancelable(false)
                    .setTitle(b.getString(R.string.tip))
                    .setMessage(R.string.care_chat_is_user_leave)
                    .setPositiveButton(b.getString(R.string.is_yes), ConfirmDialogListener(b, 10))
                    .setNegativeButton(b.getString(R.string.is_cancel), DialogActionListener(28))
                    .create()
                dialog.show()
            }
            5 -> {
                // Gain steps by 1000 and is capped at 10000: 9500 becomes 10000.
                b.targetGain = (b.targetGain + 1000)
                if (b.targetGain > 10000) {
                    b.targetGain = (10000)
                }
                b.binding.n.setText(b.targetGain.toString())
            }
            6 -> {
                b.targetGain = (b.targetGain - 1000)
                // Floor is 1000: 1500 minus 1000 becomes 1000.
                if (b.targetGain < 1000) {
                    b.targetGain = (1000)
                }
                b.binding.n.setText(b.targetGain.toString())
            }

            7 -> {
                // reset returns the player to idle, the only state where setDataSource is allowed.
                b.mediaPlayer?.reset()
                b.mediaPlayer?.setDataSource(b.createWavFile().absolutePath)
                // Preparation finishes asynchronously; this call returns before the file is ready.
                b.mediaPlayer?.prepareAsync()
            }
            8 -> {
                b.mediaPlayer?.reset()
                b.mediaPlayer?.setDataSource(b.createAacFile().absolutePath)
                b.mediaPlayer?.prepareAsync()
            }
            9 -> {
                b.mediaPlayer?.reset()
                b.mediaPlayer?.setDataSource(b.createArmFile().absolutePath)
                b.mediaPlayer?.prepareAsync()
            }
            else -> PacketReader(b, 1).start()
        }
    }

}
