/*
 * SoundPool load callback that, once loading finishes, plays sample ID 1 once at half volume on
 * both channels. The type only selects which static field is read first; every branch plays the
 * same way.
 */
package app.listener2;

import android.media.SoundPool;

import app.iot.activity.DeviceCarePlayActivity;
import zhy.iot.base.BaseActivity;
import zhy.iot.base.BaseBindingActivity;
import zhy.iot.base.BaseComposeActivity;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final int type;

    public SoundLoadListener(int type) {
        this.type = type;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        switch (this.type) {
        case 0:
            BaseActivity.Companion companion = BaseActivity.Companion;
            // The arguments are left and right volume 0.5, priority 0, loop 0 for a single play,
            // and rate 1.0 for normal speed. sampleId and status are not read, so ID 1 is played
            // whatever sample finished.
            soundPool.play(1, 0.5f, 0.5f, 0, 0, 1.0f);
            break;
        case 1:
            BaseBindingActivity.Companion companion2 = BaseBindingActivity.Companion;
            soundPool.play(1, 0.5f, 0.5f, 0, 0, 1.0f);
            break;
        case 2:
            BaseBindingActivity.Companion companion3 = BaseBindingActivity.Companion;
            soundPool.play(1, 0.5f, 0.5f, 0, 0, 1.0f);
            break;
        case 3:
            int stable = BaseComposeActivity.$stable;
            soundPool.play(1, 0.5f, 0.5f, 0, 0, 1.0f);
            break;
        case 4:
            int stable2 = BaseComposeActivity.$stable;
            soundPool.play(1, 0.5f, 0.5f, 0, 0, 1.0f);
            break;
        default:
            DeviceCarePlayActivity.Companion launcher = DeviceCarePlayActivity.Companion;
            soundPool.play(1, 0.5f, 0.5f, 0, 0, 1.0f);
            break;
        }
    }
}
