/*
 * Creates a PickupStoreChangeBottomSheetInjector for each bottom sheet passed to create,
 * forwarding the application component and deep-link component fixed at construction; every
 * injector made by one factory therefore shares those two components.
 */
package app.injection;

import catalogue.ui.dialog.PickupStoreChangeBottomSheet;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class PickupStoreChangeBottomSheetInjectorFactory implements AndroidInjector.Factory<PickupStoreChangeBottomSheet> {
    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent deepLinkComponent;

    public PickupStoreChangeBottomSheetInjectorFactory(
            ApplicationComponent appComponent,
            DeepLinkActivityComponent deepLinkComponent) {
        this.appComponent = appComponent;
        this.deepLinkComponent = deepLinkComponent;
    }

    @Override
    public final AndroidInjector<PickupStoreChangeBottomSheet> create(PickupStoreChangeBottomSheet instance) {
        // Throws NullPointerException for a null sheet; the sheet itself is not handed to the
        // injector.
        Objects.requireNonNull(instance);
        return new PickupStoreChangeBottomSheetInjector(appComponent, deepLinkComponent);
    }
}
