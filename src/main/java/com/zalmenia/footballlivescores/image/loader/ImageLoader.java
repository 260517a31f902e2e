package com.zalmenia.footballlivescores.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Shows images from the network in ImageViews. A view gets a light-gray placeholder at once; the
 * image is downloaded off the main thread and shown only if the view still wants that address
 * (list rows are reused). Loaded images are kept in memory, shared by all loaders, so a known
 * address is shown at once. An empty address or a failed load leaves the placeholder.
 */
public class ImageLoader {

	private static final String TAG = "ImageLoader";
	private static final int PLACEHOLDER_COLOR = 0xFFDDDDDD;
	private static final int TIMEOUT_MILLIS = 15000;

	/**
	 * Loaded images by address, sized in kilobytes to an eighth of the heap.
	 */
	private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(
			(int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 1024 / 8)) {
		@Override
		protected int sizeOf(String url, Bitmap bitmap) {
			return Math.max(1, bitmap.getByteCount() / 1024);
		}
	};

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable, TAG);
			thread.setDaemon(true);
			return thread;
		}
	});

	private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

	/**
	 * The address each view wants now; a view with no entry wants none.
	 */
	private static final Map<ImageView, String> WANTED = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());

	/**
	 * The context is not kept; images are shared by all loaders.
	 */
	public ImageLoader(Context context) {
	}

	/**
	 * Shows the image at url in view: at once when it is in memory, otherwise the placeholder now
	 * and the image once loaded, if the view has not been given another address meanwhile.
	 */
	public void displayImage(String url, ImageView view) {
		if (view == null) {
			return;
		}
		if (url == null || url.trim().length() == 0) {
			WANTED.remove(view);
			view.setImageDrawable(new ColorDrawable(PLACEHOLDER_COLOR));
			return;
		}
		WANTED.put(view, url);
		Bitmap cached = CACHE.get(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		view.setImageDrawable(new ColorDrawable(PLACEHOLDER_COLOR));
		EXECUTOR.execute(new LoadTask(url, view));
	}

	/**
	 * Downloads and decodes the image; null when the load fails.
	 */
	private static Bitmap download(String url) {
		HttpURLConnection connection = null;
		InputStream in = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			int code = connection.getResponseCode();
			if (code < 200 || code >= 300) {
				Log.e(TAG, "HTTP " + code + " for " + url);
				return null;
			}
			in = connection.getInputStream();
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			Log.e(TAG, "could not load " + url, e);
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					// nothing more to do with a stream that will not close
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Loads one address on the executor, caches the image and hands it to the main thread. The
	 * view is held weakly so a queued load does not keep a closed screen alive.
	 */
	private static final class LoadTask implements Runnable {

		private final String url;
		private final WeakReference<ImageView> viewRef;

		LoadTask(String url, ImageView view) {
			this.url = url;
			this.viewRef = new WeakReference<ImageView>(view);
		}

		@Override
		public void run() {
			if (viewRef.get() == null) {
				return;
			}
			Bitmap bitmap = CACHE.get(url);
			if (bitmap == null) {
				bitmap = download(url);
				if (bitmap == null) {
					return;
				}
				CACHE.put(url, bitmap);
			}
			final Bitmap loaded = bitmap;
			MAIN_HANDLER.post(new Runnable() {
				@Override
				public void run() {
					ImageView view = viewRef.get();
					if (view != null && url.equals(WANTED.get(view))) {
						view.setImageBitmap(loaded);
					}
				}
			});
		}
	}
}
