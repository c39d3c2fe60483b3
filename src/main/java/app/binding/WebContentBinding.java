/*
 * Binds a web page screen: a WebView inside a collapsing toolbar, with included layouts for a
 * progress bar, web navigation buttons and a chat button. A WebBrowserViewModel supplies the HTML,
 * the login URL and a loading flag as observables in listener slots 1, 3 and 4, and their changes
 * set dirty bits. executeBindings then loads HTML or a URL, toggles the progress binding and hands
 * the model to the included bindings. Pending checks and full invalidation also cover the three
 * included bindings, which are flushed at the end of each pass.
 */
package app.binding;

import app.util.DebugLogger;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorritor.ja.catalogue.R;
import app.account.WebBrowserViewModel;

public final class WebContentBinding extends WebPageBinding {
   /**
    * The root in slot 0 includes the chat button into slot 6, slot 1 includes the progress bar
    * into slot 4, and slot 2 includes the navigation into slot 5.
    */
   public static final ViewDataBinding.IncludedLayouts INCLUDES;
   /**
    * Views found by id: the app bar in slot 7 and the toolbar in slot 8; slot 3 is the WebView.
    */
   public static final SparseIntArray VIEW_IDS;
   public long dirtyFlags = -1L;
   public final ActionButtonsBinding webNavigation;

