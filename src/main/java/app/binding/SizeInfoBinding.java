/*
 * Base binding for six text labels controlled by two Boolean flags and a size label string.
 * Passing 0 to the superclass reserves no observable slots, so values arrive only through the
 * setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SizeInfoBinding extends ViewDataBinding {

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final TextView label5;

    public final TextView label6;

    /**
     * Boxed flags, so null is possible alongside true and false.
     */
    public Boolean priceFlag;

    public Boolean saleFlag;

    public String sizeLabel;

    public SizeInfoBinding(Object _bindingComponent, View _root,
                           TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView label6) {
        super(_bindingComponent, _root, 0);
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }

    public abstract void setPriceFlag(Boolean priceFlag);

    public abstract void setSaleFlag(Boolean saleFlag);

    public abstract void setSizeLabel(String sizeLabel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Rejects every id, so the flags and label are set only through their setters.
        return false;
    }
}
