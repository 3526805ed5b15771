/*
 * Keeps a fixed reference to one DeviceLock2Activity, set once at construction.
 */
package app.iot.activity;

public final class Lock2ActivityHolder {
    public final DeviceLock2Activity activity;

    public Lock2ActivityHolder(DeviceLock2Activity activity) {
        this.activity = activity;
    }
}
