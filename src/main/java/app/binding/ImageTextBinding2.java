/*
 * Abstract base exposing an icon view and a label view together with three variables, an item, a
 * state and a title, that subclasses fill through typed setters. setVariable rejects every id by
 * returning false, so values reach the binding only through those setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.color.OnboardingFashionTaste;
import app.model.size.OnboardingViewModel;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;
    public OnboardingFashionTaste item;
    public OnboardingViewModel state;
    public String title;

    public abstract void setItem(OnboardingFashionTaste onboardingFashionTaste);

    public abstract void setState(OnboardingViewModel onboardingViewModel);

    public abstract void setTitle(String str);

    public ImageTextBinding2(Object obj, View view, ImageView imageView, TextView textView) {
        // The trailing 0 means no observable fields are tracked.
        super(obj, view, 0);
        this.icon = imageView;
        this.label = textView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
