/*
 * Declares the onboarding page views and two variables, a view model and a page. Subclasses
 * implement the setters to mark dirty bits and request a rebind. The static inflate resolves the
 * concrete binding through DataBindingUtil for the onboarding content layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.onboarding.OnboardingPage;
import app.onboarding.OnboardingViewModel;

import com.airbnb.lottie.LottieAnimationView;

public abstract class OnboardingBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    /**
     * Read by the subclass on every click and rebind; null is allowed, and those paths then fall
     * back to defaults or drop the click.
     */
    public OnboardingViewModel viewModel;
    public OnboardingPage page;

    public final LottieAnimationView animationView;
    public final FrameLayout backgroundView;
    public final AppCompatButton topButton;
    public final AppCompatTextView bodyText;
    public final AppCompatTextView bottomButton;
    public OnboardingBinding(Object n, View view, LottieAnimationView animationView, FrameLayout backgroundView, AppCompatButton topButton, AppCompatTextView bodyText, AppCompatTextView bottomButton) {
        // Reserves three observable slots, matching the field ids 0, 1 and 2 that the subclass
        // registers for the checked and intro-visible observables.
        super(n, view, 3);
        this.animationView = animationView;
        this.backgroundView = backgroundView;
        this.topButton = topButton;
        this.bodyText = bodyText;
        this.bottomButton = bottomButton;
    }

    public abstract void setViewModel(OnboardingViewModel value);

    public abstract void setPage(OnboardingPage value);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_fragment_onboarding_content, root, attachToRoot);
    }
}
