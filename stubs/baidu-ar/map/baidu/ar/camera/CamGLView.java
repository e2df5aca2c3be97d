// Stand-in for the Baidu AR SDK's CamGLView (the SDK is not served): only the obfuscated fields the
// app reaches (b its renderer, c the camera, d, h and i the preview and surface sizes) and the
// FlashMode constants the app switches on.
package map.baidu.ar.camera;

import android.hardware.Camera;

public class CamGLView {
    public CamRenderer b;
    public Camera c;
    public int d, h, i;

    public enum FlashMode {
        OFF, ON
    }

    public static class CamRenderer {
        public int surfaceWidth, surfaceHeight, previewWidth, previewHeight;
        public Camera camera;

        public void b(int width, int height) {
            surfaceWidth = width;
            surfaceHeight = height;
        }

        public void a(int width, int height) {
            previewWidth = width;
            previewHeight = height;
        }

        public void a(Camera camera) {
            this.camera = camera;
        }
    }
}
