/*
 * Abstract binding that holds two TextViews plus a TitleData item and a Boolean flag, which
 * subclasses store through setItem and setFlag. setVariable rejects every id, so those setters are
 * the only way values reach the binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cms.model.TitleData;

public abstract class TextPairBinding2 extends ViewDataBinding {
    public TitleData item;
    public final TextView firstText;
    /**
     * Boxed, so besides true and false it can also be null.
     */
    public Boolean flag;
    public final TextView secondText;

    public TextPairBinding2(Object component, View view, TextView firstText, TextView secondText) {
        super(component, view, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setItem(TitleData item);

    public abstract void setFlag(Boolean flag);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