   static {
      INCLUDES = new ViewDataBinding.IncludedLayouts(9);
      INCLUDES.setIncludes(0, new String[]{"view_iq_chat_button"}, new int[]{6}, new int[]{R.layout.view_iq_chat_button});
      INCLUDES.setIncludes(1, new String[]{"view_progressbar"}, new int[]{4}, new int[]{R.layout.view_progressbar});
      INCLUDES.setIncludes(2, new String[]{"web_navigation"}, new int[]{5}, new int[]{R.layout.web_navigation});
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.app_bar, 7);
      VIEW_IDS.put(R.id.toolbar, 8);
   }

   public WebContentBinding(View view, DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 9, INCLUDES, VIEW_IDS));
   }

   private WebContentBinding(View view, DataBindingComponent component, Object[] bindings) {
      super(component, view, (CollapsingToolbarLayout) bindings[1], (FabBinding) bindings[6], (FlagBindingBase) bindings[4], (Toolbar) bindings[8], (WebView) bindings[3]);
      AppBarLayout appBar = (AppBarLayout) bindings[7];
      this.collapsingToolbar.setTag(null);
      ViewDataBinding binding = this.ixtaVoLayout;
      if (binding != null) {
         // setContainedBinding makes this binding the included one's container, so the included
         // binding's rebind requests are routed here.
         setContainedBinding(binding);
      }

      ((CoordinatorLayout) bindings[0]).setTag(null);
      ((ConstraintLayout) bindings[2]).setTag(null);
      this.webNavigation = (ActionButtonsBinding) bindings[5];
      if (this.webNavigation != null) {
         setContainedBinding(this.webNavigation);
      }

      ViewDataBinding progressBinding = this.tabBar;
      if (progressBinding != null) {
         setContainedBinding(progressBinding);
      }

      this.webView.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Own flags are checked under the lock, then each included binding in turn; pending work in
      // any one of them makes the whole screen pending.
      if (this.tabBar.hasPendingBindings()) {
         return true;
      } else if (this.webNavigation.hasPendingBindings()) {
         return true;
      } else {
         return this.ixtaVoLayout.hasPendingBindings();
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 64L;
      }

      // Invalidating the included bindings as well makes their next execution, at the end of
      // executeBindings, rebind all of their views.
      this.tabBar.invalidateAll();
      this.webNavigation.invalidateAll();
      this.ixtaVoLayout.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Slot to bit: 0, the FabBinding, sets 1; 1, the HTML field, sets 2; 2, the progress
      // binding, sets 4; 3, the URL field, sets 8; 4, the loading flag, sets 16. Only fieldId 0,
      // the whole-object change, counts.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  if (localFieldId != 4) {
                     return false;
                  }
                  ObservableBoolean loadingFlag = (ObservableBoolean) object;
                  if (fieldId == 0) {
                     synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        changed = true;
                     }
                  }
                  return changed;
               }
               ObservableField urlField = (ObservableField) object;
               if (fieldId == 0) {
                  synchronized (this) {
                     this.dirtyFlags |= 8L;
                     changed = true;
                  }
               }
               return changed;
            }
            FlagBindingBase progressBinding = (FlagBindingBase) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         ObservableField htmlField = (ObservableField) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      FabBinding chatButtonBinding = (FabBinding) object;
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void setViewModel(WebBrowserViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 32 is in every mask in executeBindings, so a new model rereads all three
         // observables and is passed to the included bindings.
         this.dirtyFlags |= 0x20L;
      }

      this.notifyPropertyChanged(156);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      WebBrowserViewModel model = this.viewModel;
      String htmlData;
      String url;
      boolean loading;
      // 0x7a covers bits 2, 8, 16, 32 and 64. For example, a URL change alone leaves dirty at 8:
      // the HTML and loading reads are skipped and default to null and false, and below only the
      // URL step runs, so the page is not reloaded from HTML.
      if ((0x7aL & dirty) != 0L) {
         if ((dirty & 0x62L) != 0L) {
            ObservableField htmlField;
            if (model != null) {
               htmlField = model.htmlData;
            } else {
               htmlField = null;
            }
            // Points slot 1 at the current model's HTML field, or clears it when there is no
            // model, so only the current model's changes set bit 2.
            this.updateRegistration(1, htmlField);
            if (htmlField != null) {
               htmlData = (String) htmlField.get();
            } else {
               htmlData = null;
            }
         } else {
            htmlData = null;
         }

         if ((dirty & 0x68L) != 0L) {
            ObservableField urlField;
            if (model != null) {
               urlField = model.getLoginUrl();
            } else {
               urlField = null;
            }
            this.updateRegistration(3, urlField);
            if (urlField != null) {
               url = (String) urlField.get();
            } else {
               url = null;
            }
         } else {
            url = null;
         }

         if ((dirty & 0x70L) != 0L) {
            ObservableBoolean loadingField;
            if (model != null) {
               loadingField = model.isLoading();
            } else {
               loadingField = null;
            }
            this.updateRegistration(4, loadingField);
            if (loadingField != null) {
               loading = loadingField.get();
            } else {
               loading = false;
            }
         } else {
            loading = false;
         }
      } else {
         htmlData = null;
         url = null;
         loading = false;
      }

      // 0x60 is a new model or a full rebind; the included bindings are given the model only then.
      if ((dirty & 0x60L) != 0L) {
         this.ixtaVoLayout.setModel(model);
         this.webNavigation.setWebBrowserViewModel(model);
      }

      if ((0x70L & dirty) != 0L) {
         this.tabBar.setEnabledFlag(loading);
      }

      if ((dirty & 0x62L) != 0L) {
         WebView view = this.webView;
         // Null or empty HTML leaves the WebView's current content in place; otherwise the string
         // is loaded as UTF-8 HTML.
         if (htmlData != null && htmlData.length() != 0) {
            view.loadData(htmlData, "text/html; charset=utf-8", "utf-8");
         }
      }

      if ((dirty & 0x68L) != 0L) {
         // Runs for a URL change, a new model or a full rebind; the URL may be null here.
         DebugLogger.loadUrlOrIgnore(this.webView, url, null);
      }

      // Included bindings are flushed last, after they have been given the model (on themselves:
      // their own executePendingBindings would hand back to this binding, which is executing).
      executeBindingsOn(this.tabBar);
      executeBindingsOn(this.webNavigation);
      executeBindingsOn(this.ixtaVoLayout);
   }
}
