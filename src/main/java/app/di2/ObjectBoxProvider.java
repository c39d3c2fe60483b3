/*
 * Assembles a RetrofitProvider from an RxJava2 call adapter and a Gson converter backed by a
 * default Gson; each get() creates a new adapter factory, Gson and converter, so no state is
 * shared between results.
 */
package app.di2;

import com.google.gson.Gson;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import dagger.internal.Factory;

public final class ObjectBoxProvider implements Factory {

    @Override
    public final Object get() {
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        Gson settings = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(settings);
        return new RetrofitProvider(callAdapterFactory, converterFactory);
    }

    public static final class InstanceHolder {
        public static final ObjectBoxProvider INSTANCE = new ObjectBoxProvider();
    }

}
