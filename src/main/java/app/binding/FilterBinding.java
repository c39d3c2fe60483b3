/*
 * Binds a filter screen layout whose bound values are all fixed. A full refresh enables the title,
 * colors it from a resource, fills the subtitle with a result-count string formatted for the
 * number 1 and hides the progress bar. The public constructor has ViewDataBinding.mapBindings
 * collect ten view slots from the root, and the private one hands slots 0 to 3 to the parent
 * class. Dirty state is a single bit in mDirtyFlags: invalidateAll() sets it during construction,
 * and executeBindings() clears it under the lock before writing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class FilterBinding extends ProgressBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Views found by these ids fill slots 4 to 9 of the array returned by mapBindings.
        VIEW_ID_MAP.put(R.id.headerView, 4);
        VIEW_ID_MAP.put(com.dorritor.ja.catalogue.R.id.title, 5);
        VIEW_ID_MAP.put(R.id.sections, 6);
        VIEW_ID_MAP.put(R.id.bottomView, 7);
        VIEW_ID_MAP.put(R.id.filterApply, 8);
        VIEW_ID_MAP.put(R.id.snackbarView, 9);
    }

    public FilterBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_ID_MAP));
    }

    private FilterBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] mapBindings) {
        super(root,
              (ProgressBar) mapBindings[3],
              (TextView) mapBindings[1], // title
              (TextView) mapBindings[2], // subtitle
              (ConstraintLayout) mapBindings[0], // container
              bindingComponent
        );

        // These views are now held in fields, so the tags that located them are cleared.
        title.setTag(null);
        container.setTag(null);
        subtitle.setTag(null);
        progressBar.setTag(null);

        // Storing the binding on the root lets it be found from the view later, and
        // invalidateAll() then schedules the first pass.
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
        // No observable field is registered here, so a change is never reported as dirty.
        return false;
    }

    @Override
    public final void executeBindings()
    {
        long l;
        synchronized (this){
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // These values run only on the first pass or after invalidateAll(), because b0 never sets a dirty bit.
        if((l & 1L) != 0L) {
            title.setEnabled(true);
            TextView titleView = title;
            titleView.setTextColor(ViewDataBinding.getColorFromResource(titleView, R.color.tertiary_gray_150));
            TextView subtitleView = subtitle;
            TextViewBindingAdapter.setText(subtitleView, subtitleView.getResources().getString(R.string.text_search_result_num, Integer.valueOf(1)));
            ViewExtensionsKt.animateVisibility(progressBar, false, null, null);
        }
    }
}
