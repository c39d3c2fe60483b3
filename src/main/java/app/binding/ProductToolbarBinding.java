/*
 * Binds a collapsing toolbar layout to a ProductRecommendationViewModel. It shows the model's
 * title text and turns text auto sizing on or off from the model's empty-state flag. Four dirty
 * bits drive it: 1 for the title field, 2 for the empty-state field, 4 when setOrder() replaces
 * the model and 8 for invalidateAll(). executeBindings() re-reads a field only when its own bit, 4
 * or 8 is set, and registers it so that onFieldChange() can mark it dirty. It then writes the view
 * under the same mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.productlist.ProductRecommendationViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class ProductToolbarBinding extends ToolbarBinding2 {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.app_bar, 2);
        VIEW_ID_MAP.put(R.id.collapsing_toolbar, 3);
        VIEW_ID_MAP.put(R.id.toolbar, 4);
        VIEW_ID_MAP.put(R.id.product_list_container, 5);
    }

    public ProductToolbarBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
    }

    private ProductToolbarBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] mapBindings) {
        super(bindingComponent, root,
                (TextView) (mapBindings[1]),
                (Toolbar) (mapBindings[4]));

        ((CoordinatorLayout) (mapBindings[0])).setTag(null);
        title.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this) {
            if(mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this) {
            // Bit 8 is in both 0xd and 0xe, so a full refresh re-reads the title and the
            // empty-state flag.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId)
    {
        boolean changed = false;
        // Local ids 0 and 1 are the ids given to updateRegistration() for the title and
        // empty-state fields. fieldId 0 is what an ObservableField reports when its value is set.
        if(localFieldId != 0) {
            if(localFieldId != 1)
                return false;
            if(fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings()
    {
        String s;
        boolean flag;
        long l;
        ProductRecommendationViewModel productrecommendationviewmodel;
        synchronized (this){
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        productrecommendationviewmodel = viewModel;
        s = null;
        flag = false;
        // As an example, a new title sets only bit 1, so l is 1. Then 1 & 0xd is non-zero and the
        // title is re-read, while 1 & 0xe is 0 and auto sizing is left alone.
        if((l & 0xfL) != 0L) {
            if((l & 0xdL) != 0L) {
                androidx.databinding.ObservableField observablefield1;
                if(productrecommendationviewmodel != null)
                    observablefield1 = productrecommendationviewmodel.getTitle();
                else
                    observablefield1 = null;
                // Registering under id 0 attaches a listener to the current field, and registering
                // null when there is no model removes it.
                updateRegistration(0, observablefield1);
                if(observablefield1 != null)
                    s = (String)observablefield1.get();
                else
                    s = null;
            } else {
                s = null;
            }
            if((l & 0xeL) != 0L) {
                androidx.databinding.ObservableField observablefield;
                if(productrecommendationviewmodel != null)
                    observablefield = productrecommendationviewmodel.isEmptyState();
                else
                    observablefield = null;
                updateRegistration(1, observablefield);
                // safeUnbox turns a missing model, field or value into false.
                flag = ViewDataBinding.safeUnbox(observablefield != null ? (Boolean) observablefield.get() : null);
            }
        }
        if((l & 0xdL) != 0L)
            TextViewBindingAdapter.setText(title, s);
        if((l & 0xeL) != 0L)
            ViewExtensionsKt.setAutoSizeEnabled(title, flag);
    }

    @Override
    public final void setOrder(ProductRecommendationViewModel productrecommendationviewmodel)
    {
        viewModel = productrecommendationviewmodel;
        synchronized(this) {
            // Bit 4 is in both masks, so a new model rebinds the title and the auto size setting.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }
}
