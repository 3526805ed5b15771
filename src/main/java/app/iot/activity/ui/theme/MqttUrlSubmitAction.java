/*
 * Bridges the MQTT settings screen's Compose state to SetMqttUrlActivity.saveMqttConfig. invoke
 * reads the username, password and URL MutableState holders captured at construction and hands
 * their string values to the activity. A non-zero variant first writes empty strings into all
 * three holders, so the fields on screen clear and the empty strings are what saveMqttConfig
 * receives.
 */
package app.iot.activity.ui.theme;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class MqttUrlSubmitAction implements Function0<Object> {
    // 0 saves the entered values, anything else clears them first and saves the empty values
    public final int variant;
    public final SetMqttUrlActivity activity;
    public final MutableState usernameState;
    public final MutableState passwordState;
    public final MutableState urlState;

    /**
     * The parameter order is username, password, URL, then variant. The three states share one
     * type, so swapping two of them still compiles but passes values under the wrong names.
     */
    public MqttUrlSubmitAction(SetMqttUrlActivity activity, MutableState usernameState, MutableState passwordState, MutableState urlState, int i) {
        this.variant = i;
        this.activity = activity;
        this.usernameState = usernameState;
        this.passwordState = passwordState;
        this.urlState = urlState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        MutableState urlState = this.urlState;
        MutableState passwordState = this.passwordState;
        MutableState usernameState = this.usernameState;
        SetMqttUrlActivity activity = this.activity;
        switch (variant) {
            case 0:
                int initialState = SetMqttUrlActivity.INITIAL_STATE;
                // Each getValue result is cast to String, so each holder must contain a String or
                // null. Any other type throws ClassCastException here, before saveMqttConfig is
                // called.
                String username = (String) usernameState.getValue();
                String password = (String) passwordState.getValue();
                String url = (String) urlState.getValue();
                activity.saveMqttConfig(username, password, url);
                return Unit.INSTANCE;
            default:
                int clearedState = SetMqttUrlActivity.INITIAL_STATE;
                // The holders are written before they are read back, so the reads below return
                // these empty strings and all three arguments to saveMqttConfig are "".
                usernameState.setValue("");
                passwordState.setValue("");
                urlState.setValue("");
                String emptyUsername = (String) usernameState.getValue();
                String emptyPassword = (String) passwordState.getValue();
                String emptyUrl = (String) urlState.getValue();
                activity.saveMqttConfig(emptyUsername, emptyPassword, emptyUrl);
                return Unit.INSTANCE;
        }
    }
}
