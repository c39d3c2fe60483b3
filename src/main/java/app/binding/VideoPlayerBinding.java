/*
 * Binds a home video tile. The media's image, title, description and image alt text fill the
 * image, text and player views, and a click on the inner container asks the view model to open the
 * tile's item. Setters store a value, set its dirty bit and request a rebind. executeBindings
 * snapshots and clears the bits and refreshes only what they cover. Only the media feeds views;
 * the view model and item are read when a click arrives.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import app.cms.model.NavigationData;
import app.cms.model.SingleMediaData;
import app.cms.model.VideoImageData;
import app.catalogue.binding.ClickAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class VideoPlayerBinding extends HomePlayerBinding implements ClickAdapter.ClickListener {
  
  /**
   * Bits: 1 media, 2 view model, 4 item, 8 full rebind; invalidateAll in the constructor replaces
   * the -1 start.
   */
  public long dirtyFlags = -1L;
  /**
   * The inner container at slot 1, separate from the root layout at slot 0, is the click target.
   */
  public final ConstraintLayout container;
  public final ClickAdapter clickListener;
  
  public VideoPlayerBinding(View v, DataBindingComponent bindingComponent) {
    // With no id map, all six views are found through their binding tags.
    this(v, bindingComponent, mapBindings(bindingComponent, v, 6, null, null));
  }
  
  // Receives the views mapped once by the public constructor.
  private VideoPlayerBinding(View v, DataBindingComponent bindingComponent, Object[] objArr) {
    super(bindingComponent, v, (ImageView) objArr[2], (ConstraintLayout) objArr[0], (PlayerView) objArr[3], (TextView) objArr[5], (TextView) objArr[4]);
    imageView.setTag(null);
    container = (ConstraintLayout) objArr[1];
    container.setTag(null);
    rootLayout.setTag(null);
    playerView.setTag(null);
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
        dirtyFlags = 8L;
    }
    requestRebind();
  }
  
  public final boolean onFieldChange(int i, Object input, int j) {
    switch(i){
      default :
      return false;
    }
  }
  /**
   * setItem and setViewModel change no view: their bits 4 and 2 miss both the media mask 9 and the
   * full-rebind mask 8.
   */
  public void setItem(NavigationData item) {
    this.item = item;
    synchronized(this) {
        dirtyFlags |= 4L;
    }
    notifyPropertyChanged(25);
    requestRebind();
  }
  public void setViewModel(HomeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 2L;
    }
    notifyPropertyChanged(160);
    requestRebind();
  }
  public void setMedia(SingleMediaData media) {
    this.media = media;
    synchronized(this) {
        dirtyFlags |= 1L;
    }
    notifyPropertyChanged(74);
    requestRebind();
  }
  
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    SingleMediaData media = this.media;
    // Whenever the media bit or the first pass is set, the image, texts and description are bound
    // from the media; with no media they are cleared.
    if ((dirtyFlags & 0x00000009L) != 0) {
      VideoImageData mediaImageData = media != null ? media.getVideoImageData() : null;
      ImageView mediaImage = this.imageView;
      ViewExtensionsKt.loadImage(
            mediaImage, 
            mediaImageData != null ? mediaImageData.getImageUrl() : null, false, null, false, false, null, null);
      
      TextViewBindingAdapter.setText(this.titleView, media != null ? media.getTitle() : null);
      
      TextViewBindingAdapter.setText(this.subtitleView, media != null ? media.getDescription() : null);
      
      // x is the SDK level recorded by ViewDataBinding
      if (android.os.Build.VERSION.SDK_INT >= 4) {
        // The alt text becomes the player view's content description, not the image view's.
        this.playerView.setContentDescription(mediaImageData != null ? mediaImageData.getAltText() : null);
      }
    }
    // Only a full rebind attaches the click listener; later setViewModel (2) or setItem (4) calls
    // never reattach it.
    if ((dirtyFlags & 0x00000008L) != 0) {
      this.container.setOnClickListener(this.clickListener);
    }
  }
  
  /**
   * Reads the view model and item at click time; a null view model ignores the click, while a null
   * item is still passed on.
   */
  public final void onItemClick(View v, int i) {
    HomeViewModel viewModel = this.viewModel;NavigationData item = this.item;
    if (viewModel != null) {
      viewModel.onViewMoreClicked(item);
    }
  }
  
}
