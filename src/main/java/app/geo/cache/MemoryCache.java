package app.geo.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The process-wide bitmap cache by URL: least recently used first out, sized to an eighth of the
 * VM's memory in bytes.
 */
public class MemoryCache {
    public static MemoryCache instance;

    public LruCache<String, Bitmap> bitmaps;

    public static synchronized MemoryCache getInstance() {
        if (instance == null) {
            instance = new MemoryCache((int) (Runtime.getRuntime().maxMemory() / 8));
        }
        return instance;
    }

    public MemoryCache(int maxBytes) {
        bitmaps = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String url, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
    }

    public Bitmap get(String url) {
        return bitmaps.get(url);
    }

    public void put(String url, Bitmap bitmap) {
        bitmaps.put(url, bitmap);
    }

    public void clear() {
        bitmaps.evictAll();
    }
}
