/*
 * Binds an OkDialogModel to a web page screen. The model's title goes to the toolbar, its URL is
 * loaded into the WebView, and its show-start-button flag decides whether the title text view is
 * visible, focusable and clickable. Those three observable fields live in slots 0 to 2, and a
 * change in one sets bit 1, 2 or 4; setModel sets bit 8 and invalidateAll sets bit 16.
 * executeBindings re-reads and re-registers only the fields whose own bit, the model bit or the
 * full bit is set, then updates the matching views. A tap on the title text, routed through
 * clickCallback, sends an AnalyticsEvent to the model's events.
 */
package app.databinding;

import app.util.DebugLogger;
import app.events.AnalyticsEvent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import callback.ClickHandler;
import app.models.OkDialogModel;
import views.ViewVisibilityUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.ja.catalogue.R;

public final class WebPageBindingImpl extends WebPageBinding2 implements ClickHandler.ClickCallback {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ClickHandler clickCallback;

    static {
        // Only the app bar is found by id, at index 4; the root, toolbar, WebView and title text
        // come from tags at indices 0 to 3.
        viewIds.put(R.id.app_bar, 4);
    }

    public WebPageBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
    }

    private WebPageBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objects) {
        // The index order is root 0, toolbar 1, WebView 2 and title text 3.
        super(bindingComponent, view
                , (TextView) objects[3]
                , (Toolbar) objects[1]
                , (WebView) objects[2]
        );
        AppBarLayout appBar = (AppBarLayout) objects[4];
        this.mDirtyFlags = -1;
        ((CoordinatorLayout) objects[0]).setTag(null);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        this.webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so that the handler already exists when the scheduled
        // rebind attaches it to the title view.
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is inside all three field masks, so a full rebind reads every field of the
            // current model.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // app.callback.ClickHandler.ClickCallback
    public final void onClick(View view, int index) {
        // The model is read into a local once, so the null check and the call see the same model
        // even if setModel runs in between.
        OkDialogModel model = this.model;
        boolean hasModel = false;
        if (model != null) {
            hasModel = true;
        }
        if (hasModel) {
            model.getEvents().onNext(AnalyticsEvent.INSTANCE);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldId, Object object, int status) {
        // Slot ids match the updateRegistration calls in executeBindings: 0 is the title, 1 the
        // URL and 2 the start-button flag.
        switch (fieldId) {
            case 0: {
                ObservableField titleField = (ObservableField) object;
                // Only status 0 marks a change; any other status is ignored and the method returns
                // false.
                if (status != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                ObservableField messageField = (ObservableField) object;
                if (status != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            case 2: {
                ObservableBoolean enabledField = (ObservableBoolean) object;
                if (status != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setModel(OkDialogModel model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Listeners are notified of property id 160 before the rebind is requested.
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String titleText;
        boolean enabled;
        String messageText;
        long j;
        ObservableBoolean enabledField;
        ObservableField messageField;
        ObservableField titleField;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OkDialogModel okDialogModel = this.model;
        // 31 gathers all five bits. When none is set, the three values keep their defaults (null,
        // false, null), and no view block below runs either.
        if ((j & 31) != 0) {
            // 25 = 16 | 8 | 1, so the title is re-read after a full rebind, after a new model or
            // after a title change. For example, j = 8 after setModel matches 25, 26 and 28, so
            // all three fields of the new model are registered and applied.
            if ((j & 25) != 0) {
                if (okDialogModel != null) {
                    titleField = okDialogModel.getTitle();
                } else {
                    titleField = null;
                }
                // Registering null when there is no model drops the observer on the old model's
                // field, so that field's later changes no longer mark this binding dirty.
                updateRegistration(0, titleField);
                titleText = titleField != null ? (String) titleField.get() : null;
            } else {
                titleText = null;
            }
            if ((j & 26) != 0) {
                if (okDialogModel != null) {
                    messageField = okDialogModel.getUrl();
                } else {
                    messageField = null;
                }
                updateRegistration(1, messageField);
                messageText = messageField != null ? (String) messageField.get() : null;
            } else {
                messageText = null;
            }
            if ((j & 28) != 0) {
                if (okDialogModel != null) {
                    enabledField = okDialogModel.getShowStartButton();
                } else {
                    enabledField = null;
                }
                updateRegistration(2, enabledField);
                // A null model or a null field leaves enabled false, which hides the title view
                // and makes it unclickable.
                if (enabledField != null) {
                    enabled = enabledField.get();
                } else {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
        } else {
            titleText = null;
            enabled = false;
            messageText = null;
        }
        // The same mask 28 guards the read above, so enabled here is always the value just read
        // from the model, or false when there is none.
        if ((j & 28) != 0) {
            this.titleView.setFocusable(enabled);
            BindingAdapters.setOnClick(this.titleView, this.clickCallback, enabled);
            ViewVisibilityUtils.setVisible(this.titleView, enabled, null, null);
        }
        if ((j & 25) != 0) {
            // With no model the title is null here.
            this.toolbar.setTitle(titleText);
        }
        if ((26 & j) != 0) {
            // Runs whenever bit 2, 8 or 16 is set, including after setModel with an unchanged URL,
            // because the mask does not compare values.
            DebugLogger.loadUrlOrIgnore(this.webView, messageText, null);
        }
    }
}
