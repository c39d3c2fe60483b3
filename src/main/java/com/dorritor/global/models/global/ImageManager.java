/*
 * Keeps one descriptor per image URL, each tying that URL to a cache file, a soft-held decoded
 * drawable and an error state, and downloads into the file through a native call. startDownload
 * counts every request in numDownloading_ and queues it once more than CONCURRENCY are counted.
 * The shared asyncImageHandler_ decrements the count, starts the next queued descriptor, decodes
 * the file scaled to the screen and posts either a drawable message or an error state to
 * observers. getDrawable decodes the file again whenever the soft reference has been cleared. A
 * separate path fetches over HttpURLConnection on a dedicated handler thread.
 */
package com.dorritor.global.models.global;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.common.DisplayAttributes;
import com.dorritor.global.models.ModelBase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class ImageManager extends ModelBase {
	/**
	 * Completion callback given to the native downloader; code is one of the RESULT_CODE values
	 * and url is the descriptor's key in cacheTable_.
	 */
	private static interface AsyncImageHandler {
		public void onComplete(int code, String url);
	}

	/**
	 * After a recoverable error startDownload may retry; after a fatal error startDownload returns
	 * at once.
	 */
	public enum ErrorState {
		RECOVERABLE_ERROR, FATAL_ERROR
	}

	private static final Header[] HEADERS;
	static {
		// Every native download sends this single User-Agent header, read from the platform's
		// http.agent system property when the class loads.
		String userAgent = System.getProperty("http.agent");
		HEADERS = new Header[] { new BasicHeader("User-Agent", userAgent) };
	}

	/**
	 * Most downloads that run at once; further requests wait in pendingDownload_.
	 */
	private static int CONCURRENCY = 4;
	/**
	 * In asyncImageHandler_ any code other than OK and RECOVERABLE_ERROR is treated as fatal.
	 */
	private static final int RESULT_CODE_OK = 0;
	private static final int RESULT_CODE_FATAL_ERROR = -1;
	private static final int RESULT_CODE_RECOVERABLE_ERROR = -2;

	protected static final String TAG = "ImageManager";
	/**
	 * Per-URL state, registered in cacheTable_ by getOrCreate so the completion handler can find
	 * it again by URL.
	 */
	public class ImageDescriptor {
		private String url_;
		private File cachePath_;
		private byte[] rawBytes_;
		/**
		 * kind_ and primaryId_ travel as arg1 and arg2 of every message so observers can tell
		 * which image it concerns; discard(int) also matches on kind_.
		 */
		private int kind_ = 0;
		private int primaryId_ = 0;
		/**
		 * Target size for a 640-pixel-wide reference screen; -1 means no target, which decodes at
		 * full size.
		 */
		private int expectedWidthIn640px_ = -1;
		private int expectedHeightIn640px_ = -1;
		/**
		 * Soft reference so the decoded image can be reclaimed under memory pressure; getDrawable
		 * then decodes it again from the cache file.
		 */
		private SoftReference<Drawable> drawable_ = null;
		private boolean isBusy_;
		private long pimpl_ = 0;
		private ErrorState errorState_;
		private Bundle data_;

		public ImageDescriptor(String url, File cachePath, int kind, int arg) {
			if (url == null) {
				throw new NullPointerException("url is null");
			}
			if (cachePath == null) {
				throw new NullPointerException("cachePath is null");
			}
			url_ = url;
			cachePath_ = cachePath;
			kind_ = kind;
			primaryId_ = arg;
			errorState_ = null;
		}

		public ImageManager getManager() {
			return ImageManager.this;
		}

		/**
		 * Runs the fetch on the manager's HTTPS handler thread rather than the caller's.
		 */
		private void downloadViaHttps() {
			if (getManager() == null) {
				return;
			}
			getManager().httpsHandler_.post(new Runnable() {
				@Override
				public void run() {
					HttpURLConnection connection = null;
					InputStream stream = null;
					ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream();
					FileOutputStream oldOut = null;
					FileChannel out = null;
					try {
						URL url = new URL(getUrl());
						connection = (HttpURLConnection) url
								.openConnection();
						connection.connect();
						int statusCode = connection.getResponseCode();
						byte[] buf = null;
						// A non-200 status reaches onDownload with a null buffer, which sets the
						// error state and skips the image check.
						if (statusCode != 200) {
							onDownload(statusCode, buf);
							return;
						}
						stream = connection.getInputStream();
						byte[] buffer = new byte[4096];
						int c = 0;
						// The whole body is buffered in memory in 4 KB reads, so the cache file is
						// written only after the read completes.
						while ((c = stream.read(buffer)) != -1) {
							byteArrayOut.write(buffer, 0, c);
						}
						buf = byteArrayOut.toByteArray();
						File f;
						if (buf != null && getCachePath() != null) {
							f = getCachePath();
							oldOut = new FileOutputStream(f);
							out = oldOut.getChannel();
							out.write(ByteBuffer.wrap(buf));
						}
						// onDownload checks the same bytes that were just written to the cache
						// file.
						onDownload(statusCode, buf);
					} catch (Exception e) {
						e.printStackTrace();
						setErrorState(ErrorState.RECOVERABLE_ERROR);
					} finally {
						// Each resource is closed on its own and close failures are ignored, so
						// one failing close does not stop the others.
						if (out != null) {
							try {
								out.close();
							} catch (IOException e) {
							}
						}
						if (oldOut != null) {
							try {
								oldOut.close();
							} catch (IOException e) {
							}
						}
						if (stream != null) {
							try {
								stream.close();
							} catch (Exception e) {
							}
						}
						if (byteArrayOut != null) {
							try {
								byteArrayOut.close();
							} catch (Exception e) {
							}
						}
						if (connection != null) {
							connection.disconnect();
						}
					}
				}
			});
		}

		public String getUrl() {
			return url_;
		}

		public boolean checkKind(int kind) {
			return kind_ == kind;
		}

		@Deprecated
		public Bitmap getBitmap() {
			BitmapDrawable drawable = (BitmapDrawable) getDrawable();
			return drawable != null ? drawable.getBitmap() : null;
		}

		/**
		 * Returns the drawable if the soft reference still holds it; otherwise decodes the cache
		 * file scaled to the expected size, returning null when there is no file or decoding runs
		 * out of memory.
		 */
		public Drawable getDrawable() {
			Drawable ret = null;
			if (drawable_ != null) {
				ret = drawable_.get();
			}
			if (ret == null) {
				File cachePath = getCachePath();
				if (cachePath != null && cachePath.exists()) {
					try {
						// Scale from the 640-pixel reference to the shorter screen side: on a
						// 1080x1920 screen ratio is 1080/640 = 1.6875, so an expected width of 320
						// gives w = 540; with the default -1, w is -1 and no subsampling happens.
						float ratio = Math
								.min(DisplayAttributes.getInstance().getWidth(),
										DisplayAttributes.getInstance()
												.getHeight()) / (float) BASE_WIDTH;
						int w = (int) (expectedWidthIn640px_ * ratio);
						int h = (int) (expectedHeightIn640px_ * ratio);
						Bitmap bitmap = decodeSampledBitmapFromResource(
								cachePath, w, h, url_);
						if (bitmap == null) {
							// An undecodable file is deleted so startDownload, which skips
							// existing files, will fetch it again.
							cachePath.delete();
							setErrorState(ErrorState.RECOVERABLE_ERROR);
							ret = null;
						} else {
							ret = new BitmapDrawable(getManager().appCtx_
									.getResources(), bitmap);
							drawable_ = new SoftReference<Drawable>(ret);
						}
					} catch (OutOfMemoryError e) {
						e.printStackTrace();
					}
				}
			}
			return ret;
		}

		/**
		 * Starts a fetch only when the cache file is missing, no fetch is running for this
		 * descriptor and the last error was not fatal.
		 */
		public void startDownload() {
			if (getCachePath().exists() || isBusy()
					|| getErrorState() == ErrorState.FATAL_ERROR) {
				return;
			}
			setBusy(true);
			// The counter includes queued descriptors: with CONCURRENCY 4 a fifth call gets 5 and
			// is queued; when a download completes the count drops to 4 and that queued descriptor
			// starts without incrementing again.
			int num = numDownloading_.addAndGet(1);
			if (num > CONCURRENCY) {
				pendingDownload_.add(this);
			} else {
				doStartDownload();
			}
		}

		/**
		 * Maps an HTTP status to an error state, then checks that a returned body decodes as an
		 * image.
		 */
		protected void onDownload(int statusCode, byte[] rawData) {
			if (statusCode != 200) {
				// Status 503 and non-positive codes count as recoverable; any other non-200
				// status, such as 404, is fatal.
				if (statusCode > 0 && statusCode != 503) {
					setErrorState(ErrorState.FATAL_ERROR);
				} else {
					setErrorState(ErrorState.RECOVERABLE_ERROR);
				}
			}
			// Failed responses carry no body to verify
			if (rawData == null) {
				return;
			}
			byte[] tmp = new byte[16 * 1024];
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Sampling by 16 keeps this check cheap; the bitmap is recycled at once because only
			// whether decoding succeeds matters.
			opts.inSampleSize = 16;
			opts.inTempStorage = tmp;
			Bitmap tmpBmp = BitmapFactory.decodeByteArray(rawData, 0,
					rawData.length, opts);
			if (tmpBmp != null) {
				tmpBmp.recycle();
			} else {
				// Bytes that do not decode are fatal, so startDownload will not retry them.
				setErrorState(ErrorState.FATAL_ERROR);
			}
		}

		private void discard() {
		}

		@SuppressWarnings("unused")
		private void setRawBytes(byte[] rawBytes) {
			rawBytes_ = rawBytes;
		}

		@SuppressWarnings("unused")
		private byte[] getRawBytes() {
			return rawBytes_;
		}

		@SuppressWarnings("unused")
		private Bitmap loadBitmap() {
			File f;
			Bitmap bitmap;
			if (getRawBytes() != null) {
				byte[] tmp = new byte[16 * 1024];
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inPreferredConfig = Bitmap.Config.RGB_565;
				opts.inTempStorage = tmp;
				bitmap = BitmapFactory.decodeByteArray(getRawBytes(), 0,
						getRawBytes().length, opts);
				if (bitmap != null) {
					return bitmap;
				}
				rawBytes_ = null;
			}
			if (getCachePath() != null) {
				f = getCachePath();
				if (f.exists()) {
					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inPreferredConfig = Bitmap.Config.RGB_565;
					bitmap = BitmapFactory.decodeFile(getCachePath()
							.getAbsolutePath(), opts);
					if (bitmap == null) {
						f.delete();
						setErrorState(ErrorState.RECOVERABLE_ERROR);
					}
					return bitmap;
				}
			}
			return null;
		}

		private File getCachePath() {
			return cachePath_;
		}

		private void doStartDownload() {
			// Splits the URL into host, port and path-with-query for the native call; the port is
			// "80" when the URL gives none.
			URI uri = URI.create(url_);
			String s = uri.getPort() > 0 ? "" + uri.getPort() : "80";
			String cachePath = null;
			if (cachePath_ != null) {
				cachePath = cachePath_.getAbsolutePath();
			}
			String path = uri.getRawPath();
			if (uri.getRawQuery() != null) {
				path = path + "?" + uri.getRawQuery();
			}
			int timeout = GlobalConfig.getApiTimeoutInSeconds();
			nativeStartDownload(uri.getHost(), s, "GET", path, HEADERS,
					cachePath, url_, Header.class, timeout, asyncImageHandler_);
		}

		public ErrorState getErrorState() {
			return errorState_;
		}

		/**
		 * Passing null clears the error without notifying; a non-null state notifies observers
		 * with msg_error, kind and primary id as arguments and this descriptor as the message
		 * object.
		 */
		public void setErrorState(ErrorState errorState) {
			errorState_ = errorState;
			if (errorState != null) {
				Message message = Message.obtain(getHandler(),
						R.id.msg_error, kind_, primaryId_, this);
				notifyObservers(message);
			}
		}

		public boolean isBusy() {
			return isBusy_;
		}

		public void setBusy(boolean isBusy) {
			isBusy_ = isBusy;
		}

		public Bundle getData() {
			return data_;
		}

		public void setData(Bundle data) {
			data_ = data;
		}

		public int getExpectedWidthIn640px() {
			return expectedWidthIn640px_;
		}

		/**
		 * A changed size clears the soft reference so the next getDrawable decodes at the new
		 * size.
		 */
		public void setExpectedWidthIn640px(int expectedWidthIn640px) {
			if (drawable_ != null
					&& expectedWidthIn640px_ != expectedWidthIn640px) {
				drawable_.clear();
			}
			expectedWidthIn640px_ = expectedWidthIn640px;
		}

		public int getExpectedHeightIn640px() {
			return expectedHeightIn640px_;
		}

		/**
		 * Same invalidation rule as the width setter.
		 */
		public void setExpectedHeightIn640px(int expectedHeightIn640px) {
			if (drawable_ != null
					&& expectedHeightIn640px_ != expectedHeightIn640px) {
				drawable_.clear();
			}
			expectedHeightIn640px_ = expectedHeightIn640px;
		}

		private native void nativeStartDownload(String host, String port,
				String method, String path, Header[] headers, String cachePath,
				String urlDebug, Class<Header> headerType, int timeoutInSeconds,
				AsyncImageHandler handler);
	}

	/**
	 * Keyed by URL, so each URL has at most one descriptor.
	 */
	private final ConcurrentHashMap<String, ImageDescriptor> cacheTable_ = new ConcurrentHashMap<String, ImageDescriptor>();
	/**
	 * Descriptors already counted in numDownloading_ but not yet started; one is started per
	 * completion.
	 */
	private final ConcurrentLinkedQueue<ImageDescriptor> pendingDownload_ = new ConcurrentLinkedQueue<ImageDescriptor>();
	private AtomicInteger numDownloading_ = new AtomicInteger();
	private Handler httpsHandler_ = null;
	/**
	 * Thread whose looper backs httpsHandler_ for downloadViaHttps.
	 */
	private final HandlerThread httpsThread_ = new HandlerThread("HTTPS handler");
	/**
	 * Decoding happens inside this callback; only the state update and observer notification are
	 * posted to the model handler.
	 */
	private final AsyncImageHandler asyncImageHandler_ = new AsyncImageHandler() {
		@Override
		public void onComplete(final int code, String url) {
			setBusy(false);
			// Frees a slot and hands it straight to the next queued descriptor, which was counted
			// when it was queued.
			numDownloading_.decrementAndGet();
			ImageDescriptor next = pendingDownload_.poll();
			if (next != null) {
				next.doStartDownload();
			}
			final ImageDescriptor desc = cacheTable_.get(url);
			if (desc != null) {
				desc.setBusy(false);
			}
			// The file is decoded whatever the code, but the drawable is kept only for
			// RESULT_CODE_OK.
			if (desc != null && desc.getCachePath() != null) {
				try {
					float ratio = Math.min(DisplayAttributes.getInstance()
							.getWidth(), DisplayAttributes.getInstance()
							.getHeight()) / (float) BASE_WIDTH;
					int w = (int) (desc.getExpectedWidthIn640px() * ratio);
					int h = (int) (desc.getExpectedHeightIn640px() * ratio);

					Bitmap bitmap = decodeSampledBitmapFromResource(desc
							.getCachePath(), w, h, desc.url_);
					final Drawable drawable = new BitmapDrawable(getManager()
							.getApplicationContext().getResources(), bitmap);
					getHandler().post(new Runnable() {
						@Override
						public void run() {
							// Stores the drawable, notifies observers with msg_drawable carrying
							// kind, primary id, the drawable and the descriptor's data bundle,
							// then clears any earlier error.
							if (code == RESULT_CODE_OK) {
								desc.drawable_ = new SoftReference<Drawable>(
										drawable);
								Message message = Message
										.obtain(getHandler());
								message.what = R.id.msg_drawable;
								message.arg1 = desc.kind_;
								message.arg2 = desc.primaryId_;
								message.obj = drawable;
								message.setData(desc.getData());
								ImageManager.this.setChanged();
								notifyObservers(message);
								message.recycle();
								desc.setErrorState(null);
							} else if (code == ImageManager.RESULT_CODE_RECOVERABLE_ERROR) {
								desc
										.setErrorState(ImageManager.ErrorState.RECOVERABLE_ERROR);
							} else {
								desc
										.setErrorState(ImageManager.ErrorState.FATAL_ERROR);
							}
						}
					});
				} catch (OutOfMemoryError ex) {
					// Running out of memory while decoding is only logged, so neither a drawable
					// message nor an error state is sent.
					ex.printStackTrace();
				}
			}
		}
	};
	private final Context appCtx_;

	public ImageManager(Context ctx) {
		appCtx_ = ctx;
		// The thread must be started before getLooper, which waits until the looper exists.
		httpsThread_.start();
		httpsHandler_ = new Handler(httpsThread_.getLooper());
	}

	public ImageDescriptor tryGet(String url) {
		return cacheTable_.get(url);
	}

	public ImageDescriptor getOrCreate(String url, String cachePath, int kind,
			int arg) {
		if (url == null) {
			throw new NullPointerException("url is null");
		}
		if (cachePath == null) {
			throw new NullPointerException("cachePath is null");
		}
		return getOrCreate(url, new File(cachePath), kind, arg);
	}

	/**
	 * An existing entry is returned unchanged; the cachePath, kind and arg given are then ignored.
	 */
	public ImageDescriptor getOrCreate(String url, File cachePath, int kind,
			int arg) {
		if (url == null) {
			throw new NullPointerException();
		}
		if (cachePath == null) {
			throw new NullPointerException();
		}
		ImageDescriptor desc = tryGet(url);
		if (desc == null) {
			desc = new ImageDescriptor(url, cachePath, kind, arg);
			cacheTable_.put(url, desc);
		}
		return desc;
	}

	/**
	 * Removes every descriptor of the given kind; the two-argument remove drops an entry only
	 * while it still maps to the same descriptor, and cache files stay on disk.
	 */
	public void discard(int kind) {
		Enumeration<String> keys = cacheTable_.keys();
		while (keys.hasMoreElements()) {
			String url = (String) keys.nextElement();
			ImageDescriptor desc = (ImageDescriptor) cacheTable_.get(url);
			if (desc != null && desc.checkKind(kind)) {
				cacheTable_.remove(url, desc);
			}
		}
	}

	public void clear() {
		// Drops all descriptors; cache files are not deleted here.
		cacheTable_.clear();
	}

	private static final int BASE_WIDTH = 640;

	/**
	 * Picks the subsampling factor by rounding the source-to-target ratio; returns 1 when reqWidth
	 * is not positive or the image already fits.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight, String debugUrl) {
		int inSampleSize = 1;
		if (reqWidth > 0) {
			final int height = options.outHeight;
			final int width = options.outWidth;
			// With no height target only width counts: width 1000 and reqWidth 300 give
			// round(3.33) = 3.
			if (reqHeight <= 0) {
				if (width > reqWidth) {
					inSampleSize = Math.round((float) width / (float) reqWidth);
				}
			} else {
				// For a 2000x1000 image and a 500x400 target the width ratio is 4 and the height
				// ratio round(2.5) = 3, so 3 is used.
				if (height > reqHeight || width > reqWidth) {
					final int heightRatio = Math.round((float) height
							/ (float) reqHeight);
					final int widthRatio = Math.round((float) width
							/ (float) reqWidth);
					// Choose the smallest ratio as inSampleSize value, this
					// will guarantee
					// a final image with both dimensions larger than or equal
					// to the
					// requested height and width.
					inSampleSize = heightRatio < widthRatio ? heightRatio
							: widthRatio;
				}
			}
			return inSampleSize;
		}
		return 1;
	}

	/**
	 * Two passes: with inJustDecodeBounds the first only reads dimensions into options, the second
	 * decodes pixels subsampled by the computed factor in RGB_565; null when the file cannot be
	 * decoded.
	 */
	public static Bitmap decodeSampledBitmapFromResource(File file,
			int reqWidth, int reqHeight, String debugUrl) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight, debugUrl);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
	}
}
