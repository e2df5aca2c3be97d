/*
 * Loads bitmaps by URL through a memory cache, a disk cache and a download. load returns a cached
 * bitmap at once; otherwise it returns null and starts one LoadTask for that URL. The task fetches
 * and decodes in the background, then gives the bitmap to the callback on the main thread.
 * pendingUrls marks URLs that have a task in flight.
 */
package app.geo;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.callback.LoadCallback;
import app.geo.cache.DiskCache;
import app.geo.cache.MemoryCache;

public class ImageLoader {
    public Map<String, Integer> pendingUrls;
    public MemoryCache memoryCache;
    public DiskCache diskCache;
    public Context context;
    public static ImageLoader instance;

    /**
     * The first context passed is kept; later calls return that same instance, whatever context
     * they pass.
     */
    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    public ImageLoader(Context context) {
        this.context = context;
        memoryCache = MemoryCache.getInstance();
        diskCache = DiskCache.getInstance(context);
        pendingUrls = new HashMap<>();
    }

    public Bitmap load(final String url, LoadCallback callback) {
        Bitmap bitmap = null;
        synchronized (memoryCache) {
            bitmap = memoryCache.get(url);
        }
        // A repeat call while the URL is still pending starts nothing, and its callback is never
        // called.
        if (bitmap ==  null && pendingUrls.containsKey(url) == false) {
            // 放入待加载队列
            pendingUrls.put(url, 1);
            // Async
            startTask(url, callback);
        }
        return bitmap;
    }

    private void startTask(String url, LoadCallback callback) {
        LoadTask loadTask = new LoadTask(callback);
        loadTask.execute(url);
    }

    public void clearCache() {
        memoryCache.clear();
        diskCache.clear();
    }

    public class LoadTask extends AsyncTask<String, Integer, Bitmap> {
        public String url;
        public LoadCallback callback;

        public LoadTask(LoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public Bitmap doInBackground(String... params) {
            url = params[0];
            return reload(params[0]);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // The callback runs before the URL is cleared from pendingUrls, and it may receive
            // null.
            callback.onLoaded(bitmap);
            pendingUrls.remove(url);
            super.onPostExecute(bitmap);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        private Bitmap reload(String url) {
            Bitmap bitmap = null;

            // 先从 磁盘缓存中读取图片
            File file = diskCache.getFile(url);

            if (file.exists() == false) {
                // 从网络下载图片
                FileDownloader.download(url, file);
            }

            // 解码图片
            bitmap = BitmapDecoder.decode(file);


            // The bitmap is cached only if none is there yet. In every other case, including a
            // failed decode, the disk file is deleted, so the next load fetches it again.
            if (memoryCache.get(url) == null && bitmap != null) {
                memoryCache.put(url, bitmap);
            } else {
                file.delete();
            }

            return bitmap;
        }
    }
}
