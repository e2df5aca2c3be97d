package app.callback;

import android.graphics.Bitmap;

/**
 * Told on the main thread when ImageLoader has loaded a URL; the bitmap is null when it failed.
 */
public interface LoadCallback {
    void onLoaded(Bitmap bitmap);
}
