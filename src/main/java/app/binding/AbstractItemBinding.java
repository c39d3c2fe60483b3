/*
 * Holds the state for an onboarding list item binding: an OnboardingCategory, an
 * OnboardingViewModel and one label TextView. Subclasses implement setItem and setState, and the
 * getters return whatever was last stored in mItem and mState.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.color.OnboardingCategory;
import app.model.size.OnboardingViewModel;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    // variables
    public OnboardingCategory mItem;
    public OnboardingViewModel mState;
    // views
    public final TextView mLabelText;

    static {
        DEFAULT_ID = 0;
    }

    public AbstractItemBinding(Object _bindingComponent, View _root,
        TextView labelText
    ) {
        // No observable-field slots are reserved, so this binding has nowhere to register an
        // observable.
        super(_bindingComponent, _root, 0);
        this.mLabelText = labelText;
    }

    public abstract void setItem(OnboardingCategory item);

    public OnboardingCategory getItem() {
        return mItem;
    }

    public abstract void setState(OnboardingViewModel state);

    public OnboardingViewModel getState() {
        return mState;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // This always returns false, so values arrive only through setItem and setState.
        return false;
    }
}
