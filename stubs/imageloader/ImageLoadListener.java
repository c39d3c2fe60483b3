// Stand-in for the image loader's load listener that the OneTrust consent SDK (com.lansano) hands to Glide under a
// renamed name: Glide's RequestListener with the two callbacks cut down to what the SDK's logo listeners read.
package imageloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface ImageLoadListener<T> extends RequestListener<T> {
    void onLoadFailed(@Nullable GlideException e);

    boolean onResourceReady(@Nullable T resource);

    @Override
    default boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<T> target,
                                 boolean isFirstResource) {
        onLoadFailed(e);
        // False lets Glide go on to the error placeholder as usual.
        return false;
    }

    /**
     * Drops the model, target, data source and first-resource flag that Glide passes to every
     * listener.
     */
    @Override
    default boolean onResourceReady(@NonNull T resource, @NonNull Object model, Target<T> target,
                                    @NonNull DataSource dataSource, boolean isFirstResource) {
        return onResourceReady(resource);
    }
}
