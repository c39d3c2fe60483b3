/*
 * Abstract base that holds the splash animation view for subclasses. It reserves no observable
 * slots and rejects every variable id, so that view is all it carries.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding base of activity_startup: the splash animation that StartupActivity waits on.
 */
public abstract class Destination extends ViewDataBinding {

    public final LottieAnimationView splashAnimation;

    public Destination(Object bindingComponent, View root, LottieAnimationView splashAnimation) {
        super(bindingComponent, root, 0);
        this.splashAnimation = splashAnimation;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
