/*
 * Binds a home block of five images split across a top and a bottom container, showing slots
 * according to the section's banner count and forwarding taps to the view model. Setters store the
 * section, the navigation items and the view model, set a dirty bit and request a rebind.
 * executeBindings reads only the section to decide visibility and attaches the five click
 * listeners on a full rebind. Each click routes by its source id to one fixed index of items.
 * Which slots show is therefore decided by the banner list, while what a tap opens comes from the
 * separate items list, so the two lists must line up.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

import app.catalogue.binding.ClickAdapter;
import app.cms.model.CmsBannerCollectionData;
import app.cms.model.CmsBannerData;
import app.cms.model.NavigationData;

import java.util.List;

public final class HomeShortcutsBinding extends HomeSectionBinding3 implements ClickAdapter.ClickListener {

    // dirty flag
    public long mDirtyFlags = -1L;
    /**
     * Each adapter's name matches its source id. executeBindings pairs them with images as right
     * 1, top 2, bottom 3, left 4 and centre 5.
     */
    public final ClickAdapter mClickListener2;
    public final ClickAdapter mClickListener5;
    public final ClickAdapter mClickListener3;
    public final ClickAdapter mClickListener1;
    public final ClickAdapter mClickListener4;

    public HomeShortcutsBinding(View root, DataBindingComponent bindingComponent) {
        // Slot 0 is the root. Slots 1, 3, 4, 6 and 7 hold images, and slots 2 and 5 hold the
        // LinearLayout containers.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private HomeShortcutsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            );
        this.imageLeft.setTag(null);
        this.imageCenter.setTag(null);
        this.imageRight.setTag(null);
        this.imageTop.setTag(null);
        this.imageBottom.setTag(null);
        this.containerTop.setTag(null);
        this.containerBottom.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mClickListener2 = new ClickAdapter(this, 2);
        mClickListener5 = new ClickAdapter(this, 5);
        mClickListener3 = new ClickAdapter(this, 3);
        mClickListener1 = new ClickAdapter(this, 1);
        mClickListener4 = new ClickAdapter(this, 4);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. The setters use 0x1 for section, 0x2 for items and
                // 0x4 for view model.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Callback Functions
    @Override
    public final void onItemClick(View callbackArg_0, int sourceId) {
        switch(sourceId) {
            // Source 1 comes from imageRight and opens items.get(0).
            case 1 : {
                // Items
                List<NavigationData> items = this.items;
                // viewModel
                HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // items != null
                boolean itemsJavaLangObjectNull = false;
                // viewModel != null && items != null
                boolean viewModelJavaLangObjectNullItemsJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemsJavaLangObjectNull = (items) != (null);
                viewModelJavaLangObjectNullItemsJavaLangObjectNull = (viewModelJavaLangObjectNull) && (itemsJavaLangObjectNull);

                // If either the view model or the list is null, the tap does nothing. A set list
                // must reach the case's index for List.get to succeed.
                if (viewModelJavaLangObjectNullItemsJavaLangObjectNull) {
                    // viewModel.onViewMoreClicked(items.get(0))
                    viewModel.onViewMoreClicked(items.get(0));
                }
                break;
            }
            // Source 2 comes from imageTop and opens items.get(1), so the list needs at least two
            // entries.
            case 2 : {
                // Items
                List<NavigationData> items = this.items;
                // viewModel
                HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // items != null
                boolean itemsJavaLangObjectNull = false;
                // viewModel != null && items != null
                boolean viewModelJavaLangObjectNullItemsJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemsJavaLangObjectNull = (items) != (null);
                viewModelJavaLangObjectNullItemsJavaLangObjectNull = (viewModelJavaLangObjectNull) && (itemsJavaLangObjectNull);

                if (viewModelJavaLangObjectNullItemsJavaLangObjectNull) {
                    // viewModel.onViewMoreClicked(items.get(1))
                    viewModel.onViewMoreClicked(items.get(1));
                }
                break;
            }
            // Source 3 comes from imageBottom and opens items.get(2).
            case 3 : {
                // Items
                List<NavigationData> items = this.items;
                // viewModel
                HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // items != null
                boolean itemsJavaLangObjectNull = false;
                // viewModel != null && items != null
                boolean viewModelJavaLangObjectNullItemsJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemsJavaLangObjectNull = (items) != (null);
                viewModelJavaLangObjectNullItemsJavaLangObjectNull = (viewModelJavaLangObjectNull) && (itemsJavaLangObjectNull);

                if (viewModelJavaLangObjectNullItemsJavaLangObjectNull) {
                    // viewModel.onViewMoreClicked(items.get(2))
                    viewModel.onViewMoreClicked(items.get(2));
                }
                break;
            }
            // Source 4 comes from imageLeft and opens items.get(3).
            case 4 : {
                // Items
                List<NavigationData> items = this.items;
                // viewModel
                HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // items != null
                boolean itemsJavaLangObjectNull = false;
                // viewModel != null && items != null
                boolean viewModelJavaLangObjectNullItemsJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemsJavaLangObjectNull = (items) != (null);
                viewModelJavaLangObjectNullItemsJavaLangObjectNull = (viewModelJavaLangObjectNull) && (itemsJavaLangObjectNull);

                if (viewModelJavaLangObjectNullItemsJavaLangObjectNull) {
                    // viewModel.onViewMoreClicked(items.get(3))
                    viewModel.onViewMoreClicked(items.get(3));
                }
                break;
            }
            // Source 5 comes from imageCenter and opens items.get(4), so all five entries are
            // needed for this tap.
            case 5 : {
                // Items
                List<NavigationData> items = this.items;
                // viewModel
                HomeViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // items != null
                boolean itemsJavaLangObjectNull = false;
                // viewModel != null && items != null
                boolean viewModelJavaLangObjectNullItemsJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemsJavaLangObjectNull = (items) != (null);
                viewModelJavaLangObjectNullItemsJavaLangObjectNull = (viewModelJavaLangObjectNull) && (itemsJavaLangObjectNull);

                if (viewModelJavaLangObjectNullItemsJavaLangObjectNull) {
                    // viewModel.onViewMoreClicked(items.get(4))
                    viewModel.onViewMoreClicked(items.get(4));
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    public final void setSection(CmsBannerCollectionData section) {
        // Only this setter's bit, together with the full-rebind bit, feeds the visibility updates
        // in executeBindings.
        this.sectionData = section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void setItems(List<NavigationData> items) {
        // Items are read only when a tap arrives, so this bit starts a rebind that changes no
        // view.
        this.items = items;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CmsBannerCollectionData section = sectionData;
        // 0x9 is the section bit or the full-rebind bit.
        long sectionFlags = dirtyFlags & 0x9L;
        boolean sectionDataBannersSize5;
        boolean sectionDataBannersSize3;
        boolean sectionDataBannersSize2;
        boolean sectionDataBannersSize4;

        if (sectionFlags != 0L) {
            List<CmsBannerData> sectionDataBanners;
            if (section != null) {
                    // read section.banners
                sectionDataBanners = section.getBanner();
            } else {
                sectionDataBanners = null;
            }
            int sectionDataBannersSize;
            if (sectionDataBanners != null) {
                    // read section.banners.size()
                sectionDataBannersSize = sectionDataBanners.size();
            } else {
                // A missing section or banner list counts as zero banners. That makes every "fewer
                // than" flag true and every "at least" flag false.
                sectionDataBannersSize = 0;
            }
            // For example, with three banners the flags come out as centre true (3 < 5), bottom
            // false (3 is not < 3), top-container true (3 >= 2) and bottom-container false (3 <
            // 4).
            sectionDataBannersSize5 = sectionDataBannersSize < 5;
            sectionDataBannersSize3 = sectionDataBannersSize < 3;
            sectionDataBannersSize2 = sectionDataBannersSize >= 2;
            sectionDataBannersSize4 = sectionDataBannersSize >= 4;
        } else {
            sectionDataBannersSize5 = false;
            sectionDataBannersSize3 = false;
            sectionDataBannersSize2 = false;
            sectionDataBannersSize4 = false;
        }
        // Listeners depend on no variable, so they are attached once per full rebind.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.imageLeft.setOnClickListener(mClickListener4);
            this.imageCenter.setOnClickListener(mClickListener5);
            this.imageRight.setOnClickListener(mClickListener1);
            this.imageTop.setOnClickListener(mClickListener2);
            this.imageBottom.setOnClickListener(mClickListener3);
        }
        if (sectionFlags != 0L) {
            // The two image flags go to setInvisible and the two container flags go to
            // animateVisibility, all in the same pass.
            ViewExtensionsKt.setInvisible(this.imageCenter, sectionDataBannersSize5);
            ViewExtensionsKt.setInvisible(this.imageBottom, sectionDataBannersSize3);
            ViewExtensionsKt.animateVisibility(this.containerTop, sectionDataBannersSize2, null, null);
            ViewExtensionsKt.animateVisibility(this.containerBottom, sectionDataBannersSize4, null, null);
        }
    }
}
