/*
 * Binds a SubTitleData state to one text view. setState stores the state, sets bit 1 and requests
 * a rebind; executeBindings then sets the text, the colour and the visibility together. The colour
 * comes from the state's colour resource when it is non-zero, and the view is hidden with an
 * animation when the text is empty.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.cms.model.SubTitleData;
import androidx.core.content.ContextCompat;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class TitleBinding extends TextStateBinding {

    /**
     * Bit 1 marks a new state and bit 2 a full invalidation; mask 3 in executeBindings reacts to
     * either.
     */
    public long mDirtyFlags = -1L;

    public TitleBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private TitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setState(SubTitleData state) {
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubTitleData state = this.state;
        String stateText = null;
        Integer stateColorRes = null;
        boolean textEmpty = false;
        int textColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null state leaves text and colour null, so the current text colour is kept,
            // textEmpty stays false and the view is made visible.
            if (state != null) {
                // read state.text
                stateText = state.getText();
                // read state.colorRes
                stateColorRes = state.getColor();
            }


            // read state.text.empty
            if (stateText != null) {
                // Only a non-null empty string hides the view: text "" gives textEmpty true and
                // visibility false, while null text keeps textEmpty false.
                textEmpty = stateText.isEmpty();
            }
            // read safeUnbox(state.colorRes)
            int safeUnboxStateColorRes = safeUnbox(stateColorRes);
            // A null colour unboxes to 0, which keeps the view's current colour.
            textColor = safeUnboxStateColorRes != 0 ? ContextCompat.getColor(getRoot().getContext(), safeUnboxStateColorRes) : this.textView.getCurrentTextColor();


        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.textView, stateText);

            this.textView.setTextColor(textColor);
            ViewExtensionsKt.animateVisibility(this.textView, !textEmpty, null, null);
        }
    }
}
