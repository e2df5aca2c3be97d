/*
 * GLSurfaceView renderer that streams camera preview frames into an external OES texture, draws
 * them through PreviewDrawer, then calls draw on each Overlay, and can read the finished frame
 * back as a Bitmap. Callers set the camera and the preview and surface sizes before the GL surface
 * is created, because onSurfaceCreated builds the drawer from them, binds a new SurfaceTexture to
 * the camera and starts preview. onSurfaceChanged then runs the ready task, and onDrawFrame, on
 * the GL thread, latches each new frame and renders. A capture is requested by setting
 * photoCallback and the pending flag; the next frame delivers one bitmap and clears both.
 */
package app.ar.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.ar.PositionListener;
import app.ar.ValueReceiver;
import app.geo.ImageLoader;
import app.ar.poi.ArPoiWrapper;
import app.ar.poi.LabelInfo;
import app.ar.poi.PoiInfo2;
import app.ar.poi.PoiItem;

public class CameraRenderer implements GLSurfaceView.Renderer {
    public static final String TAG = CameraRenderer.class.getName();

    public double offsetX, offsetY;
    public double touchOffsetX=0, touchOffsetY=0;
    public double scaleX, scaleY;
    public int zoomLevel;
    public int orientation;
    public Camera camera;
    public int textureId;
    public boolean capturePending;
    public Context context;
    /**
     * Runs on the GL thread each time the surface changes, but only when a camera is set.
     */
    public Runnable surfaceReadyTask;
    public PreviewDrawer textureDrawer;
    /**
     * Gets one bitmap per capture and is set to null after delivery, so it must be assigned again
     * before the next capture.
     */
    public PhotoCallback photoCallback;
    /**
     * Wraps textureId; replaced on every surface creation, with the old one released first.
     */
    public SurfaceTexture surfaceTexture;
    public SurfaceTexture.OnFrameAvailableListener frameListener;
    public PositionListener paramListener;
    public ArrayList<Overlay> overlays = new ArrayList<Overlay>();
    /**
     * Preview size sets the drawer's aspect and the capture size; surface size is the display size
     * handed to PreviewDrawer.
     */
    public int previewWidth, previewHeight, surfaceWidth, surfaceHeight;

    public String label;
    public ImageLoader imageLoader;
    public float[] textureMatrix = new float[16];
    public long startTime = 0;
    public int frameIndex;

    public interface PhotoCallback {
        public void onCaptured(Bitmap bitmap);
    }

    public String getLabel(){
        return label;
    }

    public CameraRenderer(Context context, SurfaceTexture.OnFrameAvailableListener listener) {
        this.context = context;
        this.frameListener = listener;

        imageLoader = ImageLoader.getInstance(context);
    }

