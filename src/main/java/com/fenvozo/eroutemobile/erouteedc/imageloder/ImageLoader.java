package com.fenvozo.eroutemobile.erouteedc.imageloder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.fenvozo.eroutemobile.erouteedc.extra.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from their URLs, keeping them in a memory cache and in a file cache in the app's
 * cache folder.
 */
public class ImageLoader {

	/**
	 * Synchronized because worker threads put into it while the main thread reads it.
	 */
	private final Map<String, Bitmap> memoryCache = Collections
			.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * The URL each view waits for; a recycled row asks for another URL, and a late image for the
	 * old one is then not set.
	 */
	private final Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	/**
	 * At most three downloads run at once; further requests wait in the queue.
	 */
	private final ExecutorService executorService = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final File cacheDir;

	public ImageLoader(Context context) {
		cacheDir = new File(context.getCacheDir(), "images");
		cacheDir.mkdirs();
	}

	/**
	 * Shows the image at once from the memory cache, or loads it in the background and sets it on
	 * the main thread.
	 */
	public void DisplayImage(final String url, final ImageView imageView) {
		// Recorded before the cache check, so a slower load for the view's previous URL is not
		// set.
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				final Bitmap loaded = getBitmap(url);
				if (loaded == null) {
					return;
				}
				memoryCache.put(url, loaded);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Sets the image only if the view still waits for this URL.
						if (url.equals(imageViews.get(imageView))) {
							imageView.setImageBitmap(loaded);
						}
					}
				});
			}
		});
	}

	/**
	 * Returns the image from the file cache, else downloads it into the cache first; null when
	 * either fails.
	 */
	public Bitmap getBitmap(String url) {
		// Named by the URL's String hash code, so the same URL finds the same file in later runs.
		File file = new File(cacheDir, String.valueOf(url.hashCode()));
		if (!file.exists()) {
			// Written under ".part" and renamed only after a full copy, so a broken download never
			// sits under the final name.
			File part = new File(cacheDir, file.getName() + ".part");
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				// 30 seconds each for connecting and for every read.
				connection.setConnectTimeout(30000);
				connection.setReadTimeout(30000);
				InputStream is = connection.getInputStream();
				OutputStream os = new FileOutputStream(part);
				byte[] buffer = new byte[4096];
				for (int n; (n = is.read(buffer)) != -1;) {
					os.write(buffer, 0, n);
				}
				os.close();
				is.close();
				part.renameTo(file);
			} catch (Exception e) {
				// Drops the partial file so the next request downloads again.
				part.delete();
				Log.e(AppConstant.LOG_TAG, "ImageLoader " + url + " " + e);
				return null;
			}
		}
		// Null when the file cannot be decoded as an image.
		return BitmapFactory.decodeFile(file.getPath());
	}

}
