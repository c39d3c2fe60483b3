/*
 * Binds the empty-state header of a product list search: a title, a subtitle and an included label
 * layout, driven by a BaseProductListPresenter and an expanded flag. The presenter's showEmptyView
 * is observed as field 0, so its changes set dirty bit 1 through onFieldChange, just as setSection
 * sets bit 2 and setExpanded sets bit 4. executeBindings derives the title visibility and the
 * subtitle from that flag, passes the presenter and the inverted flag to the included binding,
 * then runs it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import productlist.BaseProductListPresenter;

public final class ProductListSearchBinding2 extends AbstractListBinding implements ClickAdapter.ClickListener {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;

    static {
        // Five slots: slot 0 is the root, which includes the label layout into slot 3. itemList is
        // mapped to slot 4 and gets no bound data, and slots 1 and 2 hold the two TextViews.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[] {"layout_product_list_search_by_other"}, new int[] {3}, new int[] {R.layout.layout_product_list_search_by_other});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.itemList, 4);
    }

    public final ItemLabelBinding includedBinding;

    public final ClickAdapter clickListener;

    public long dirtyFlags = -1L;

    public ProductListSearchBinding2(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 5, includedLayouts, viewIdMap));
    }

    private ProductListSearchBinding2(View root, DataBindingComponent component, Object[] bindings) {
        super(
            root,
            (TextView) bindings[2],
            (TextView) bindings[1],
            (RecyclerView) bindings[4],
            component
        );
        this.mTitleText.setTag(null);
        this.mSubtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.includedBinding = (ItemLabelBinding) bindings[3];
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding.
        if (this.includedBinding != null) {
            setContainedBinding(this.includedBinding);
        }
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        // A full rebind also invalidates the included layout, so both are redrawn together.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(View callbackArg_0, int callbackArg_1) {
        // With no presenter set, the click does nothing; otherwise the filters are cleared before
        // products are loaded again.
        BaseProductListPresenter section = mSection;

        if (section != null) {
            section.clearFilters();
            section.onLoadProducts(true, false);
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int fieldChangeFlags) {
        switch (fieldId) {
            case 0 :
                return onChangeSectionNoResultsState((ObservableBoolean) localFieldObject, fieldChangeFlags);
        }
        return false;
    }

    private boolean onChangeSectionNoResultsState(ObservableBoolean SectionNoResultsState, int fieldId) {
        // Only a change reported with id 0 sets bit 1 and returns true so a rebind is scheduled;
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setSection(BaseProductListPresenter Section) {
        this.mSection = Section;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(110);
        requestRebind();
    }

    @Override
    public final void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(123);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseProductListPresenter section = mSection;
        boolean expanded = mExpanded;
        ObservableBoolean sectionNoResults = null;
        String subtitle = null;
        boolean notExpanded = false;
        int titleVisibility;

        // Mask 0xb covers the observed flag, the presenter and a full rebind. updateRegistration
        // moves observation to the current presenter's showEmptyView and drops the old one when
        // the presenter changes or is null. Example: true gives a visible title and the
        // filter-no-results subtitle; false or no presenter hides the title and shows the
        // no-product-search-result subtitle.
        if ((dirtyFlags & 0xbL) != 0) {
            if (section != null) {
                sectionNoResults = section.getShowEmptyView();
            }
            this.updateRegistration(0, sectionNoResults);

            boolean noResults = (sectionNoResults != null) ? sectionNoResults.get() : false;
            if (noResults) {
                dirtyFlags |= 0x20L | 0x80L;
            }
            else {
                dirtyFlags |= 0x10L | 0x40L;
            }
            titleVisibility = noResults ? View.VISIBLE : View.GONE;
            subtitle = ((noResults) ? (this.mSubtitleText.getResources().getString(R.string.text_search_filter_no_results)) : (this.mSubtitleText.getResources().getString(R.string.text_search_no_product_search_result)));
        } else {
            // This value is never applied, since setVisibility runs only under the same 0xb mask.
            titleVisibility = 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            notExpanded = !(expanded);
        }

        if ((dirtyFlags & 0x8L) != 0) {
            this.mTitleText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.mTitleText.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.mSubtitleText, subtitle);
        }
        // The presenter reaches the included layout only when it changed or on a full rebind
        // (0xa). The visibility uses the expanded or full-rebind bits (0xc), so the label shows
        // while not expanded.
        if ((dirtyFlags & 0xaL) != 0) {
            includedBinding.setModel(section);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            includedBinding.setVisible(notExpanded);
        }
        // Runs the included binding now so it reflects the values just set.
        executeBindingsOn(includedBinding);
    }
}