    /**
     * Must be called before onSurfaceCreated; the drawer is built once from these values and later
     * calls do not resize it.
     */
    public void setPreviewSize(int previewWidth, int previewHeight) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }

    public ArrayList<Overlay> getOverlays() {
        return overlays;
    }

    /**
     * Skipped until onSurfaceCreated has made surfaceTexture. updateTexImage must run here, on the
     * GL thread, to latch the newest camera image into textureId before anything is drawn.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        // 更新纹理
        if (surfaceTexture == null)
            return;

        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(textureMatrix);

        Matrix.setIdentityM(textureMatrix, 0);

        try {
            textureDrawer.draw(textureMatrix);

            // Overlays draw after the preview and in list order, so later entries end up on top.
            for (int i = 0; i < overlays.size(); i++) {
                Overlay o = overlays.get(i);
                o.draw();
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        // Reading back after all drawing means the bitmap includes the overlays. If photoCallback
        // is null the bitmap is still read and then dropped.
        if (capturePending) {
            Bitmap bitmap = captureFrame(0, 0, previewWidth, previewHeight, gl);
            if (photoCallback != null)
                photoCallback.onCaptured(bitmap);

            capturePending = false;
            photoCallback = null;
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (camera != null && surfaceReadyTask != null) {
            surfaceReadyTask.run();
        }
    }

    /**
     * Without a camera nothing is created, surfaceTexture stays null and onDrawFrame draws
     * nothing.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // open camera failed
        if (camera == null)
            return;

        try {
            // The drawer survives surface recreation, so its sizes stay those of the first
            // creation; only its texture is made anew.
            if (textureDrawer == null) {
                textureDrawer = new PreviewDrawer(previewWidth, previewHeight, surfaceWidth, surfaceHeight);
            }

            textureId = textureDrawer.createTexture();
            // A new GL context needs a new texture, so the old SurfaceTexture is released rather
            // than reused.
            if (surfaceTexture != null) surfaceTexture.release();
            surfaceTexture = new SurfaceTexture(textureId);
            surfaceTexture.setOnFrameAvailableListener(this.frameListener);
            // setPreviewTexture can throw IOException; that or any setup failure is printed and
            // leaves preview unstarted.
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setCapturePending(boolean pending) {
        this.capturePending = pending;
    }

    public void setSurfaceSize(int width, int height) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }

    public Camera getCamera() {
        return camera;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public void setParamListener(PositionListener helper) {
        this.paramListener = helper;
    }

    public void setSurfaceReadyTask(Runnable task) {
        this.surfaceReadyTask = task;
    }

    /**
     * Reads width*height pixels of the current framebuffer from (startX, startY), the lower-left
     * corner in GL coordinates, so it must run on the GL thread; two int arrays of that size are
     * allocated per call.
     */
    public Bitmap captureFrame(int startX, int startY, int width, int height, GL10 gl10) {
        int screenshotSize = width * height;
        int[] pixelsBuffer = new int[screenshotSize];
        int[] flippedBuffer = new int[screenshotSize];
        IntBuffer ib = IntBuffer.wrap(pixelsBuffer);
        ((Buffer) ib).position(0);
        gl10.glReadPixels(startX, startY, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);

        // GL的行自下而上且为RGBA：上下翻转并交换红蓝通道
        for (int i = 0; i < height; ++i) {
            int srcOffset = i * width;
            // Row i lands at row height-1-i; with height 480, GL row 0 (the bottom) becomes bitmap
            // row 479.
            int dstOffset = (height - i - 1) * width;
            for (int j = 0; j < width; ++j) {
                int pixel = pixelsBuffer[srcOffset + j];
                int blue = (pixel >> 16) & 0xff;
                int red = (pixel << 16) & 0x00ff0000;
                // Each int is taken as 0xAABBGGRR: blue moves to the low byte, red to bits 16-23,
                // alpha and green stay, giving ARGB. Example: 0x80112233 becomes 0x80332211.
                flippedBuffer[dstOffset + j] = (pixel & 0xff00ff00) | red | blue;
            }
        }

        return Bitmap.createBitmap(flippedBuffer, width, height, Bitmap.Config.ARGB_8888);
    }

    /****************************************************************************
     * View和OpenGL融合标签聚类节点，点，Route等覆盖物，这部分需要自己实现
     *****************************************************************************/
    // 聚类点
    public void inflateGroups(float[] matrix, LayoutInflater inflater, RelativeLayout layout, ValueReceiver receiver, ArrayList<ArrayList<PoiItem>> groups, FragmentActivity context) {

    }

    // route
    public void inflateRoutes(float[] matrix, LayoutInflater inflater, RelativeLayout layout, ValueReceiver receiver, ArrayList<PoiInfo2> routes, FragmentActivity context) {
    }

    // label
    public void inflateLabels(float[] matrix, LayoutInflater inflater, TextView myViewText, RelativeLayout layout, ValueReceiver receiver, ArrayList<LabelInfo> labels, FragmentActivity context) {

    }

    // point
    public void inflateNodes(float[] matrix, LayoutInflater inflater, RelativeLayout layout, ValueReceiver receiver, ArrayList<ArPoiWrapper> poiItems, FragmentActivity context) {
    }
}
