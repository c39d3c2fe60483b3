/*
 * Binds a home section header. The title string is shown in the subtitle view, the toggle animates
 * the title view's visibility, and a click on the title view asks the view model to open the
 * section's item. Each setter stores its value, sets its dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits under the lock and refreshes only the views whose
 * bits are set. The view model and item feed no view and are read only when a click arrives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.catalogue.binding.ClickAdapter;
import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HomeSectionBinding2 extends HomeBinding5 implements ClickAdapter.ClickListener {
  
  /**
   * Maps contentLayout to slot 3, the recycler view; the root and the two text views take slots 0
   * to 2.
   */
  public static final SparseIntArray viewIdMap;
  /**
   * Bits: 1 view model, 2 item, 4 title, 8 toggle, 16 full rebind; invalidateAll in the
   * constructor replaces the -1 start.
   */
  public long dirtyFlags = -1L;
  public final ClickAdapter clickListener;
  
  public HomeSectionBinding2(final View v, DataBindingComponent bindingComponent) {
    this(v, bindingComponent, mapBindings(bindingComponent, v, 4, null, viewIdMap));
  }
  
  // Receives the views mapped once by the public constructor.
  private HomeSectionBinding2(View v, DataBindingComponent bindingComponent, Object[] objArr) {
    super(v, (TextView) objArr[2], (TextView) objArr[1], (RecyclerView) objArr[3], bindingComponent);
    RecyclerView recyclerListView = (RecyclerView) objArr[3];
    ((ConstraintLayout) objArr[0]).setTag(null);
    titleView.setTag(null);
    subtitleView.setTag(null);
    v.setTag(R.id.dataBinding, this);
    clickListener = new ClickAdapter(this, 1);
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
        dirtyFlags = 16L;
    }
    requestRebind();
  }
  
  public final boolean onFieldChange(int i, Object input, int j) {
    switch(i){
      default :
      return false;
    }
  }
  @Override
  public void setItem(NavigationData item) {
    this.item = item;
    synchronized(this) {
        dirtyFlags |= 2L;
    }
    notifyPropertyChanged(25);
    requestRebind();
  }
  
  @Override
  public void setToggle(Boolean toggle) {
    this.toggle = toggle;
    synchronized(this) {
        dirtyFlags |= 8L;
    }
    notifyPropertyChanged(131);
    requestRebind();
  }
  
  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized(this) {
        dirtyFlags |= 4L;
    }
    notifyPropertyChanged(149);
    requestRebind();
  }
  
  @Override
  public void setViewModel(HomeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 1L;
    }
    notifyPropertyChanged(160);
    requestRebind();
  }
  
  public final void executeBindings() {
    long dirtyFlags;
    // The snapshot and reset happen under the lock, so a setter running during the pass sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    CharSequence subtitleText = null;
    Boolean toggle = this.toggle;
    String title = this.title;
    boolean toggleBoolean = false;
    // Mask 0x18 is toggle or full rebind. After setToggle alone the flags are 8, and 8 & 0x18 = 8,
    // so the toggle is unboxed, with null giving false.
    if ((dirtyFlags & 0x00000018L) != 0) {
      toggleBoolean = ViewDataBinding.safeUnbox(toggle);
    }
    // The click listener never changes, so it is attached only on a full rebind.
    if ((dirtyFlags & 0x00000010L) != 0) {
      this.titleView.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x00000018L) != 0) {
      View toggleView = this.titleView;
      ViewExtensionsKt.animateVisibility(
            toggleView, 
            toggleBoolean, 
            null, null);
    }
    // Mask 0x14 is title or full rebind. setTitle gives 4, and 4 & 0x14 = 4, so the subtitle view
    // shows the new title; setItem's 2 skips this block.
    if ((dirtyFlags & 0x00000014L) != 0) {
      TextView subtitleTarget = this.subtitleView;
      
      subtitleText = title;
      TextViewBindingAdapter.setText(subtitleTarget, subtitleText);
    }
  }
  
  /**
   * Reads the view model and item at click time; a null view model ignores the click, while a null
   * item is still passed on.
   */
  @Override
  public final void onItemClick(View v, int i) {
    HomeViewModel viewModel = this.viewModel;NavigationData item = this.item;
    if (viewModel != null) {
      viewModel.onViewMoreClicked(item);
    }
  }
  
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.contentLayout, 3);
  }
  
}
