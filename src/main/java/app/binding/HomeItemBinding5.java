/*
 * Binds a home-screen row made of a root layout, an image and a title, and passes clicks on the
 * row to a HomeViewModel. Each setter records its input as a bit in dirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the same lock, and touches only
 * the views whose bits are set. Bit 1 marks the item, 2 the home model, 4 the navigation data and
 * 8 a full rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import app.cms.model.LinkListData;
import app.cms.model.NavigationData;

public final class HomeItemBinding5 extends HomeFragmentBinding2 implements ClickAdapter.ClickListener {
   /**
    * Starts with every bit set so the first check sees pending work; the constructor's
    * invalidateAll then narrows it to the full-rebind bit 8.
    */
   public long dirtyFlags = -1L;
   public final ConstraintLayout rootLayout;
   public final TextView titleText;
   public final ClickAdapter clickCallback;

   public HomeItemBinding5(View view, DataBindingComponent component) {
      // mapBindings fills three slots: 0 the root layout, 1 the image and 2 the title.
      this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, null));
   }

   private HomeItemBinding5(View view, DataBindingComponent component, Object[] bindings) {
      super(component, view, (ImageView) bindings[1]);
      this.imageView.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.titleText = (TextView) bindings[2];
      this.titleText.setTag(null);
      // Stores this binding on its root view so it can be looked up from the view; the rebind is
      // requested only after every view field has been assigned.
      view.setTag(R.id.dataBinding, this);
      this.clickCallback = new ClickAdapter(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final void onItemClick(View view, int sourceId) {
      // Both fields are read at click time, so a model set after binding is used without a rebind;
      // the navigation data may be null and is passed on as is.
      HomeViewModel model = this.homeViewModel;
      NavigationData data = this.viewModel;
      if (model != null) {
         model.onViewMoreClicked(data);
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setViewModel(NavigationData data) {
      this.viewModel = data;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(25);
      this.requestRebind();
   }

   @Override
   public final void setItem(LinkListData item) {
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(74);
      this.requestRebind();
   }

   @Override
   public final void setHomeViewModel(HomeViewModel model) {
      this.homeViewModel = model;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(160);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Mask 9 is the item bit 1 or the full-rebind bit 8. For example, a call to setItem leaves
      // dirty at 1, so this block runs but the click listener below is not reattached.
      long itemDirty = 9L & dirty;
      int imageResource = itemDirty != 0L ? ViewDataBinding.safeUnbox((Integer) null) : 0;
      if (itemDirty != 0L) {
         this.imageView.setImageResource(imageResource);
         ViewExtensionsKt.animateVisibility(this.imageView, false, null, null);
         TextViewBindingAdapter.setText(this.titleText, null);
      }

      if ((dirty & 8L) != 0L) {
         this.rootLayout.setOnClickListener(this.clickCallback);
      }
   }
}
