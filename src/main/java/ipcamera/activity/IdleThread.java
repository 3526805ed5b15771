/*
 * A thread whose run method is empty, so starting it ends at once.
 */
package ipcamera.activity;

public final class IdleThread extends Thread {

    @Override
    public final void run() {
    }

}
