/*
 * Producer threads call writeSample, which copies the three planes under this object's lock and
 * then asks the view for a redraw. On the GL thread, onDrawFrame takes the same lock, uploads all
 * three planes again as textures and draws one quad that fills the viewport. onSurfaceCreated must
 * run first, since it builds the program and the three texture names that upload picks by unit 0,
 * 1 and 2 for Y, U and V. The constructor selects OpenGL ES 2.0, so this happens before the view
 * can be given this renderer, as GLSurfaceView requires.
 */
package v4;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws a camera's YUV420 planar frames on a GLSurfaceView: the three planes are uploaded as
 * luminance textures and turned into RGB by a fragment shader. Writers fill yBuffer, uBuffer and
 * vBuffer (width x height, and a quarter of that each for U and V) while holding this object's
 * lock and clear dirty; dirty (set at first) means there is no picture to draw.
 */
public final class GlRenderer implements GLSurfaceView.Renderer {
    /**
     * Passes each quad corner through unchanged and hands its texture coordinate on to the
     * fragment stage.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec2 aTexCoord;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = aPosition;\n"
                    + "  vTexCoord = aTexCoord;\n"
                    + "}\n";
    /**
     * Each plane is read through the red channel of its texture; U and V are shifted by 0.5 so
     * that mid-grey chroma becomes zero before they are mixed into RGB.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform sampler2D yTex;\n"
                    + "uniform sampler2D uTex;\n"
                    + "uniform sampler2D vTex;\n"
                    + "void main() {\n"
                    + "  float y = texture2D(yTex, vTexCoord).r;\n"
                    + "  float u = texture2D(uTex, vTexCoord).r - 0.5;\n"
                    + "  float v = texture2D(vTex, vTexCoord).r - 0.5;\n"
                    + "  gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0);\n"
                    + "}\n";
    /**
     * Clip-space corners in triangle-strip order: bottom-left, bottom-right, top-left, top-right,
     * which together cover the whole viewport.
     */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * The bottom corners get t=1 because the first uploaded row sits at t=0, and that row must
     * appear at the top of the screen.
     */
    private static final float[] TEX_COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    private final GLSurfaceView view;
    public int width;
    public int height;
    public ByteBuffer yBuffer;
    public ByteBuffer uBuffer;
    public ByteBuffer vBuffer;
    /**
     * Read and written only inside synchronized (this) in this class.
     */
    public boolean dirty = true;

    private int program;
    /**
     * Texture names for Y, U and V, indexed by the texture unit that upload uses.
     */
    private final int[] textures = new int[3];
    private final FloatBuffer vertexBuffer = floats(VERTICES);
    private final FloatBuffer texBuffer = floats(TEX_COORDS);

    public GlRenderer(GLSurfaceView view) {
        this.view = view;
        view.setEGLContextClientVersion(2);
    }

    /**
     * glVertexAttribPointer reads memory outside the Java heap, so the buffer is direct and in
     * native order at 4 bytes a float (8 floats take 32 bytes). Its position is reset so that GL
     * reads from the first value.
     */
    private static FloatBuffer floats(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** Copies one YUV420 planar frame (width * height * 3 / 2 bytes) and asks for a redraw. */
    public void writeSample(byte[] data, int w, int h) {
        // A 640x480 frame needs 640*480*3/2 = 460800 bytes; shorter arrays and sizes that are not
        // positive are dropped.
        if (data == null || w <= 0 || h <= 0 || data.length < w * h * 3 / 2) {
            return;
        }
        synchronized (this) {
            // The planes are reallocated only on the first frame or when the size changes, so
            // frames of the same size reuse the buffers.
            if (w != width || h != height || yBuffer == null) {
                width = w;
                height = h;
                yBuffer = ByteBuffer.allocate(w * h);
                uBuffer = ByteBuffer.allocate(w * h / 4);
                vBuffer = ByteBuffer.allocate(w * h / 4);
            }
            yBuffer.position(0);
            yBuffer.put(data, 0, w * h).position(0);
            uBuffer.position(0);
            // U starts right after Y, at w*h; V starts at w*h*5/4. For 640x480 that is U at 307200
            // and V at 384000, each 76800 bytes long.
            uBuffer.put(data, w * h, w * h / 4).position(0);
            vBuffer.position(0);
            vBuffer.put(data, w * h * 5 / 4, w * h / 4).position(0);
            dirty = false;
        }
        view.requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // GLSurfaceView calls this again whenever it creates a new EGL context, so the program and
        // the textures are rebuilt after a context loss.
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        GLES20.glGenTextures(3, textures, 0);
        for (int texture : textures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            // Linear filtering needs no mipmaps, and clamping to the edge is what OpenGL ES 2.0
            // requires for textures whose sides are not powers of two.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
        GLES20.glViewport(0, 0, w, h);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Clearing comes before the check below, so the surface shows black while there is no
        // picture.
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // The uploads run under the lock so that writeSample cannot replace or refill a plane
        // halfway through; the drawing calls after the lock only use GL state.
        synchronized (this) {
            if (dirty || yBuffer == null) {
                return;
            }
            GLES20.glUseProgram(program);
            upload(0, "yTex", yBuffer, width, height);
            // The chroma planes are half as wide and half as high: 640x480 gives 320x240.
            upload(1, "uTex", uBuffer, width / 2, height / 2);
            upload(2, "vTex", vBuffer, width / 2, height / 2);
        }
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    private void upload(int unit, String name, ByteBuffer plane, int w, int h) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[unit]);
        // GL_LUMINANCE copies each byte into r, g and b, which the shader reads as .r.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, w, h, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, plane);
        // Points the plane's sampler uniform at the unit its texture was just bound to.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, name), unit);
    }
}
