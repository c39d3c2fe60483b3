/*
 * Dagger factory that returns the code string of BrandCode.DEFAULT, read again on each get() and
 * passed through StringUtils.checkNotNull first, with Holder supplying the single shared instance.
 */
package app.di2;

import app.settings.BrandCode;
import app.oblanex.StringUtils;
import dagger.internal.Factory;

public final class DefaultCodeProvider implements Factory {
    @Override
    public final Object get() {
        BrandCode.Companion.getClass();
        String code = BrandCode.DEFAULT.getCode();
        StringUtils.checkNotNull(code);
        return code;
    }

    public static final class Holder {
        public static final DefaultCodeProvider INSTANCE = new DefaultCodeProvider();
    }
}
