package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for bindings whose layout holds a single Lottie animation view.
 */
public abstract class PlaceholderBinding extends ViewDataBinding {
    public final LottieAnimationView mLottieView;

    public PlaceholderBinding(Object bindingComponent, View view, LottieAnimationView lottieView) {
        super(0, view, bindingComponent);
        this.mLottieView = lottieView;
    }

}
