/*
 * One touch listener serves several screens, with the type choosing which activity class it casts
 * to and how it reads the gesture. Types 0 and 1 drive the pan-tilt arrows and hold-to-talk on two
 * camera play screens: a move or talk starts on ACTION_DOWN and ends on ACTION_UP or
 * ACTION_CANCEL. Type 2 runs press-and-hold voice recording, where vertical drags switch a
 * recording flag and release hands the clip to a background RecordStopRunnable. Any other type
 * sends a device command on ACTION_DOWN. Only type 2 returns true and consumes the touch.
 */
package ipcamera.activity;

import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;

import androidx.media3.common.Player;

import app.animation.BackgroundTask;
import app.camera.device.NativeCameraHelper;
import audio.VoiceRecorderHandle;
import com.socks.library.KLog;
import com.utils.DoubleClickChecker;
import com.view.VolumeLevelDialog;

import ipcamera.util.CameraV2Manager;
import ipcamera.util.CameraV2PlayActivity;
import ipcamera.util.PlayActivityLambda;

import java.util.concurrent.atomic.AtomicBoolean;

import v4.TalkRecorder;

import vstc2.nativecaller.NativeCaller;

import zhy.iot.R;
import zhy.iot.SocketManager;
import app.iot.activity.DeviceCareRemindEditActivity;
import app.iot.activity.DeviceCommonActivity;
import app.iot.activity.RecordStopRunnable;
import zhy.iot.base.BaseBindingActivity;
import zhy.iot.bean.DeviceBean;

public final class TouchDispatchListener implements View.OnTouchListener {

    /**
     * Must match the runtime class of activity: 0 needs VstcPlayActivity, 1 needs
     * CameraV2PlayActivity, 2 needs DeviceCareRemindEditActivity, and anything else needs
     * DeviceCommonActivity. Otherwise the cast at the top of the branch throws ClassCastException.
     */
    public final int type;

    /**
     * Held as the shared base type and cast separately in each branch.
     */
    public final BaseBindingActivity activity;

