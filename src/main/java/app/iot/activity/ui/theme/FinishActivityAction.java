/*
 * Wraps a BaseComposeActivity in a Kotlin no-argument callback that finishes it, first casting it
 * to the concrete activity class the variant selects.
 */
package app.iot.activity.ui.theme;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import zhy.iot.base.BaseComposeActivity;

public final class FinishActivityAction implements Function0<Object> {
    // 0 finishes a LinkAccountManagerActivity, anything else a SetMqttUrlActivity
    public final int variant;
    public final BaseComposeActivity activity;

    public FinishActivityAction(BaseComposeActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        BaseComposeActivity baseComposeActivity = this.activity;
        switch (variant) {
            case 0:
                // The variant and the activity given to the constructor must agree. Variant 0
                // around anything but a LinkAccountManagerActivity throws ClassCastException here,
                // and the default branch does the same for anything but a SetMqttUrlActivity,
                // before finish is reached.
                LinkAccountManagerActivity linkAccountManagerActivity = (LinkAccountManagerActivity) baseComposeActivity;
                int defaultCode = LinkAccountManagerActivity.DEFAULT_CODE;
                linkAccountManagerActivity.finish();
                return Unit.INSTANCE;
            default:
                SetMqttUrlActivity setMqttUrlActivity = (SetMqttUrlActivity) baseComposeActivity;
                int initialState = SetMqttUrlActivity.INITIAL_STATE;
                setMqttUrlActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
