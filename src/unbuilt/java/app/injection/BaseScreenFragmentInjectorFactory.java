/*
 * Produces a BaseScreenFragmentInjector per fragment, forwarding the application component and
 * deep-link component given at construction; the injector uses the latter for the fragment's
 * flexibleUpdateMapper.
 */
package app.injection;

import app.base.BaseScreenFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class BaseScreenFragmentInjectorFactory implements AndroidInjector.Factory<BaseScreenFragment> {
    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent deepLinkComponent;

    public BaseScreenFragmentInjectorFactory(
            ApplicationComponent appComponent,
            DeepLinkActivityComponent deepLinkComponent) {
        this.appComponent = appComponent;
        this.deepLinkComponent = deepLinkComponent;
    }

    @Override
    public final AndroidInjector<BaseScreenFragment> create(BaseScreenFragment instance) {
        // A null fragment throws NullPointerException; the fragment is not passed on here.
        Objects.requireNonNull(instance);
        return new BaseScreenFragmentInjector(appComponent, deepLinkComponent);
    }
}
