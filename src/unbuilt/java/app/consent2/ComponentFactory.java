/*
 * A provider whose get() builds one object chosen by kind, using three providers supplied at
 * construction. Kinds 0 to 2 construct update and asset-pack components, and every call makes a
 * new instance. Kind 3 reads the app's metadata and returns one of two callbacks. Any other kind
 * builds a SplitInstallService from wrapped providers, not resolved ones. Some cases cast a
 * provider to a concrete type instead of calling get(), so each kind needs particular provider
 * types.
 */
package app.consent2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import app.oblanex.AssetPackCallbacks;
import app.oblanex.AssetPackManager;
import app.oblanex.AssetPackServiceCallback;
import app.oblanex.AssetPackServiceImpl;
import app.oblanex.AssetPackStateReader;
import app.oblanex.ContextSupplier;
import app.oblanex.PackStorage;

import dagger.internal.Preconditions;

import bundles.BundleFactory;

import splitinstall.LazyProvider;
import javax.inject.Provider;
import splitinstall.ProviderUtils;

import splitsupport.SplitInstallService;

public final class ComponentFactory implements Provider {
    /**
     * This value selects the case in get(): 0 to 3 each pick one object, and any other value
     * builds a SplitInstallService.
     */
    public final int kind;
    /**
     * Kinds 1 and 3 cast this to ContextSupplier, so for those kinds it must be one.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    /**
     * Kind 0 casts this to ContextProvider and reads its context field directly.
     */
    public final Provider thirdProvider;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Case 0 assembles the update manager from client, listener registry and app
                // context.
                Object appUpdateClient = this.firstProvider.get();
                AutoPlayMode autoPlayMode = (AutoPlayMode) this.secondProvider.get();
                Context appContext = ((ContextProvider) this.thirdProvider).component.context;
                Preconditions.checkNotNull(appContext);
                return new AppUpdateManagerImpl((AppUpdateClient) appUpdateClient, autoPlayMode, appContext);
            case 1:
                // The first provider is read through its ContextSupplier context, and the other
                // two are resolved with get().
                return new AssetPackManager(((ContextSupplier) this.firstProvider).getContext(), (AssetPackCallbacks) this.secondProvider.get(), (AssetPackServiceImpl) this.thirdProvider.get());
            case 2:
                return new AssetPackServiceImpl((PackStorage) this.firstProvider.get(), (AssetPackStateReader) this.secondProvider.get(), (BundleFactory) this.thirdProvider.get());
            case 3:
                Context context = ((ContextSupplier) this.firstProvider).getContext();
                // Both callback providers are wrapped, but only the branch chosen below calls
                // get(), so only one of them is resolved.
                LazyProvider defaultCallback = ProviderUtils.wrap(this.secondProvider);
                LazyProvider localTestingCallback = ProviderUtils.wrap(this.thirdProvider);
                String str = null;
                try {
                    // A missing package is ignored and treated as no testing
                    // dir.
                    BaseBundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                    // metaData is null when the app declares no meta-data entries.
                    if (bundle != null) {
                        str = bundle.getString("local_testing_dir");
                    }
                } catch (PackageManager.NameNotFoundException unused) {
                }
                AssetPackServiceCallback assetPackServiceCallback;
                // The local testing callback is chosen only when the "local_testing_dir" metadata
                // entry is present.
                if (str == null) {
                    assetPackServiceCallback = (AssetPackServiceCallback) defaultCallback.get();
                } else {
                    assetPackServiceCallback = (AssetPackServiceCallback) localTestingCallback.get();
                }
                // Fails fast if the chosen provider returned null.
                Preconditions.checkNotNull(assetPackServiceCallback);
                return assetPackServiceCallback;
            default:
                // The providers reach the service wrapped and are not resolved here.
                return new SplitInstallService(ProviderUtils.wrap(this.firstProvider), ProviderUtils.wrap(this.secondProvider), ProviderUtils.wrap(this.thirdProvider));
        }
    }

    /**
     * The kind argument comes last, and the providers map in order to the first, second and third
     * fields.
     */
    public ComponentFactory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.kind = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }
}
