/*
 * Supplies one of two transport objects chosen by a fixed id, reading four providers in slot
 * order. Id 0 builds the transport initializer, and any other id builds the scheduling dispatcher.
 */
package app.dispatch;

import android.content.Context;

import app.upload.BackendFactory;
import app.upload.SchedulingDispatcher;
import app.upload.TransportInitializer;
import app.upload.Uploader;

import app.sync.Synchronizer;
import app.work.WorkScheduler;
import app.clock.Clock;

import app.inject.Supplier;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class DispatcherFactory implements Supplier {
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * The third argument is a Supplier stored in a Provider slot, and provider3 lands in the
     * fourth slot, so argument names do not match slot numbers.
     */
    public DispatcherFactory(Provider provider, Provider provider2, Supplier supplier, Provider provider3, int i) {
        this.id = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = supplier;
        this.fourthProvider = provider3;
    }

    @Override
    public final Object get() {
        // Local names are offset: supplier holds the third slot and provider the fourth.
        int i = this.id;
        Provider provider = this.fourthProvider;
        Provider supplier = this.thirdProvider;
        Provider provider2 = this.secondProvider;
        Provider provider3 = this.firstProvider;
        switch (i) {
            case 0:
                Context context = (Context) provider3.get();
                Synchronizer synchronizer = (Synchronizer) provider2.get();
                BackendFactory backendFactory = (BackendFactory) supplier.get();
                // The clock is requested but not passed on
                Clock clock = (Clock) provider.get();
                return new TransportInitializer(context, synchronizer, backendFactory);
            default:
                // Every id except 0 lands here; the executor, synchronizer, uploader and work
                // scheduler come from slots one to four in order.
                return new SchedulingDispatcher((Executor) provider3.get(), (Synchronizer) provider2.get(), (Uploader) supplier.get(), (WorkScheduler) provider.get());
        }
    }
}
