// Stands in for Glide's DiskCacheStrategy under its obfuscated name: b is NONE.
package k6;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class l_2 {
    public static final DiskCacheStrategy b = DiskCacheStrategy.NONE;
}
