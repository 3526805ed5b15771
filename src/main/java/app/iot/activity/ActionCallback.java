/*
 * A single callback with no arguments and no result, fired when an action should run.
 */
package app.iot.activity;

public interface ActionCallback {

    void onAction();

}
