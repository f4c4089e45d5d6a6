/*
 * Shows drawable resources in image views and keeps decoded bitmaps in an in-memory LRU cache
 * keyed by resource id. On a hit the cached bitmap is shown at once. On a miss an async task
 * decodes the resource off the UI thread, stores it in the shared cache and then sets it on the
 * view. The cache budget is the device memory class in megabytes, converted to bytes.
 */
package com.wellerex.randomadventureroguelike.android;

import android.app.ActivityManager;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import androidx.collection.LruCache;

//ESTO ES PARA ALMACENAR LOS RECURSOS EN CACHE.
public class TCImageLoader implements ComponentCallbacks {
	
    private Context context;
    private TCLruCache cache;

    public TCImageLoader(Context context) {
        this.context    = context;
        // The memory class is in megabytes; with a memory class of 64 the cache holds 64 * 1024 *
        // 1024 = 67108864 bytes.
        int memClass    = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        int cacheSize   = 1024 * 1024 * memClass;
        cache           = new TCLruCache(cacheSize);
    }

    /**
     * The res placeholder is set first so the view shows something while a missing bitmap is
     * decoded; a cached bitmap then replaces it at once.
     */
    public void display(final int resourceId, final ImageView imageview, int res) {
        imageview.setImageResource(res);
        Bitmap bitmap = cache.get(resourceId);
        if (bitmap != null) {
            imageview.setImageBitmap(bitmap);
        } else {
            SetImageTask task = new SetImageTask(imageview);
            // The id travels as a string and is parsed back in doInBackground.
            task.execute(String.valueOf(resourceId));
        }
    }

    /**
     * Each bitmap counts by its size in bytes, so the limit is a byte count.
     */
    private class TCLruCache extends LruCache<Integer, Bitmap> {
        public TCLruCache(int maxMemory) {
            super(maxMemory);
        }

        @Override
        protected int sizeOf(Integer key, Bitmap value) {
            return value.getByteCount();
        }
    }
    
  private class SetImageTask extends AsyncTask<String, Void, Integer> {

    private ImageView imageview;
    private Bitmap bmp;

    public SetImageTask(ImageView imageview) {
        this.imageview  = imageview;
    }

    @Override
    protected Integer doInBackground(String... uri) {
        // Any exception and any null decode leave success at 0, so onPostExecute keeps the
        // placeholder.
        Integer success         = 0;
        int resourceId          = Integer.parseInt(uri[0]);
        try {
            bmp                 = getBitmapFromURL(resourceId);
            if (bmp == null) { return 0; }
            cache.put(resourceId, bmp);
            success             = 1;
        } catch (Exception e) { }
        return success;
    }

    @Override
    protected void onPostExecute(Integer success) {
        if (success == 1) {
            // onPostExecute runs on the UI thread, so the view can be touched here.
            imageview.setImageBitmap(bmp);
        }
        super.onPostExecute(success);
    }

    private Bitmap getBitmapFromURL(int resourceId) {
    	return BitmapFactory.decodeResource(context.getResources(), resourceId); 
    }
}

/**
 * Both callbacks leave the cache untouched.
 */
@Override
public void onConfigurationChanged(Configuration newConfig) { }
@Override
public void onLowMemory() { }
  
}
