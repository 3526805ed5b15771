/*
 * A dialog click handler that acts only for type 5, where it posts a null event on the "CareAlert"
 * channel of LiveEventBus. For types 0 to 4, 6 to 28 and any other value it returns at once, so
 * the click does nothing beyond what the dialog itself does.
 */
package app.iot.activity;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Not range-checked. A value outside 0 to 28 falls to default, which also does nothing.
     */
    public final int type;

    public NoOpDialogClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                // The event's value is null, so "CareAlert" observers get a signal with no data.
                // The clicked index is ignored.
                eventbus.LiveEventBus.Holder.INSTANCE.get("CareAlert").post(null);
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            case 15:
                return;
            case 16:
                return;
            case 17:
                return;
            case 18:
                return;
            case 19:
                return;
            case 20:
                return;
            case 21:
                return;
            case 22:
                return;
            case 23:
                return;
            case 24:
                return;
            case 25:
                return;
            case 26:
                return;
            case 27:
                return;
            case 28:
                return;
            default:
                return;
        }
    }
}
