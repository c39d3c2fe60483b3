/*
 * Checks that the target is an OrderAndPickBottomSheet, then returns a new
 * OrderAndPickBottomSheetInjector carrying the application component and the deep link activity
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import catalogue.ui.dialog.OrderAndPickBottomSheet;

public final class OrderAndPickBottomSheetInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;
    public final DeepLinkActivityComponent parentModule;

    public OrderAndPickBottomSheetInjectorFactory(ApplicationComponent appComponent, DeepLinkActivityComponent parentModule) {
        this.appComponent = appComponent;
        this.parentModule = parentModule;
    }

    @Override
    public final AndroidInjector create(Object wildcardInner) {
        // fails on null or a wrong type
        ((OrderAndPickBottomSheet) wildcardInner).getClass();
        // Both components are needed, because the injector reads its navigator from parentModule
        // and its other fields from appComponent.
        return new OrderAndPickBottomSheetInjector(appComponent, parentModule);
    }
}
