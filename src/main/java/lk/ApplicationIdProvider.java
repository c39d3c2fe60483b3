package lk;

import com.dorritor.ja.catalogue.BuildConfig;
import dagger.internal.Factory;

/**
 * The application id handed to the request headers.
 */
public final class ApplicationIdProvider implements Factory {
    @Override
    public Object get() {
        return BuildConfig.APPLICATION_ID;
    }

    public static final class a_2 {
        public static final ApplicationIdProvider a = new ApplicationIdProvider();
    }
}
