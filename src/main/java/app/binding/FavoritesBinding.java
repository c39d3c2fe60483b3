/*
 * Binds a wishlist screen's text view to a WishlistViewModel, taking its text colour from the
 * model's colour-resource field and its text from the model's message-resource field. setViewModel
 * sets bit 0x4. executeBindings registers listeners on both ObservableFields, so later changes
 * arrive through onFieldChange as bit 0x1 (colour) or bit 0x2 (message) and trigger another pass.
 * Full rebinds use bit 0x8. Slot 0 is the container, slot 1 the bound text view, and slots 2 to 4
 * the views listed in SPARSE_VIEWS.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.wishlist.WishlistViewModel;
import com.dorritor.ja.catalogue.R;
import androidx.core.content.ContextCompat;

public final class FavoritesBinding extends ProductListBinding3 {

    /**
     * Maps the title, shadow and favorites ids to slots 2, 3 and 4. Slots 0 and 1 come from
     * binding tags.
     */
    public static final SparseIntArray SPARSE_VIEWS;

    /**
     * The bits are 0x1 for a colour field change, 0x2 for a message field change, 0x4 for a new
     * view model and 0x8 for a full rebind.
     */
    public long dirtyFlags = -1L;

    public FavoritesBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, SPARSE_VIEWS));
    }

    // Builds the binding from the views mapped once out of the layout.
    private FavoritesBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        super(bindingComponent, root, (LinearLayout) views[0], (RecyclerView) views[4], (TextView) views[1]);
        View shadow = (View) views[3];
        TextView title = (TextView) views[2];
        container.setTag(null);
        titleView.setTag(null);
        root.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        switch (variableId) {
            case 0:
                // Local field ids 0 and 1 match the two updateRegistration calls in
                // executeBindings, for the colour field and the message field.
                return onChangeColorRes((androidx.databinding.ObservableField) variable ,fieldId);
            case 1:
                return onChangeMessageRes((androidx.databinding.ObservableField) variable ,fieldId);
            default:
                break;
        }
        return false;
    }

    /**
     * Only field id 0 counts as a change of the whole field. It sets bit 0x2 and returns true, so
     * the superclass schedules a rebind.
     */
    private boolean onChangeMessageRes(androidx.databinding.ObservableField variable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags = dirtyFlags | 0x2L;
                }
                return true;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Works the same way as the message handler, but sets bit 0x1 for the colour field.
     */
    private boolean onChangeColorRes(androidx.databinding.ObservableField variable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags = dirtyFlags | 0x1L;
                }
                return true;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        int messageRes = 0;
        int textColor;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        WishlistViewModel viewModel = this.viewModel;
        // 0xf matches any bit. Inside it, 0xd (colour, model or full rebind) selects the colour
        // path and 0xe (message, model or full rebind) selects the message path.
        if ((flags & 0xf) != 0) {
            if ((flags & 0xd) != 0) {
                androidx.databinding.ObservableField colorField = null;
                if (viewModel != null) {
                    colorField = viewModel.getColorRes();
                }
                // Registering under id 0 moves the listener from the previous model's field to the
                // current one, so only the current field can set bit 0x1.
                updateRegistration(0, colorField);
                // safeUnbox turns a missing field or a null value into 0. The colour id is
                // resolved against the root view's context.
                int colorId = ViewDataBinding.safeUnbox(colorField != null ? (Integer) colorField.get() : null);
                textColor = ContextCompat.getColor(getRoot().getContext(), colorId);
            } else {
                textColor = 0;
            }
            if ((flags & 0xe) != 0) {
                androidx.databinding.ObservableField messageField = null;
                if (viewModel != null) {
                    messageField = viewModel.getMessageRes();
                }
                // Registered under id 1, so a change to this field reaches onChangeMessageRes.
                updateRegistration(1, messageField);
                messageRes = ViewDataBinding.safeUnbox(messageField != null ? (Integer) messageField.get() : null);
            }
        } else {
            textColor = 0;
        }
        // For example, a colour-field change gives flags 0x1. 0x1 & 0xd is nonzero, so the colour
        // is applied again, while 0x1 & 0xe is 0, so the text is left alone.
        if ((flags & 0xd) != 0) {
            titleView.setTextColor(textColor);
        }
        if ((flags & 0xe) != 0) {
            // setText(int) treats messageRes as a string resource id, not as text.
            titleView.setText(messageRes);
        }
    }

    @Override
    public final void setViewModel(WishlistViewModel viewModel) {
        // The field is written before the bit is set, so the next pass reads the new model and
        // registers its fields.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x4L;
        }
        notifyPropertyChanged(0xa0);
        requestRebind();
    }

    static {
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.title, 0x2);
        SPARSE_VIEWS.put(com.dorritor.ja.catalogue.R.id.shadow, 0x3);
        SPARSE_VIEWS.put(com.dorritor.ja.catalogue.R.id.favorites, 0x4);
    }

}
