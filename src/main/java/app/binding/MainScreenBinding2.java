/*
 * Binds a tabbed screen: it sets the toolbar title from a Boolean flag, passes the model's banner
 * observable to the RecyclerView's visibility animation, forwards the loading observable to an
 * included progress binding and attaches a tab listener. Setters and observable callbacks only set
 * dirty bits and request a rebind: 1 for banners, 2 for loading, 4 for the flag, 8 for the model
 * and 16 for everything. executeBindings then takes and clears the bits under the lock and updates
 * only the matching views, along with the included binding.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.TabSelectedAdapter;
import com.dorritor.ja.catalogue.ext.TabSelectedTracker;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

import app.catalogue.binding.ExtAdapter;
import app.home.HomeViewModel2;
import app.viewmodel.ErrorAwareViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MainScreenBinding2 extends TabbedListBinding implements ExtAdapter.ExtHost {

   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
   public static final SparseIntArray sViewsWithIds;
   public final ExtAdapter callback;
   public long dirtyFlags;
   public final FlagBindingBase progressChild;


   static {
      String[] layouts = {"view_progressbar"};
      // The progress layout is included inside the view at index 1, and its binding object is
      // stored at index 5.
      sIncludes.setIncludes(1, layouts, new int[]{5}, new int[]{R.layout.view_progressbar});
      sViewsWithIds = new SparseIntArray();
      // Views with ids but no bindings take slots 6 to 8, after the root, container, toolbar, list
      // and tabs at 0 to 4.
      sViewsWithIds.put(R.id.app_bar, 6);
      sViewsWithIds.put(R.id.collapsing_toolbar, 7);
      sViewsWithIds.put(R.id.view_pager, 8);
   }

   public MainScreenBinding2(View view, DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
   }

   private MainScreenBinding2(View view, DataBindingComponent component, Object[] views) {
      super(component, view, ((ConstraintLayout) views[1]), (RecyclerView) views[3], (TabLayout) views[4], (Toolbar) views[2], (ViewPager) views[8]);
      AppBarLayout appBar = (AppBarLayout) views[6];
      ConstraintLayout container = (ConstraintLayout) views[1];
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) views[7];
      // Starts with every bit set until invalidateAll below narrows it to the full-rebind bit.
      this.dirtyFlags = -1L;
      super.container.setTag(null);
      super.recyclerView.setTag(null);
      ((CoordinatorLayout) views[0]).setTag(null);
      this.progressChild = (FlagBindingBase) views[5];
      if (this.progressChild != null) {
         // Registering the included binding routes its rebind requests through this binding.
         setContainedBinding(this.progressChild);
      }

      super.tabLayout.setTag(null);
      super.toolbar.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.callback = new ExtAdapter(this);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.progressChild.hasPendingBindings();
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 16L;
      }

      this.progressChild.invalidateAll();
      super.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Local field 0 is the banner observable and 1 is the loading observable, as registered in
      // executeBindings. fieldId 0 means the whole object changed, which is the only change these
      // fields react to.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         } else {
            ErrorAwareViewModel.LoadingCounter counter = (ErrorAwareViewModel.LoadingCounter) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 2L;
                  changed = true;
               }
            }

            return changed;
         }
      } else {
         ObservableBoolean observable = (ObservableBoolean) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }

   @Override
   public final void setFlag(Boolean flag) {
      super.flag = flag;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }

      super.notifyPropertyChanged(73);
      super.requestRebind();
   }

   @Override
   public final void setModel(HomeViewModel2 model) {
      super.model = model;
      synchronized (this) {
         // Bit 8 makes the next pass re-read and re-register both model observables, because the
         // previous model's observables may no longer apply.
         this.dirtyFlags |= 8L;
      }

      super.notifyPropertyChanged(156);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Copying and clearing the bits under the lock means any change that arrives while views are
      // being updated marks a new, separate pass.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Boolean flag = super.flag;
      HomeViewModel2 model = super.model;
      // Mask 20 is the flag bit 4 plus the full-rebind bit 16. For example, after setFlag(true)
      // alone the flags are 4, so the title becomes the message box string, while masks 25 and 26
      // miss and neither the list nor the progress bar is touched.
      long flagBits = flags & 20L;
      TabLayout.OnTabSelectedListener previousListener = null;
      String title;
      if (flagBits != 0L) {
         // A null flag unboxes to false and selects the plain notification text.
         boolean messageBox = ViewDataBinding.safeUnbox(flag);
         if (flagBits != 0L) {
            flags |= messageBox ? 64L : 32L;
         }

         Resources resources;
         int textId;
         if (messageBox) {
            resources = super.toolbar.getResources();
            textId = R.string.text_app_messagebox_notification;
         } else {
            resources = super.toolbar.getResources();
            textId = R.string.text_notification;
         }

         title = resources.getString(textId);
      } else {
         title = null;
      }

      boolean messageCountValue;
      boolean newsCountValue;
      // Mask 27 covers bits 1, 2, 8 and 16. Inside it, mask 25 (bits 1, 8, 16) guards the banner
      // read and mask 26 (bits 2, 8, 16) guards the loading read, so each observable is read only
      // when it fired, the model changed or everything is invalid.
      if ((flags & 27L) != 0L) {
         if ((flags & 25L) != 0L) {
            ObservableBoolean messageCount;
            if (model != null) {
               messageCount = model.getHasBanners();
            } else {
               messageCount = null;
            }

            // Re-registering slot 0 moves the change listener to the current model's observable.
            // With a null model the slot is cleared and the value defaults to false.
            this.updateRegistration(0, messageCount);
            if (messageCount != null) {
               messageCountValue = messageCount.get();
            } else {
               messageCountValue = false;
            }
         } else {
            messageCountValue = false;
         }

         if ((flags & 26L) != 0L) {
            ObservableBoolean newsCount;
            if (model != null) {
               newsCount = model.getLoadingCounter();
            } else {
               newsCount = null;
            }

            this.updateRegistration(1, newsCount);
            if (newsCount != null) {
               newsCountValue = newsCount.get();
            } else {
               newsCountValue = false;
            }
         } else {
            newsCountValue = false;
         }
      } else {
         messageCountValue = false;
         newsCountValue = false;
      }

      if ((flags & 25L) != 0L) {
         ViewExtensionsKt.animateVisibility(super.recyclerView, messageCountValue, null, null);
      }

      if ((flags & 26L) != 0L) {
         this.progressChild.setEnabledFlag(newsCountValue);
      }

      // The tab listener depends on no variable, so it is installed only on a full rebind.
      if ((flags & 16L) != 0L) {
         TabLayout tabs = super.tabLayout;
         ExtAdapter listener = this.callback;
         Intrinsics.checkNotNullParameter(tabs, "<this>");
         Intrinsics.checkNotNullParameter(listener, "l");
         // The tag holds the listener installed by an earlier binding pass, so it can be replaced.
         Object tag = tabs.getTag(823540209);
         if (tag != null) {
            if (tag instanceof TabLayout.OnTabSelectedListener) {
               previousListener = (TabLayout.OnTabSelectedListener) tag;
            }

            if (previousListener != null) {
               tabs.removeOnTabSelectedListener(previousListener);
            }
         }

         // The callback is wrapped twice before being attached, and the outer adapter is kept in
         // the tag so the next full rebind removes it instead of adding a duplicate.
         TabSelectedTracker tracker = new TabSelectedTracker(listener);
         TabSelectedAdapter adapter = new TabSelectedAdapter(tracker);
         tabs.addOnTabSelectedListener(adapter);
         tabs.setTag(823540209, adapter);
      }

      if ((flags & 20L) != 0L) {
         super.toolbar.setTitle(title);
      }

      // Runs the included binding's pending work now so that the enabled flag set above takes
      // effect in this same pass.
      executeBindingsOn(this.progressChild);
   }
}
