/*
 * A dialog click listener that closes the ChangeRateActivity it was given. Option 0 and every
 * other option behave the same way, and the clicked button index is not consulted.
 */
package app.iot.activity;

import android.content.DialogInterface;

public final class RateExitClickListener implements DialogInterface.OnClickListener {
    public final int option;
    public final ChangeRateActivity activity;

    public RateExitClickListener(ChangeRateActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultIndex = ChangeRateActivity.defaultIndex;
        ChangeRateActivity activity = this.activity;

        switch (option) {
            case 0:
                defaultIndex = ChangeRateActivity.defaultIndex;
                // finish is called directly, so nothing else is stored or sent before the screen
                // closes.
                activity.finish();
                return;
            default:
                defaultIndex = ChangeRateActivity.defaultIndex;
                activity.finish();
                return;
        }
    }
}
