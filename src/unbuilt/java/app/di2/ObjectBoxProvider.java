package app.di2;

import com.google.gson.Gson;
import adapter.RxCallAdapterFactory;
import converter.JsonConverterFactory;
import dagger.internal.Factory;

/**
 * Each call creates a new Settings, so converters from separate calls do not share settings.
 */
public final class ObjectBoxProvider implements Factory {

    @Override
    public final Object get() {
        RxCallAdapterFactory callAdapterFactory = new RxCallAdapterFactory();
        Gson settings = new Gson();
        JsonConverterFactory converterFactory = new JsonConverterFactory(settings);
        return new RetrofitProvider(callAdapterFactory, converterFactory);
    }

    public static final class InstanceHolder {
        public static final ObjectBoxProvider INSTANCE = new ObjectBoxProvider();
    }

}
