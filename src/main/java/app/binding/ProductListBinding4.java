/*
 * Binds a product list screen's toolbar title to the presenter's title and loading observables.
 * setViewModel sets the view-model bit. executeBindings re-reads each observable and re-registers
 * it in its slot, so later changes come back through onFieldChange. It then updates the title text
 * or the title's auto-size mode. An observable change sets only its own bit, so the next pass
 * refreshes only the part it affects.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import app.productlist.ProductRecommendationListPresenter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProductListBinding4 extends ToolbarBinding4 {
  
  /**
   * Maps the app bar, collapsing toolbar, toolbar and list container ids to slots 2 to 5; the root
   * and title take slots 0 and 1.
   */
  public static final SparseIntArray viewIdMap;
  /**
   * Bits: 1 title observable, 2 loading observable, 4 view model, 8 full rebind; invalidateAll in
   * the constructor replaces the -1 start.
   */
  public long dirtyFlags = -1L;
  
  public ProductListBinding4(final View v, DataBindingComponent bindingComponent) {
    this(v, bindingComponent, mapBindings(bindingComponent, v, 6, null, viewIdMap));
  }
  
  // Receives the views mapped once by the public constructor.
  private ProductListBinding4(View v, DataBindingComponent bindingComponent, Object[] objArr) {
    super(bindingComponent, v, (TextView) objArr[1], (Toolbar) objArr[4]);
    AppBarLayout appBar = (AppBarLayout) objArr[2];
    CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) objArr[3];
    FrameLayout productListContainer = (FrameLayout) objArr[5];
    ((CoordinatorLayout) objArr[0]).setTag(null);
    titleText.setTag(null);
    v.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if(dirtyFlags != 0){
        return true;
      }
      return false;
    }
  }
  
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 8L;
    }
    requestRebind();
  }
  
  /**
   * i is the slot given to updateRegistration: 0 for the title and 1 for the loading observable;
   * no other slot is handled.
   */
  public final boolean onFieldChange(int i, Object input, int j) {
    switch(i){
      case 0:
      return onChangeTitleObservable((ObservableField)input, j);
      case 1:
      return onChangeLoadingObservable((ObservableField)input, j);
      default :
      return false;
    }
  }
  public void setViewModel(ProductRecommendationListPresenter viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 4L;
    }
    notifyPropertyChanged(160);
    requestRebind();
  }
  private boolean onChangeTitleObservable(ObservableField titleObservable, int i) {
    // ObservableField.set notifies with property id 0. Only that case marks the field dirty and
    // returns true, which lets the base class schedule a rebind.
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingObservable(ObservableField loadingObservable, int i) {
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    String titleObservableB = null;
    ProductRecommendationListPresenter viewModelR = this.viewModel;
    boolean autoSizeTitleBoolean = false;
    ObservableField titleObservable;
    ObservableField loadingObservable;
    Boolean loadingObservableB_androidDataBindingObservableAndroidBoolean;

    // When none of the four bits is set, both observable reads are skipped.
    if ((dirtyFlags & 0x0000000FL) != 0) {
      // Mask 0xD is title, view model or full rebind. A loading change alone gives 2, and 2 & 0xD
      // = 0, so the title observable is neither read nor re-registered.
      if ((dirtyFlags & 0x0000000DL) != 0) {
        if (viewModelR != null) {
          titleObservable = viewModelR.getTitleObservable();
        } else {
          titleObservable = null;
        }
        // Re-registering on each pass moves the listener to the current view model's observable. A
        // null unregisters the old one, so a dropped view model no longer triggers rebinds.
        updateRegistration(0, titleObservable);
        if (titleObservable != null) {
          titleObservableB = (String)titleObservable.get();
        }
      }
      if ((dirtyFlags & 0x0000000EL) != 0) {
        if (viewModelR != null) {
          loadingObservable = viewModelR.getLoadingObservable();
        } else {
          loadingObservable = null;
        }
        updateRegistration(1, loadingObservable);
        if (loadingObservable != null) {
          loadingObservableB_androidDataBindingObservableAndroidBoolean = (Boolean)loadingObservable.get();
        } else {
          loadingObservableB_androidDataBindingObservableAndroidBoolean = null;
        }
        // A null view model or a null loading value unboxes to false, which turns auto-size off.
        autoSizeTitleBoolean = ViewDataBinding.safeUnbox(loadingObservableB_androidDataBindingObservableAndroidBoolean);
      }
    }
    // This block runs even without a view model, in which case the title text is set to null.
    if ((dirtyFlags & 0x0000000DL) != 0) {
      CharSequence charSequence = titleObservableB;
      TextViewBindingAdapter.setText(this.titleText, charSequence);
    }
    if ((dirtyFlags & 0x0000000EL) != 0) {
      ViewExtensionsKt.setAutoSizeEnabled(this.titleText, autoSizeTitleBoolean);
    }
  }
  
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.app_bar, 2);
    viewIdMap.put(R.id.collapsing_toolbar, 3);
    viewIdMap.put(R.id.toolbar, 4);
    viewIdMap.put(R.id.product_list_container, 5);
  }
  
}
