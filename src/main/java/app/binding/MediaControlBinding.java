/*
 * Binds a banner control bar to a CategoryBannerItem option and an Integer index. Three
 * observables on the option, showIndicators, isRefreshing and showArrows, are registered as local
 * fields 0 to 2. Their changes, setIndex and setOption each set a dirtyFlags bit and request a
 * rebind, and executeBindings updates only the views those bits touch. Taps on the two arrow
 * images and the toggle image arrive in onItemClick by ClickAdapter id. They either scroll the
 * banner or flip auto scrolling, and flipping also sets isRefreshing, which swaps the toggle icon
 * on the next bind.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.catalogue.binding.ClickAdapter;
import ranking.CategoryBannerItem;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.R;

public final class MediaControlBinding extends RadioFilterBinding implements ClickAdapter.ClickListener {
   /**
    * Maps recycler_view, recycler_view_banner_arrows and indicator to slots 7, 8 and 9 of the
    * ten-slot array.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Bit 1 is showIndicators, 2 isRefreshing, 4 showArrows, 8 index, 16 option and 32 a full
    * invalidate; every access holds this object's monitor.
    */
   public long dirtyFlags;
   public final ConstraintLayout container;
   public final ClickAdapter pauseListener;
   public final ClickAdapter toggleListener;
   public final ClickAdapter playListener;

   static {
      viewIds.put(R.id.recycler_view, 7);
      viewIds.put(R.id.recycler_view_banner_arrows, 8);
      viewIds.put(R.id.indicator, 9);
   }

   public MediaControlBinding(View view, DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 10, null, viewIds));
   }

   private MediaControlBinding(View view, DataBindingComponent component, Object[] views) {
      super(component, view, (ImageView)views[2], (ImageView)views[3], (RadioGroup)views[9], (LinearLayout)views[0], (ProgressBar)views[5], (RecyclerView)views[7], (ConstraintLayout)views[4], (ImageView)views[6]);
      this.dirtyFlags = -1L;
      this.firstImage.setTag((Object)null);
      this.secondImage.setTag((Object)null);
      this.headerLayout.setTag((Object)null);
      // Slot 1 is kept in this class rather than the superclass; its visibility follows index.
      this.container = (ConstraintLayout)views[1];
      this.container.setTag((Object)null);
      this.progressBar.setTag((Object)null);
      this.rootLayout.setTag((Object)null);
      this.closeImage.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      // Ids 1, 2 and 3 are the sourceId values onItemClick switches on; the listeners are attached
      // to the views in the first full bind.
      this.pauseListener = new ClickAdapter(this, 2);
      this.toggleListener = new ClickAdapter(this, 3);
      this.playListener = new ClickAdapter(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 32 is part of every mask in executeBindings, so a full pass refreshes all views and
         // reattaches the click listeners.
         this.dirtyFlags = 32L;
      }
      this.requestRebind();
   }

   // The source id is the one given to the ClickAdapter in the constructor.
   @Override
   public final void onItemClick(View view, int sourceId) {
      // Id 1 (firstImage) calls scrollToAdjacentPage(true), id 2 (secondImage) passes false, and
      // id 3 (closeImage) toggles auto scrolling; a null option ignores the tap.
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId == 3) {
               CategoryBannerItem option = this.option;
               if (option != null) {
                  // Example: with auto scrolling on, a tap turns it off, turns off scroll enabling
                  // only while indicators are shown, and sets isRefreshing true, so the next bind
                  // shows ic_play_black; a second tap reverses all three.
                  boolean wasAutoScrolling = option.isAutoScrolling();
                  boolean autoScrolling = !wasAutoScrolling;
                  option.setAutoScrolling(autoScrolling);
                  if (option.getShowIndicators().get()) {
                     option.setAutoScrollEnabled(autoScrolling);
                  }

                  option.isRefreshing().set(wasAutoScrolling);
               }
            }
         } else {
            CategoryBannerItem option = this.option;
            if (option != null) {
               option.scrollToAdjacentPage(false);
            }
         }
      } else {
         CategoryBannerItem option = this.option;
         if (option != null) {
            option.scrollToAdjacentPage(true);
         }
      }
   }

   // Marks the dirty bit of the observable that changed.
   @Override
   public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
      // Only fieldId 0, a whole-value change, counts; local ids 0, 1 and 2 set bits 1, 2 and 4.
      boolean changed = false;
      switch(localFieldId) {
      case 0:
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }
         break;
      case 1:
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }
         break;
      case 2:
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
               changed = true;
            }
         }
      }

      return changed;
   }

   @Override
   public final void setIndex(Integer index) {
      this.index = index;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }
      this.notifyPropertyChanged(7);
      this.requestRebind();
   }

   @Override
   public final void setOption(CategoryBannerItem option) {
      this.option = option;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }
      this.notifyPropertyChanged(154);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      Integer index = this.index;
      CategoryBannerItem option = this.option;
      // Index is read only with bits 8 or 32; safeUnbox turns null into 0, so null or 0 hides the
      // container and 3 shows it.
      boolean containerVisible = (flags & 0x28L) != 0L && ViewDataBinding.safeUnbox(index) > 0;
      boolean indicatorsVisible;
      boolean rootVisible;
      boolean arrowsVisible;
      Drawable toggleDrawable;
      // 0x37 covers every value taken from the option; when none of it is dirty, all four locals
      // keep their defaults and are not applied.
      if ((0x37L & flags) != 0L) {
         if ((flags & 0x31L) != 0L) {
            ObservableBoolean indicatorsField;
            if (option != null) {
               indicatorsField = option.getShowIndicators();
            } else {
               indicatorsField = null;
            }
            // Moves the listener for local id 0 to the current option's field so a later set
            // reaches onFieldChange; ids 1 and 2 below work the same way.
            this.updateRegistration(0, indicatorsField);
            if (indicatorsField != null) {
               indicatorsVisible = indicatorsField.get();
            } else {
               indicatorsVisible = false;
            }
         } else {
            indicatorsVisible = false;
         }
         // showRootLayout is a plain field, not an observable, so it is read again only when the
         // option is set or on a full invalidate.
         rootVisible = (flags & 0x30L) != 0L && option != null ? option.showRootLayout : false;
         long refreshingFlags = flags & 0x32L;
         if (refreshingFlags != 0L) {
            ObservableBoolean refreshingField;
            if (option != null) {
               refreshingField = option.isRefreshing();
            } else {
               refreshingField = null;
            }
            this.updateRegistration(1, refreshingField);
            boolean refreshing;
            if (refreshingField != null) {
               refreshing = refreshingField.get();
            } else {
               refreshing = false;
            }
            if (refreshingFlags != 0L) {
               flags |= refreshing ? 128L : 64L;
            }
            Context context;
            int drawableId;
            // Refreshing true shows ic_play_black and false shows ic_pause_black, both loaded with
            // the toggle image's context.
            if (refreshing) {
               context = this.closeImage.getContext();
               drawableId = R.drawable.ic_play_black;
            } else {
               context = this.closeImage.getContext();
               drawableId = R.drawable.ic_pause_black;
            }
            toggleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
         } else {
            toggleDrawable = null;
         }
         if ((flags & 0x34L) != 0L) {
            ObservableBoolean arrowsField;
            if (option != null) {
               arrowsField = option.showArrows;
            } else {
               arrowsField = null;
            }
            this.updateRegistration(2, arrowsField);
            if (arrowsField != null) {
               arrowsVisible = arrowsField.get();
            } else {
               arrowsVisible = false;
            }
         } else {
            arrowsVisible = false;
         }
      } else {
         toggleDrawable = null;
         indicatorsVisible = false;
         rootVisible = false;
         arrowsVisible = false;
      }
      // The listeners read this.option when tapped, so setting a new option needs no reattach.
      if ((flags & 0x20L) != 0L) {
         this.firstImage.setOnClickListener(this.playListener);
         this.secondImage.setOnClickListener(this.pauseListener);
         this.closeImage.setOnClickListener(this.toggleListener);
      }
      // Both arrow images share the showArrows value; progressBar and closeImage below likewise
      // share showIndicators.
      if ((flags & 0x34L) != 0L) {
         ViewExtensionsKt.animateVisibility(this.firstImage, arrowsVisible, null, null);
         ViewExtensionsKt.animateVisibility(this.secondImage, arrowsVisible, null, null);
      }
      if ((0x28L & flags) != 0L) {
         ViewExtensionsKt.animateVisibility(this.container, containerVisible, null, null);
      }
      if ((flags & 0x31L) != 0L) {
         ViewExtensionsKt.animateVisibility(this.progressBar, indicatorsVisible, null, null);
         ViewExtensionsKt.animateVisibility(this.closeImage, indicatorsVisible, null, null);
      }
      if ((flags & 0x30L) != 0L) {
         ViewExtensionsKt.animateVisibility(this.rootLayout, rootVisible, null, null);
      }
      if ((flags & 0x32L) != 0L) {
         this.closeImage.setImageDrawable(toggleDrawable);
      }
   }
}
