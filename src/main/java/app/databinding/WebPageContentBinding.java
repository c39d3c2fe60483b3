/*
 * Binds a registration view-model to a web page screen: the toolbar title, the progress state, and
 * the web view's URL with its headers. setState stores the model and sets bit 32. Each observable
 * read during executeBindings is registered under an id from 0 to 4, and a change on id i sets bit
 * 1 << i through onFieldChange. executeBindings uses masks to read and apply only what is dirty,
 * then runs the included progress binding. invalidateAll sets bit 64 and cascades into the
 * progress child.
 */
package app.databinding;

import app.util.DebugLogger;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.ja.catalogue.R;

import docomo.registration.RegistrationViewModel;

public final class WebPageContentBinding extends WebPageBinding {
    /**
     * Five slots: root 0, app bar 1, toolbar 2, web view 3, progress include 4.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    public long dirtyFlags;

    static {
        // Declares the progress bar layout as included inside the app bar (slot 1), and it fills
        // slot 4.
        includedLayouts.setIncludes(1, new String[]{"lib_view_progressbar"}, new int[]{4}, new int[]{R.layout.lib_view_progressbar});
    }

    public WebPageContentBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, null));
    }

    private WebPageContentBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Argument order differs from slot order: the progress include in slot 4 is passed before
        // the toolbar in slot 2.
        super(bindingComponent, view, (AppBarLayout) objArr[1], (ToggleBinding2) objArr[4], (Toolbar) objArr[2], (WebView) objArr[3]);
        this.dirtyFlags = -1;
        this.appBar.setTag(null);
        ((CoordinatorLayout) objArr[0]).setTag(null);
        // The included progress binding becomes a child of this one, so its rebinds are driven
        // from here. A null include is skipped.
        ToggleBinding2 toggleBinding2 = this.progress;
        if (toggleBinding2 != null) {
            setContainedBinding(toggleBinding2);
        }
        this.toolbar.setTag(null);
        this.webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String url;
        String title;
        boolean enabled;
        ObservableArrayMap<String, String> headers;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegistrationViewModel registrationViewModel = this.state;
        // 119 is the union of the three masks below (97, 98 and 116). When none of them matches,
        // every value keeps its default and nothing is read from the model.
        if ((119 & j) != 0) {
            // 97 is 64 | 32 | 1: a full refresh, a new model, or a title change.
            if ((j & 97) != 0) {
                ObservableField titleField;
                if (registrationViewModel != null) {
                    titleField = registrationViewModel.getTitle();
                } else {
                    titleField = null;
                }
                // Id 0 is re-registered on each pass, even with null, which drops the listener on
                // a previous model's title so only the current model reports changes.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    title = (String) titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // 98 is 64 | 32 | 2: a full refresh, a new model, or a loading-state change.
            if ((j & 98) != 0) {
                ObservableBoolean enabledField;
                if (registrationViewModel != null) {
                    enabledField = registrationViewModel.getLoadingState();
                } else {
                    enabledField = null;
                }
                updateRegistration(1, enabledField);
                if (enabledField != null) {
                    enabled = enabledField.get();
                } else {
                    // With no model or no field, the progress value falls back to false.
                    enabled = false;
                }
            } else {
                enabled = false;
            }
            // 116 is 64 | 32 | 16 | 4: a full refresh, a new model, a URL change on id 4 or a
            // headers change on id 2. URL and headers are always re-read together.
            if ((j & 116) != 0) {
                ObservableField urlField;
                if (registrationViewModel != null) {
                    headers = registrationViewModel.getHeaders();
                    urlField = registrationViewModel.getUrl();
                } else {
                    urlField = null;
                    headers = null;
                }
                // Headers are registered under id 2 and the URL under id 4, matching bits 4 and
                // 16.
                updateRegistration(2, headers);
                updateRegistration(4, urlField);
                if (urlField != null) {
                    url = (String) urlField.get();
                } else {
                    url = null;
                }
            } else {
                url = null;
                headers = null;
            }
        } else {
            title = null;
            enabled = false;
            url = null;
            headers = null;
        }
        // Example: only the loading state changed, so j is 2. 2 & 98 is nonzero and the progress
        // value is set, while 2 & 97 and 2 & 116 are zero, so the title and the web view are left
        // alone.
        if ((j & 98) != 0) {
            this.progress.setValue(enabled);
        }
        if ((j & 97) != 0) {
            this.toolbar.setTitle(title);
        }
        if ((116 & j) != 0) {
            // Runs only when the URL, the headers or the model changed, so a title or progress
            // change does not pass the URL to the web view again.
            DebugLogger.loadUrlOrIgnore(this.webView, url, headers);
        }
        // Runs on every pass, so the progress child applies its own dirty state even when nothing
        // here changed.
        executeBindingsOn(this.progress);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone passes all three masks, so the whole screen is recomputed from the
            // current model.
            this.dirtyFlags = 64;
        }
        this.progress.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Each id i maps to bit 1 << i, but only when i2 is 0. Other i2 values and unknown ids
        // return false, so no rebind is requested for them.
        switch (i) {
            case 0:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                } else {
                    return false;
                }
            case 1:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                } else {
                    return false;
                }
            case 2:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                } else {
                    return false;
                }
            case 3:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                } else {
                    return false;
                }
            case 4:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                } else {
                    return false;
                }
            default:
                return false;
        }
    }

    @Override // app.databinding.WebPageBinding
    public void setState(RegistrationViewModel registrationViewModel) {
        // The model is stored before the dirty bit is set, so the pass requested below reads the
        // new model.
        this.state = registrationViewModel;
        synchronized (this) {
            // Bit 32 is in every mask, so a new model refreshes the title, the progress and the
            // page.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }
}
