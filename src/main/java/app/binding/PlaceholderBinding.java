/*
 * Abstract binding that exposes a single Lottie animation view; it tracks no observable fields and
 * refuses every variable id through setVariable.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class PlaceholderBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;

    public PlaceholderBinding(Object bindingComponent, View view, LottieAnimationView lottieView) {
        super(bindingComponent, view, 0);
        this.animationView = lottieView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
