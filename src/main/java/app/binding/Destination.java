package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding base of the startup layout: its splash animation view.
 */
public abstract class Destination extends ViewDataBinding {
    public final LottieAnimationView splashAnimation;

    public Destination(Object obj, View view, LottieAnimationView splashAnimation) {
        super(obj, view, 0);
        this.splashAnimation = splashAnimation;
    }
}
