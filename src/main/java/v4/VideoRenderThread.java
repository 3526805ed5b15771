package v4;

import android.opengl.GLSurfaceView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Feeds the live frames queued by the play screen (frameQueue, YUV420 planar of width x height)
 * to its GlRenderer one at a time until stopRequested is set. While isPaused the screen queues
 * nothing; at most maxQueueSize frames wait, older ones being dropped by the producer.
 */
public final class VideoRenderThread extends Thread {
    private final GLSurfaceView view;
    private final GlRenderer renderer;
    public final LinkedBlockingQueue<byte[]> frameQueue = new LinkedBlockingQueue<>();
    public volatile int width;
    public volatile int height;
    public volatile boolean isPaused;
    public final int maxQueueSize = 5;
    public volatile boolean stopRequested;

    public VideoRenderThread(GLSurfaceView view, GlRenderer renderer) {
        super("VideoRenderThread");
        this.view = view;
        this.renderer = renderer;
    }

    @Override
    public void run() {
        while (!stopRequested) {
            byte[] frame;
            try {
                frame = frameQueue.poll(40, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                return;
            }
            if (frame != null && !stopRequested) {
                renderer.writeSample(frame, width, height);
            }
        }
    }
}
