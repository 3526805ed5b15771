/*
 * Callback for one configuration step: begin, end, or failure with a message.
 */
package iot.fragment;

public interface ConfigStepListener {
    void onStepBegin();

    void onStepEnd();

    void onStepFailed(String failedString);
}
