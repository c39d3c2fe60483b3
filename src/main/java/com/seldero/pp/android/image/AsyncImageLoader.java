/*
 * Downloads a bitmap for a URL on a background thread, reusing ImageCache, and shows it in the
 * given ImageView. The view is hidden, and the optional progress bar shown, from construction
 * until the task finishes. The view's tag is captured at construction and compared again on
 * completion, so a view whose tag has since changed keeps its current content.
 */
package com.seldero.pp.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class AsyncImageLoader extends AsyncTask<String, Void, Bitmap> {
  private String tag;
  private Context context;
  private ImageView image;
  private ProgressBar pb;

  public AsyncImageLoader(Context context, ImageView image) {
    this(context, image, null);
  }

  public AsyncImageLoader(Context context, ImageView image, ProgressBar pb) {
    this.context = context;
    this.image = image;
    this.pb = pb;
    // The view must already carry a non-null tag, or construction fails with a
    // NullPointerException.
    this.tag = image.getTag().toString();

    image.setVisibility(View.GONE);
    if (pb != null) {
      pb.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected Bitmap doInBackground(String... params) {
    Bitmap ret = null;
    // Locking on the context serializes loaders that share it, so a second request for the same
    // URL waits and then finds the first result in the cache.
    synchronized (context) {
      // キャッシュに入っていたらそれを使う
      Bitmap image = ImageCache.getImage(params[0]);
      if (image != null) {
        ret = image;
      } else {
        InputStream is = null;
        try {
          URL imageUrl = new URL(params[0]);
          is = imageUrl.openStream();
          image = BitmapFactory.decodeStream(is);
          ImageCache.setImage(params[0], image);
          // A malformed URL or I/O failure leaves ret null. The view is then shown again without a
          // new bitmap.
          ret = image;
        } catch (MalformedURLException e) {
        } catch (IOException e) {
        } finally {
          try {
            if (is != null) {
              is.close();
            }
          } catch (IOException e) {
          }
        }
      }
      return ret;
    }
  }

  @Override
  protected void onPostExecute(Bitmap result) {
    // tagが違うものへの表示処理はしない
    if (tag.equals(image.getTag())) {
      if (result != null) {
        image.setImageBitmap(result);
      }

      // pbが渡されてたらそっちも消す
      if (pb != null) {
        pb.setVisibility(View.GONE);
      }

      image.setVisibility(View.VISIBLE);
    }
  }

}
