/*
 * create checks that its argument is a non-null PayCardDialog, then returns a newly constructed
 * StringUtils as the AndroidInjector for it. A wrong type fails with ClassCastException.
 */
package app.injection;

import app.oblanex.StringUtils;
import dagger.android.AndroidInjector;
import java.util.Objects;
import paycard.PayCardDialog;

public final class PayCardDialogInjectorFactory implements AndroidInjector.Factory {

    public PayCardDialogInjectorFactory(ApplicationComponent appComponent, HomeActivitySubcomponent homeActivitySubcomponent) {
    }

    @Override
    public final AndroidInjector create(Object dialog) {
        Objects.requireNonNull((PayCardDialog) dialog);
        return new StringUtils();
    }
}
