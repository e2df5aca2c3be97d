/*
 * Runnable that, when the view's b field is set, passes the view's h, i, d and c fields to three
 * calls on it in this order.
 */
package app.ar.render;

import map.baidu.ar.camera.CamGLView;

public class CameraRefreshTask implements Runnable {
    public final CamGLView view;

    public CameraRefreshTask(CamGLView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.b != null) {
            view.b.b(view.h, view.i);
            view.b.a(view.d, view.i);
            view.b.a(view.c);
        }
    }
}
