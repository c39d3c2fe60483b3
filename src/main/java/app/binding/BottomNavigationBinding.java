/*
 * Binds a bottom navigation bar to a GlobalNavViewModel. Two check boxes act as the home and
 * membership tabs, an image button opens search, and an included search-bar layout receives the
 * same view model. Clicks go through three ClickAdapter ids into onItemClick, which calls
 * onTabSelected or emits on the search stream. The selected-tab observable decides which check box
 * is checked, while tags and click listeners are set only on a full invalidation. The included
 * binding is invalidated, checked for pending work and executed together with this one.
 */
package app.binding;

import app.util.AppSettings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import app.settings.NavigationTab;
import app.settings.SingletonHolder;

import app.catalogue.binding.ClickAdapter;

import com.dorritor.ja.catalogue.R;

import home.GlobalNavViewModel;


public final class BottomNavigationBinding extends BaseSearchBinding implements ClickAdapter.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view at slot 1 includes layout_bottom_search_bar, whose binding goes to slot 5 of
        // the 9-slot array. The ids mapped below take slots 6 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"layout_bottom_search_bar"}, new int[] {5}, new int[] {R.layout.layout_bottom_search_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_shadow, 6);
        sViewsWithIds.put(R.id.layout_bottom_background, 7);
        sViewsWithIds.put(R.id.bottom_navigation_menu, 8);
    }
    /**
     * Flag bits: 0x1 selected tab observable, 0x2 included binding changed, 0x4 new view model,
     * 0x8 full invalidation. It starts at -1 and is replaced by 0x8 in the constructor.
     */
    public long dirtyFlags = -1L;
    public final ClickAdapter searchClickListener;
    public final ClickAdapter membershipClickListener;
    public final ClickAdapter homeClickListener;

    public BottomNavigationBinding(DataBindingComponent bindingComponent, View root) {
        // Passing sIncludes makes mapBindings put the included layout's binding in slot 5 instead
        // of a plain view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BottomNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (RelativeLayout) bindings[0],
                (LinearLayout) bindings[1],
                (ProductListBaseBinding) bindings[5],
                (AppCompatCheckBox) bindings[2],
                (AppCompatCheckBox) bindings[4],
                (ImageButton) bindings[3]);
        // mapped views that the binding does not keep
        ConstraintLayout bottomNavigationMenu = (ConstraintLayout) bindings[8];
        View bottomBackground = (View) bindings[7];
        View shadowView = (View) bindings[6];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        // Registers the included binding as contained by this one. The step is skipped when slot 5
        // held no binding.
        ViewDataBinding binding = this.toolbarView;
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.searchClickListener = new ClickAdapter(this, 2);
        this.membershipClickListener = new ClickAdapter(this, 3);
        this.homeClickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so callers get one answer for both
        // bindings.
        if (toolbarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full refresh reaches the search bar.
        toolbarView.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Ids match the adapters: 1 home check box, 2 search button, 3 membership check box. A
        // null view model drops the tap, and the clicked view is passed on to onTabSelected with
        // the matching tab.
        switch(position) {
            case 1: {
                GlobalNavViewModel viewModel = this.mDataModel;
                boolean javaLangObjectNull = false;
                javaLangObjectNull = (viewModel) != (null);
                if (javaLangObjectNull) {
                    viewModel.onTabSelected(NavigationTab.HOME, view);
                }
                break;
            }
            case 2: {
                GlobalNavViewModel viewModel = this.mDataModel;
                boolean javaLangObjectNull = false;
                javaLangObjectNull = (viewModel) != (null);
                if (javaLangObjectNull) {
                    viewModel.getSearchOpened().emit(SingletonHolder.INSTANCE);
                }
                break;
            }
            case 3: {
                GlobalNavViewModel viewModel = this.mDataModel;
                boolean javaLangObjectNull = false;
                javaLangObjectNull = (viewModel) != (null);
                if (javaLangObjectNull) {
                    viewModel.onTabSelected(NavigationTab.MEMBERSHIP, view);
                }
                break;
            }
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the selected-tab observable registered in executeBindings, and slot 1 is the
        // included binding. Each returns true only for fieldId 0, after marking its bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTab((ObservableField) object, fieldId);
            case 1 :
                return onChangeInclude((ProductListBaseBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of every property
    private boolean onChangeViewModelSelectedTab(ObservableField ViewModelSelectedTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(ProductListBaseBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setDataModel(GlobalNavViewModel GlobalNavViewModel) {
        // Bit 0x4 falls inside both the 0xd and 0xc masks. On the next pass, the new model's
        // selected tab is re-registered and the model is handed to the included binding.
        this.mDataModel = GlobalNavViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so changes made during the pass set fresh bits for
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GlobalNavViewModel viewModel = this.mDataModel;
        // Tab tags come from NavigationTab.getTag and are set only on a full invalidation (0x8).
        long tagsDirty = dirtyFlags & 0x8L;
        NavigationTab viewModelSelectedTabGet = null;
        String membershipTabGetTag;
        String homeTabGetTag;
        if (tagsDirty != 0) {
            membershipTabGetTag = NavigationTab.MEMBERSHIP.getTag();
            homeTabGetTag = NavigationTab.HOME.getTag();
        } else {
            membershipTabGetTag = null;
            homeTabGetTag = null;
        }
        // 0xd means selected tab, new model or full invalidation.
        long selectedTabDirty = dirtyFlags & 0xdL;
        boolean viewModelSelectedTabBoolean = false;
        boolean viewModelSelectedTabAppCatalogueSettingsNavigationTabMEMBERSHIP;
        if (selectedTabDirty != 0) {
            ObservableField viewModelSelectedTab;
            if (viewModel != null) {
                viewModelSelectedTab = viewModel.getSelectedTab();
            } else {
                viewModelSelectedTab = null;
            }
            updateRegistration(0, viewModelSelectedTab);
            if (viewModelSelectedTab != null) {
                viewModelSelectedTabGet = (NavigationTab) viewModelSelectedTab.get();
            }
            // Example: a selected tab of MEMBERSHIP gives first false and second true, and HOME
            // gives the reverse. A null or any other tab leaves both false.
            viewModelSelectedTabAppCatalogueSettingsNavigationTabMEMBERSHIP = (viewModelSelectedTabGet) == (NavigationTab.MEMBERSHIP);
            if (viewModelSelectedTabGet == NavigationTab.HOME) {
                viewModelSelectedTabBoolean = true;
            }
        } else {
            viewModelSelectedTabAppCatalogueSettingsNavigationTabMEMBERSHIP = false;
        }
        // 0xc means new model or full invalidation. The included binding gets the same
        // GlobalNavViewModel through setSortViewModel.
        if ((dirtyFlags & 0xcL) != 0) {
            toolbarView.setSortViewModel(viewModel);
        }
        if (tagsDirty != 0) {
            // Each check box gets its tab's tag and its click adapter. The search button's
            // listener goes through AppSettings.setClickListener.
            this.firstCheckBox.setTag(homeTabGetTag);
            this.firstCheckBox.setOnClickListener(homeClickListener);
            this.secondCheckBox.setTag(membershipTabGetTag);
            this.secondCheckBox.setOnClickListener(membershipClickListener);
            AppSettings.setClickListener(this.actionButton, searchClickListener);
        }
        if (selectedTabDirty != 0) {
            BindingAdapters.setChecked(this.firstCheckBox, viewModelSelectedTabBoolean);
            BindingAdapters.setChecked(this.secondCheckBox, viewModelSelectedTabAppCatalogueSettingsNavigationTabMEMBERSHIP);
        }
        // Runs the included binding's pending work after this binding's own views are updated.
        executeBindingsOn(toolbarView);
    }

}
