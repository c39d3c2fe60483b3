/*
 * A single ValueProvider that builds one of five object kinds, chosen by caseIndex, from four
 * supplier providers. Each get call asks the suppliers for values and constructs a new object. The
 * suppliers play different roles in each case. In cases 0 and 3 the source supplier is read as a
 * ContextProvider or ContextModuleProvider instead of calling get on it. A supplier that yields
 * the wrong type makes the matching cast throw ClassCastException.
 */
package app.oblanex;

import android.content.Context;

import app.splitinstall.SplitInstallManager;
import common.PackConfig;
import installer.ContextModuleProvider;
import installer.InstallCoordinator;
import installer.InstallNotifier;
import installer.InstallRegistry;
import installer.InstallStorage;
import installer.SplitInstallTracker;
import splitinstall.LazyProviders;
import splitinstall.LazyValue;
import splitinstall.ValueProvider;
import util.DoubleClickGuard;

import java.io.File;

public final class ProviderFactory implements ValueProvider {
    /**
     * 0 gives a PackLoader, 1 a SessionManager, 2 a PackProcessor, 3 a SplitInstallManager, and
     * any other value an InstallCoordinator.
     */
    public final int caseIndex;
    public final ValueProvider contextSupplier;
    public final ValueProvider configSupplier;
    public final ValueProvider storageSupplier;
    public final ValueProvider dataSupplier;

    /**
     * Argument order differs from field order: the second argument becomes dataSupplier and the
     * fourth becomes configSupplier.
     */
    public ProviderFactory(ValueProvider contextSupplier, ValueProvider dataSupplier, ValueProvider storageSupplier, ValueProvider configSupplier, int i) {
        this.caseIndex = i;
        this.contextSupplier = contextSupplier;
        this.dataSupplier = dataSupplier;
        this.storageSupplier = storageSupplier;
        this.configSupplier = configSupplier;
    }

    @Override
    public final Object get() {
        int i = this.caseIndex;
        ValueProvider config = this.configSupplier;
        ValueProvider storage = this.storageSupplier;
        ValueProvider data = this.dataSupplier;
        ValueProvider source = this.contextSupplier;
        switch (i) {
            case 0:
                Context appContext = ((ContextProvider) source).getContext();
                PackStorage packStorage = (PackStorage) data.get();
                SessionStore sessionStore = (SessionStore) storage.get();
                PackExtractor extractor = (PackExtractor) config.get();
                return new PackLoader(appContext, packStorage, sessionStore, extractor);
            case 1:
                PackStorage sessionStorage = (PackStorage) source.get();
                // Unlike the other cases, get is not called on data and config here; each is
                // wrapped by LazyProviders.lazy and passed on as a LazyValue.
                LazyValue lazyData = LazyProviders.lazy(data);
                SessionTracker tracker = (SessionTracker) storage.get();
                LazyValue lazyConfig = LazyProviders.lazy(config);
                return new SessionManager(sessionStorage, lazyData, tracker, lazyConfig);
            case 2:
                SessionManager sessionManager = (SessionManager) source.get();
                PackStorage processorStorage = (PackStorage) data.get();
                StatusReporter reporter = (StatusReporter) storage.get();
                PackConfig packConfig = (PackConfig) config.get();
                return new PackProcessor(sessionManager, processorStorage, reporter, packConfig);
            case 3:
                Context moduleContext = ((ContextModuleProvider) source).module.context;
                DoubleClickGuard.checkNotNull(moduleContext);
                File directory = (File) data.get();
                InstallStorage installStorage = (InstallStorage) storage.get();
                // Only config is wrapped here, while the context, directory and storage are
                // resolved right away.
                LazyValue lazyListener = LazyProviders.lazy(config);
                return new SplitInstallManager(moduleContext, directory, installStorage, lazyListener);
            // Handles caseIndex 4 and every other unlisted value, including negatives.
            default:
                SplitInstallTracker installTracker = (SplitInstallTracker) source.get();
                InstallRegistry registry = (InstallRegistry) data.get();
                InstallStorage coordinatorStorage = (InstallStorage) storage.get();
                InstallNotifier notifier = (InstallNotifier) config.get();
                return new InstallCoordinator(installTracker, registry, coordinatorStorage, notifier);
        }
    }
}
