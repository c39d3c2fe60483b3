/*
 * Creates the country switcher members injector. create casts its argument and null-checks it,
 * then passes that same activity into the injector, which keeps it for building its Navigator.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class CountrySwitcherSubcomponentFactory implements AndroidInjector.Factory {
    public final ApplicationComponent component;

    public CountrySwitcherSubcomponentFactory(ApplicationComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object countrySwitcherFlutterActivity) {
        CountrySwitcherFlutterActivity activity = (CountrySwitcherFlutterActivity) countrySwitcherFlutterActivity;
        Objects.requireNonNull(activity);
        return new CountrySwitcherMembersInjector(this.component, activity);
    }
}