    public TouchDispatchListener(BaseBindingActivity baseBindingActivity, int type) {
        this.type = type;
        this.activity = baseBindingActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The action codes compared below are the MotionEvent constants: 0 is ACTION_DOWN, 1 is
        // ACTION_UP, 2 is ACTION_MOVE and 3 is ACTION_CANCEL.
        switch (this.type) {
            case 0: {
                VstcPlayActivity vstcPlayActivity = (VstcPlayActivity) activity;
                int defaultIndex = VstcPlayActivity.defaultIndex;
                int action = motionEvent.getAction();
                // Only DOWN, UP and CANCEL act here. MOVE and any other action do nothing.
                if (action != 0) {
                    if (action == 1 || action == 3) {
                        // Release path: each arrow puts back the plain pad background and sends
                        // its release code for that direction.
                        int id = view.getId();
                        if (id == R.id.ptz_top_btn) {
                            View toolbarLayout = vstcPlayActivity.toolbarLayout;
                            if (toolbarLayout != null) {
                                toolbarLayout.setBackgroundResource(R.drawable.vstc_ptz_bg);
                            }
                            // Release goes through NativeCaller with no password, while press goes
                            // through NativeCameraHelper with cameraPassword. Each release code is
                            // one above its button's press code: top sends 0 on press and 1 here,
                            // and bottom, left and right send 3, 5 and 7.
                            NativeCaller.PPPPPTZControl(vstcPlayActivity.deviceMac, 1);
                        } else if (id == R.id.ptz_bottom_btn) {
                            View toolbarLayout = vstcPlayActivity.toolbarLayout;
                            if (toolbarLayout != null) {
                                toolbarLayout.setBackgroundResource(R.drawable.vstc_ptz_bg);
                            }
                            NativeCaller.PPPPPTZControl(vstcPlayActivity.deviceMac, 3);
                        } else if (id == R.id.ptz_left_btn) {
                            View toolbarLayout = vstcPlayActivity.toolbarLayout;
                            if (toolbarLayout != null) {
                                toolbarLayout.setBackgroundResource(R.drawable.vstc_ptz_bg);
                            }
                            NativeCaller.PPPPPTZControl(vstcPlayActivity.deviceMac, 5);
                        } else if (id == R.id.ptz_right_btn) {
                            View toolbarLayout = vstcPlayActivity.toolbarLayout;
                            if (toolbarLayout != null) {
                                toolbarLayout.setBackgroundResource(R.drawable.vstc_ptz_bg);
                            }
                            NativeCaller.PPPPPTZControl(vstcPlayActivity.deviceMac, 7);
                        } else if (id == R.id.talkback_control_btn) {
                            // Ends talk first, then sets listening back to what audioEnabled says,
                            // undoing the stopAudio done on press.
                            vstcPlayActivity.stopTalk();
                            if (vstcPlayActivity.audioEnabled) {
                                vstcPlayActivity.startAudio();
                            } else {
                                vstcPlayActivity.stopAudio();
                            }
                        }
                    }
                } else {
                    // Press path: the pad background changes to the image of the pressed direction
                    // before the command goes out.
                    int id = view.getId();
                    if (id == R.id.ptz_top_btn) {
                        View toolbarLayout = vstcPlayActivity.toolbarLayout;
                        if (toolbarLayout != null) {
                            toolbarLayout.setBackgroundResource(R.drawable.vstc_ptz_up_sel);
                        }
                        String password = vstcPlayActivity.cameraPassword;
                        // With no camera password the arrow still highlights, but no move command
                        // is sent.
                        if (password != null) {
                            NativeCameraHelper.sendDecoderControl(vstcPlayActivity.deviceMac, 0, password);
                        }
                    } else if (id == R.id.ptz_bottom_btn) {
                        View toolbarLayout = vstcPlayActivity.toolbarLayout;
                        if (toolbarLayout != null) {
                            toolbarLayout.setBackgroundResource(R.drawable.vstc_ptz_bottom_sel);
                        }
                        String password = vstcPlayActivity.cameraPassword;
                        if (password != null) {
                            NativeCameraHelper.sendDecoderControl(vstcPlayActivity.deviceMac, 2, password);
                        }
                    } else if (id == R.id.ptz_left_btn) {
                        View toolbarLayout = vstcPlayActivity.toolbarLayout;
                        if (toolbarLayout != null) {
                            toolbarLayout.setBackgroundResource(R.drawable.vstc_ptz_left_sel);
                        }
                        String password = vstcPlayActivity.cameraPassword;
                        if (password != null) {
                            NativeCameraHelper.sendDecoderControl(vstcPlayActivity.deviceMac, 4, password);
                        }
                    } else if (id == R.id.ptz_right_btn) {
                        View toolbarLayout = vstcPlayActivity.toolbarLayout;
                        if (toolbarLayout != null) {
                            toolbarLayout.setBackgroundResource(R.drawable.vstc_ptz_right_sel);
                        }
                        String password = vstcPlayActivity.cameraPassword;
                        if (password != null) {
                            NativeCameraHelper.sendDecoderControl(vstcPlayActivity.deviceMac, 6, password);
                        }
                    } else if (id == R.id.talkback_control_btn) {
                        // A null talkSender skips starting talk entirely, but audio is still
                        // stopped below.
                        TalkRecorder talkSession = vstcPlayActivity.talkSender;
                        if (talkSession != null) {
                            KLog.i("zhyApp", "startTalk");
                            // talkSession is known to be non-null here, so this test reduces to
                            // talkSession.running. A running session starts talk, and a stopped
                            // one is replaced.
                            if (talkSession == null || talkSession.running) {
                                if (talkSession != null) {
                                    // The lock and the recording flag let each TalkRecorder create
                                    // its BackgroundTask thread at most once, however many presses
                                    // arrive.
                                    synchronized (talkSession) {
                                        if (!talkSession.recording) {
                                            talkSession.recording = true;
                                            Thread thread = new Thread(new BackgroundTask(talkSession, 9));
                                            talkSession.thread = thread;
                                            thread.start();
                                        }
                                    }
                                }
                                // Start-talk goes to the device on every press with a running
                                // session, even when the recorder thread already exists.
                                NativeCaller.PPPPStartTalk(vstcPlayActivity.deviceMac);
                            } else {
                                // The talk session is not usable: report it and create a new one
                                vstcPlayActivity.showToastRes(R.string.camera_audio_error);
                                vstcPlayActivity.talkSender = new TalkRecorder(new VstcPlayInitMapper(vstcPlayActivity, 0));
                                vstcPlayActivity.stopAllStreams();
                            }
                        }
                        // Listening is muted on every press, whichever talk branch ran. Release
                        // turns it back on if audioEnabled is set.
                        vstcPlayActivity.stopAudio();
                    }
                }
                // Returning false lets the view still run its own touch handling, such as pressed
                // state and clicks.
                return false;
            }
            case 1: {
                // Same buttons as type 0, but moves go through the activity's startPtzMove and
                // cancelPtzStop, and the pad background lives on dialogView.
                CameraV2PlayActivity cameraV2PlayActivity = (CameraV2PlayActivity) activity;
                CameraV2PlayActivity.Launcher companion = CameraV2PlayActivity.Launcher;
                int action = motionEvent.getAction();
                // ACTION_MOVE and any action other than DOWN, UP or CANCEL fall through to return
                // false.
                if (action == 0) {
                    int id = view.getId();
                    if (id == R.id.ptz_top_btn) {
                        View dialogView = cameraV2PlayActivity.dialogView;
                        if (dialogView != null) {
                            dialogView.setBackgroundResource(R.drawable.vstc_ptz_up_sel);
                        }
                        // Top, bottom, left and right pass 0, 2, 4 and 6, the same press codes
                        // type 0 sends.
                        cameraV2PlayActivity.startPtzMove(0);
                    } else if (id == R.id.ptz_bottom_btn) {
                        View dialogView = cameraV2PlayActivity.dialogView;
                        if (dialogView != null) {
                            dialogView.setBackgroundResource(R.drawable.vstc_ptz_bottom_sel);
                        }
                        cameraV2PlayActivity.startPtzMove(2);
                    } else if (id == R.id.ptz_left_btn) {
                        View dialogView = cameraV2PlayActivity.dialogView;
                        if (dialogView != null) {
                            dialogView.setBackgroundResource(R.drawable.vstc_ptz_left_sel);
                        }
                        cameraV2PlayActivity.startPtzMove(4);
                    } else if (id == R.id.ptz_right_btn) {
                        View dialogView = cameraV2PlayActivity.dialogView;
                        if (dialogView != null) {
                            dialogView.setBackgroundResource(R.drawable.vstc_ptz_right_sel);
                        }
                        cameraV2PlayActivity.startPtzMove(6);
                    } else if (id == R.id.talkback_control_btn) {
                        long playHandle = cameraV2PlayActivity.playHandle;
                        // A playHandle of 0 is treated as no open handle, so an error toast is
                        // shown instead of starting talk.
                        if (playHandle == 0) {
                            cameraV2PlayActivity.showToastRes(R.string.camera_audio_error);
                        } else {
                            // The talk start runs through CameraV2Manager.execute with the handle
                            // read at press time.
                            CameraV2Manager.execute(new PlayActivityLambda(cameraV2PlayActivity, playHandle, 0));
                        }
                        // The talkback icon changes on every press, including when the handle was
                        // 0.
                        cameraV2PlayActivity.getBinding().talkbackIcon.setImageResource(R.drawable.vstc_voice_btn);
                    }
                } else if (action == 1 || action == 3) {
                    int id = view.getId();
                    if (id == R.id.ptz_top_btn) {
                        View dialogView = cameraV2PlayActivity.dialogView;
                        if (dialogView != null) {
                            dialogView.setBackgroundResource(R.drawable.vstc_ptz_bg);
                        }
                        // All four arrows share the same stop call on release; only the press
                        // differs by direction.
                        cameraV2PlayActivity.cancelPtzStop();
                    } else if (id == R.id.ptz_bottom_btn) {
                        View dialogView = cameraV2PlayActivity.dialogView;
                        if (dialogView != null) {
                            dialogView.setBackgroundResource(R.drawable.vstc_ptz_bg);
                        }
                        cameraV2PlayActivity.cancelPtzStop();
                    } else if (id == R.id.ptz_left_btn) {
                        View dialogView = cameraV2PlayActivity.dialogView;
                        if (dialogView != null) {
                            dialogView.setBackgroundResource(R.drawable.vstc_ptz_bg);
                        }
                        cameraV2PlayActivity.cancelPtzStop();
                    } else if (id == R.id.ptz_right_btn) {
                        View dialogView = cameraV2PlayActivity.dialogView;
                        if (dialogView != null) {
                            dialogView.setBackgroundResource(R.drawable.vstc_ptz_bg);
                        }
                        cameraV2PlayActivity.cancelPtzStop();
                    } else if (id == R.id.talkback_control_btn) {
                        // On release the play request ends and voice is set back from
                        // isVoiceEnabled, as in type 0.
                        cameraV2PlayActivity.stopPlayRequest();
                        if (cameraV2PlayActivity.isVoiceEnabled) {
                            cameraV2PlayActivity.enableVoice();
                        } else {
                            cameraV2PlayActivity.disableVoice();
                        }
                    }
                }
                return false;
            }
            case 2: {
                DeviceCareRemindEditActivity deviceCareRemindEditActivity = (DeviceCareRemindEditActivity) activity;
                // uploading guards the hand-off at release. An accepted press resets it to false
                // and the first release flips it to true, so of several UP or CANCEL events after
                // one press only the first passes.
                AtomicBoolean atomicBoolean = deviceCareRemindEditActivity.uploading;

                int action = motionEvent.getAction();
                if (action == 0) {
                    DoubleClickChecker.INSTANCE.getClass();
                    // When DoubleClickChecker reports a repeat within 1000 ms for this key, the
                    // press only stops the recorder and starts no new clip.
                    if (DoubleClickChecker.isDoubleClickById(1000L, "DeviceCarePlayActivity")) {
                        VoiceRecorderHandle recordSession = deviceCareRemindEditActivity.audioRecorder;
                        if (recordSession != null) {
                            recordSession.stopRecording();
                        }
                    } else {
                        Player player = deviceCareRemindEditActivity.player;
                        // A clip still playing is stopped before recording begins.
                        if (player != null && player.isPlaying()) {
                            Player currentPlayer = deviceCareRemindEditActivity.player;
                            if (currentPlayer != null) {
                                currentPlayer.stop();
                            }
                        }
                        CountDownTimer countDownTimer = deviceCareRemindEditActivity.countDownTimer;
                        // The timer is cancelled and then started again, so its countdown begins
                        // afresh from this press.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        CountDownTimer restartTimer = deviceCareRemindEditActivity.countDownTimer;
                        if (restartTimer != null) {
                            restartTimer.start();
                        }
                        // Re-arms the release hand-off for this press, which the compareAndSet
                        // under ACTION_UP checks.
                        atomicBoolean.set(false);
                        VoiceRecorderHandle recordSession = deviceCareRemindEditActivity.audioRecorder;
                        if (recordSession != null) {
                            // Audio is written to the absolute path of the activity's PCM file.
                            recordSession.startRecording(deviceCareRemindEditActivity.getPcmFile().getAbsolutePath());
                        }
                        // startTime and the recording flag are read again at release and passed to
                        // RecordStopRunnable.
                        deviceCareRemindEditActivity.startTime = System.currentTimeMillis();
                        // The press Y is stored in volume as the reference for the drag checks
                        // under ACTION_MOVE.
                        deviceCareRemindEditActivity.volume = Float.valueOf(motionEvent.getY());
                        VolumeLevelDialog volumeDialog = deviceCareRemindEditActivity.volumeDialog;
                        if (volumeDialog != null) {
                            volumeDialog.show();
                        }
                        VolumeLevelDialog messageDialog = deviceCareRemindEditActivity.volumeDialog;
                        if (messageDialog != null) {
                            messageDialog.setMessage(deviceCareRemindEditActivity.getString(R.string.chat_record_state1));
                        }
                        // Each press starts with recording false and the first-state message. Only
                        // an upward drag sets it true.
                        deviceCareRemindEditActivity.recording = false;
                        KLog.e("zhyApp", "MotionEvent.ACTION_DOWN");
                    }
                } else if (action == 1 || action == 3) {
                    // On release the dialog closes and the timer stops, whether or not the
                    // hand-off below runs.
                    VolumeLevelDialog volumeDialog = deviceCareRemindEditActivity.volumeDialog;
                    if (volumeDialog != null) {
                        volumeDialog.dismiss();
                    }
                    CountDownTimer countDownTimer = deviceCareRemindEditActivity.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Only the first UP or CANCEL after a press gets past this. The flag stays
                    // true until the next accepted press resets it.
                    if (atomicBoolean.compareAndSet(false, true)) {
                        long startTime = deviceCareRemindEditActivity.startTime;
                        boolean recording = deviceCareRemindEditActivity.recording;
                        // The clip is handled on a new thread, away from the UI thread, using the
                        // recording flag and start time as they are at release.
                        new Thread(new RecordStopRunnable(deviceCareRemindEditActivity, recording, startTime, 2)).start();
                        KLog.e("zhyApp", "ACTION_CANCEL or ACTION_UP");
                    }
                } else if (action == 2) {
                    // volume holds the reference Y. While it is null, drags are ignored.
                    Float lastY = deviceCareRemindEditActivity.volume;
                    if (lastY != null) {
                        float floatValue = lastY.floatValue();
                        float y = motionEvent.getY();
                        // Screen Y grows downward, so a positive deltaY means the finger moved up.
                        // For example, a press at y = 900 and a move to y = 620 gives 280 > 250,
                        // so recording becomes true and the reference becomes 620. Moving back to
                        // y = 900 then gives -280 < -250 and sets it false again.
                        float deltaY = floatValue - y;
                        // Dragging far enough up or down switches the recording state
                        if (deltaY > 250.0f) {
                            KLog.e("zhyApp", y + " " + floatValue + " MotionEvent. is UP");
                            // The reference moves to the current Y, so the next switch needs a
                            // further 250 pixels from here.
                            deviceCareRemindEditActivity.volume = Float.valueOf(y);
                            deviceCareRemindEditActivity.recording = true;
                            VolumeLevelDialog volumeDialog = deviceCareRemindEditActivity.volumeDialog;
                            if (volumeDialog != null) {
                                volumeDialog.show();
                            }
                            VolumeLevelDialog messageDialog = deviceCareRemindEditActivity.volumeDialog;
                            if (messageDialog != null) {
                                messageDialog.setMessage(deviceCareRemindEditActivity.getString(R.string.chat_record_state2));
                            }
                        }
                        if (deltaY < -250.0f) {
                            KLog.e("zhyApp", y + " " + floatValue + " MotionEvent. is DOWN");
                            deviceCareRemindEditActivity.volume = Float.valueOf(y);
                            deviceCareRemindEditActivity.recording = false;
                            VolumeLevelDialog volumeDialog = deviceCareRemindEditActivity.volumeDialog;
                            if (volumeDialog != null) {
                                volumeDialog.show();
                            }
                            VolumeLevelDialog messageDialog = deviceCareRemindEditActivity.volumeDialog;
                            if (messageDialog != null) {
                                messageDialog.setMessage(deviceCareRemindEditActivity.getString(R.string.chat_record_state1));
                            }
                        }
                    }
                }
                // Returning true consumes the events, so this view keeps receiving MOVE, UP and
                // CANCEL for the rest of the gesture.
                return true;
            }
            default: {
                DeviceCommonActivity deviceCommonActivity = (DeviceCommonActivity) activity;
                DeviceCommonActivity.Companion companion = DeviceCommonActivity.Companion;
                // Sends once per press on ACTION_DOWN. Move and release do nothing.
                if (motionEvent.getAction() == 0) {
                    SocketManager.CommandSender commandSender = SocketManager.sender;
                    DeviceBean deviceBean = deviceCommonActivity.deviceBean;
                    // Each field is read from deviceBean when it is present. With no deviceBean,
                    // every argument is null and the command is still sent.
                    commandSender.sendCommand02NoCheck(deviceBean != null ? deviceBean.getMacaddress() : null, deviceCommonActivity.deviceBean != null ? deviceCommonActivity.deviceBean.getZj_type() : null, deviceCommonActivity.deviceBean != null ? deviceCommonActivity.deviceBean.getType() : null, deviceCommonActivity.deviceBean != null ? deviceCommonActivity.deviceBean.getSubnum() : null, deviceCommonActivity.deviceBean != null ? deviceCommonActivity.deviceBean.getId() : null);
                }
                return false;
            }
        }
    }
}
