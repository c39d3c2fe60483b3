/*
 * Holds the views of a filter sections layout that has no bound expressions. The constructor maps
 * six slots from the root, passes slots 1 to 5 to the parent class and clears the tag on slot 0.
 * executeBindings() only clears the dirty flags. Until that first pass runs, hasPendingBindings()
 * reports true, because invalidateAll() leaves bit 1 set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

public final class FilterSectionsBinding extends ContentBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.headerView, 1);
        VIEW_ID_MAP.put(com.dorritor.ja.catalogue.R.id.title, 2);
        VIEW_ID_MAP.put(R.id.sections_layout, 3);
        VIEW_ID_MAP.put(R.id.sections, 4);
        VIEW_ID_MAP.put(R.id.apply, 5);
    }

    public FilterSectionsBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
    }

    private FilterSectionsBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] mapBindings) {
        // Every slot passed here is filled through VIEW_ID_MAP, so the parent's container is the
        // view with id headerView and its recyclerView is the view with id sections.
        super(bindingComponent, root,
          (Button) mapBindings[5], // action
          (ConstraintLayout) mapBindings[1], // container
          (RecyclerView) mapBindings[4], // recyclerView
          (ConstraintLayout) mapBindings[3], // sectionsLayout
          (TextView) mapBindings[2] // title
          );

        ((ConstraintLayout) (mapBindings[0])).setTag(null);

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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId)
    {
        return false;
    }

    @Override
    public final void executeBindings()
    {
        // Clearing the flags is the whole pass, because no view takes a bound value.
        synchronized (this){
            mDirtyFlags = 0L;
            return;
        }
    }
}
