/*
 * Binds a catalogue tile from five inputs: an image-plus-text item, a home view model, selected
 * and loading flags and a navigation target. Setters record a dirty bit (item 0x1, view model 0x2,
 * selected 0x4, loading 0x8, info 0x10) and request a rebind; invalidateAll sets 0x20.
 * executeBindings snapshots and clears the flags, derives texts, colours, spacings and
 * visibilities per group, then writes them to the views. Taps on the clickable root go through a
 * ClickAdapter to onItemClick, which forwards the current info to the view model.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.catalogue.binding.ClickAdapter;
import app.cms.model.NavigationData;
import app.cms.model.NewImagePlusTextData;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public final class ProductItemBinding15 extends ProductDetailBinding7 implements ClickAdapter.ClickListener {

  public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

  static {
    // Guideline and text container take slots 9 and 10; slots 0 to 8 are the root, the clickable
    // root and the seven views cast in the private constructor.
    VIEW_INDEX_MAP.put(R.id.vertical_guideline, 9);
    VIEW_INDEX_MAP.put(R.id.text_info_container, 10);
  }

  public final ConstraintLayout container;
  public final ConstraintLayout clickableRoot;
  /**
   * Single ClickAdapter with id 1 that calls back onItemClick on this binding.
   */
  public final ClickAdapter clickListener;

  /**
   * Flags marking which bound fields changed since the last binding pass.
   */
  public long dirtyFlags = -1L;

  public ProductItemBinding15(View view, DataBindingComponent bindingComponent) {
    // Eleven slots cover indices 0 through 10.
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, VIEW_INDEX_MAP));
  }

  private ProductItemBinding15(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, view, (TextView) bindings[5], (ImageView) bindings[2], (TextView) bindings[4],
        (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[7]);
    LinearLayout textInfoContainer = (LinearLayout) bindings[10];
    Guideline verticalGuideline = (Guideline) bindings[9];
    this.subtitleView.setTag(null);
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.badgeView.setTag(null);
    this.stockView.setTag(null);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.clickableRoot = (ConstraintLayout) bindings[1];
    this.clickableRoot.setTag(null);
    this.oldPriceView.setTag(null);
    this.priceView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // listeners
    clickListener = new ClickAdapter(this, 1);
    // Sets 0x20 so the first pass writes every view and attaches clickListener to the clickable
    // root.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void onItemClick(View view, int position) {
    // localize variables for thread safety
    // viewModel
    final HomeViewModel viewModel = this.viewModel;
    // info
    final NavigationData info = this.info;
    // viewModel != null
    final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

    // A null view model makes the tap a no-op; a null info is still forwarded.
    if (viewModelJavaLangObjectNull) {
      viewModel.onViewMoreClicked(info);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
    // No observable fields are registered, so every change notification is declined.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void setInfo(NavigationData Info) {
    this.info = Info;
    synchronized(this) {
      // No mask in executeBindings includes 0x10, so a new info changes nothing on screen; it is
      // read only when the tile is tapped.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(25);
    requestRebind();
  }

  @Override
  public void setLoading(Boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(59);
    requestRebind();
  }

  @Override
  public void setItem(NewImagePlusTextData Item) {
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(74);
    requestRebind();
  }

  @Override
  public void setSelected(Boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(133);
    requestRebind();
  }

  @Override
  public void setViewModel(HomeViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(160);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock, so setters called during this pass set fresh bits for the
    // next one instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    final NewImagePlusTextData item = this.item;
    final HomeViewModel viewModel = this.viewModel;
    final Boolean selected = this.selected;
    final Boolean loading = this.loading;
    // item (0x1) or initial pass (0x20)
    long itemDirty = dirtyFlags & 0x21L;
    String itemNumber;
    boolean bgColorVisible;
    float itemNumberSpacing;
    String badge;
    float priceSpacing;
    boolean badgeVisible;
    boolean regularPriceVisible;
    int badgeColor;
    int priceColor;
    boolean itemNumberVisible;
    String photoUrl;
    String bgColor;
    String title;
    // Runs on item changes or full passes; otherwise the item-derived locals get defaults, and the
    // view writes below test the same 0x21 mask so those defaults are never applied.
    if (itemDirty != 0L) {
      Integer badgeColorRes;
      String specialPrice;
      Integer priceColorRes;
      String regularPrice;
      if (item != null) {
        photoUrl = item.photoUrl;
        badgeColorRes = item.badgeColor;
        specialPrice = item.specialPrice;
        bgColor = item.bgColor;
        priceColorRes = item.getPriceColor();
        title = item.getTitle();
        badge = item.badge;
        itemNumber = item.itemNumber;
        regularPrice = item.regularPrice;
      } else {
        regularPrice = null;
        priceColorRes = null;
        title = null;
        badge = null;
        itemNumber = null;
        bgColor = null;
        photoUrl = null;
        badgeColorRes = null;
        specialPrice = null;
      }
      // Null colour ids unbox to 0, which keeps the view's current colour.
      int badgeColorId = ViewDataBinding.safeUnbox(badgeColorRes);
      int priceColorId = ViewDataBinding.safeUnbox(priceColorRes);
      // A null string counts as not empty here, so only an explicit "" hides its view; with no
      // item at all, subtitle, badge, stock and old price stay visible.
      boolean specialPriceEmpty = specialPrice != null ? specialPrice.isEmpty() : false;
      boolean bgColorEmpty = bgColor != null ? bgColor.isEmpty() : false;
      boolean badgeEmpty = badge != null ? badge.isEmpty() : false;
      boolean itemNumberEmpty = itemNumber != null ? itemNumber.isEmpty() : false;
      boolean regularPriceEmpty;
      if (regularPrice != null) {
        regularPriceEmpty = regularPrice.isEmpty();
      } else {
        regularPriceEmpty = false;
      }
      badgeColor = badgeColorId != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), badgeColorId) : this.badgeView.getCurrentTextColor();
      // Old price and price share this colour, falling back to the price view's current text
      // colour when the id is 0.
      priceColor = priceColorId != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), priceColorId) : this.priceView.getCurrentTextColor();
      boolean specialPriceVisible = !specialPriceEmpty;
      bgColorVisible = !bgColorEmpty;
      badgeVisible = !badgeEmpty;
      itemNumberVisible = !itemNumberEmpty;
      regularPriceVisible = !regularPriceEmpty;
      if (itemDirty != 0L) {
        dirtyFlags |= specialPriceVisible ? 0x800L : 0x400L;
      }
      if ((dirtyFlags & 0x21L) != 0L) {
        dirtyFlags |= badgeVisible ? 0x200L : 0x100L;
      }
      Resources resources;
      int spacingRes;
      // Example: specialPrice "" gives a no_spacer start margin on the price; any other value,
      // including null, gives xxs_spacing.
      if (specialPriceVisible) {
        resources = this.priceView.getResources();
        spacingRes = R.dimen.xxs_spacing;
      } else {
        resources = this.priceView.getResources();
        spacingRes = R.dimen.no_spacer;
      }
      priceSpacing = resources.getDimension(spacingRes);
      // The stock line gets an xxs_spacing top margin when a badge shows and no_space otherwise.
      if (badgeVisible) {
        itemNumberSpacing = this.stockView.getResources().getDimension(R.dimen.xxs_spacing);
      } else {
        itemNumberSpacing = this.stockView.getResources().getDimension(R.dimen.no_space);
      }
    } else {
      itemNumberSpacing = 0.0F;
      itemNumberVisible = false;
      priceColor = 0;
      badgeColor = 0;
      itemNumber = null;
      badgeVisible = false;
      title = null;
      bgColor = null;
      badge = null;
      bgColorVisible = false;
      photoUrl = null;
      priceSpacing = 0.0F;
      regularPriceVisible = false;
    }
    boolean fontPaddingEnabled;
    // Font padding follows the view model's feature flag on view-model (0x2) or full passes; a
    // null view model gives false.
    if ((dirtyFlags & 0x22L) != 0L && viewModel != null) {
      fontPaddingEnabled = viewModel.getHasFeatureFlag();
    } else {
      fontPaddingEnabled = false;
    }
    boolean priceVisible;
    if ((dirtyFlags & 0x24L) != 0L) {
      // priceVisible comes straight from selected; null means hidden.
      priceVisible = ViewDataBinding.safeUnbox(selected);
    } else {
      priceVisible = false;
    }
    // 0x28 joins loading (0x8) with the full-pass bit.
    long loadingDirty = dirtyFlags & 0x28L;
    float containerSpacing;
    if (loadingDirty != 0L) {
      // Example: loading null unboxes to false and yields the l_spacing bottom padding; true
      // yields no_space.
      boolean isLoading = ViewDataBinding.safeUnbox(loading);
      if (loadingDirty != 0L) {
        dirtyFlags |= isLoading ? 0x80L : 0x40L;
      }
      if (isLoading) {
        containerSpacing = this.container.getResources().getDimension(R.dimen.no_space);
      } else {
        containerSpacing = this.container.getResources().getDimension(R.dimen.l_spacing);
      }
    } else {
      containerSpacing = 0.0F;
    }
    // Every item-derived view is rewritten together, even if only one item field differs.
    if ((dirtyFlags & 0x21L) != 0L) {
      // The subtitle shows the item's bgColor string as its text and hides only when that string
      // is empty.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, bgColor);
      ViewExtensionsKt.animateVisibility(this.subtitleView, bgColorVisible, null, null);
      ViewExtensionsKt.loadImage(this.iconView, photoUrl, false, null, false, false, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeView, badge);
      this.badgeView.setTextColor(badgeColor);
      ViewExtensionsKt.animateVisibility(this.badgeView, badgeVisible, null, null);
      ViewExtensionsKt.setMarginTop(this.stockView, itemNumberSpacing);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockView, itemNumber);
      ViewExtensionsKt.animateVisibility(this.stockView, itemNumberVisible, null, null);
      this.oldPriceView.setTextColor(priceColor);
      // Old price visibility depends only on regularPrice being non-empty; its text is not set in
      // this class.
      ViewExtensionsKt.animateVisibility(this.oldPriceView, regularPriceVisible, null, null);
      ViewExtensionsKt.setMarginStart2(this.priceView, priceSpacing);
      this.priceView.setTextColor(priceColor);
    }
    if ((dirtyFlags & 0x22L) != 0L) {
      // All four price and info text views switch font padding together.
      this.badgeView.setIncludeFontPadding(fontPaddingEnabled);
      this.stockView.setIncludeFontPadding(fontPaddingEnabled);
      this.oldPriceView.setIncludeFontPadding(fontPaddingEnabled);
      this.priceView.setIncludeFontPadding(fontPaddingEnabled);
    }
    if ((dirtyFlags & 0x28L) != 0L) {
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.container, containerSpacing);
    }
    if ((dirtyFlags & 0x20L) != 0L) {
      // Attached only on full passes; the listener object is a final field and never changes.
      this.clickableRoot.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x24L) != 0L) {
      // Price visibility follows selected (0x4) or a full pass.
      ViewExtensionsKt.animateVisibility(this.priceView, priceVisible, null, null);
    }
  }
}
