package zhy.iot.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields and no inflate method; getRoot is its only member.
 */
public final class UpushNotificationBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
