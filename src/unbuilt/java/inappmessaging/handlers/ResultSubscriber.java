/*
 * Pairs a product-cache store with a page index and size, and on emitResult pages products from
 * that store into the emitter. Kind 1 expects a LegacyProductCacheStore owner and every other kind
 * an ObjectBoxProductCacheStore; a mismatched owner throws ClassCastException. As a listener
 * notification it only casts the argument, to PlayerListener for kind 0 and to MediaListener
 * otherwise.
 */
package inappmessaging.handlers;

import emitting.ResultChannel;
import listeners.ListenerRegistry;
import loading.Loader;
import media.MediaListener;
import app.product2.LegacyProductCacheStore;
import app.product2.ObjectBoxProductCacheStore;
import sources.ResultSource;

public final class ResultSubscriber implements ListenerRegistry.Notification, ResultSource, Loader.Callback {

    // Selects which of the behaviors below this instance performs.
    public final int kind;
    public final Object owner;
    public final int pageIndex;
    public final int pageSize;

    public ResultSubscriber(Object owner, int pageIndex, int pageSize, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public final void emitResult(ResultChannel.Emitter emitter) {
        int kind = this.kind;
        int pageSize = this.pageSize;
        int pageIndex = this.pageIndex;
        Object owner = this.owner;
        // Index and size go to pageProducts unchanged, and the emitter receives whatever that call
        // returns in a single emit.
        switch (kind) {
            case 1:
                LegacyProductCacheStore legacyStore = (LegacyProductCacheStore) owner;
                emitter.emit(legacyStore.pageProducts(pageIndex, pageSize));
                return;
            default:
                ObjectBoxProductCacheStore objectBoxStore = (ObjectBoxProductCacheStore) owner;
                emitter.emit(objectBoxStore.pageProducts(pageIndex, pageSize));
                return;
        }
    }

    @Override // ListenerRegistry.Notification
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerListener) obj).getClass();
                return;
            default:
                ((MediaListener) obj).getClass();
                return;
        }
    }
}
