/*
 * Binds a filter header layout with no variables. On a full rebind it disables and greys the
 * title, shows a results-count string formatted with the fixed number 1, and hides the progress
 * bar. The constructor maps eleven slots, clears the tags on the four bound views and calls
 * invalidateAll. invalidateAll is the only method that sets the single dirty bit, so
 * executeBindings does this work once per invalidate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class FilterBinding2 extends LoadingBinding2 {
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.headerView, 4);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.title, 5);
        VIEW_IDS.put(R.id.section, 6);
        VIEW_IDS.put(R.id.divider, 7);
        VIEW_IDS.put(R.id.bottomView, 8);
        VIEW_IDS.put(R.id.filterApply, 9);
        VIEW_IDS.put(R.id.snackbarView, 10);
    }

    public long dirtyFlags = -1;

    public FilterBinding2(View view, DataBindingComponent bindingComponent) {
        // Slots 0 to 3 are the tagged views passed to the superclass; slots 4 to 10 are the
        // id-only views listed in VIEW_IDS.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, VIEW_IDS));
    }

    private FilterBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1], (ConstraintLayout) bindings[0],
                (TextView) bindings[2], (ProgressBar) bindings[3]);
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so these fixed values are applied again each time
        // the binding is invalidated, undoing any change made to these views in between.
        if ((dirtyFlags & 1) != 0) {
            this.titleText.setEnabled(false);
            TextView titleText = this.titleText;
            titleText.setTextColor(ViewDataBinding.getColorFromResource(titleText, R.color.tertiary_gray_150));
            TextView subtitleText = this.subtitleText;
            TextViewBindingAdapter.setText(subtitleText,
                    subtitleText.getResources().getString(R.string.text_search_result_num, Integer.valueOf(1)));
            ViewExtensionsKt.animateVisibility(this.progressBar, false, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object data, int state) {
        return false;
    }
}
