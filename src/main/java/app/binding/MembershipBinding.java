/*
 * Binds the membership screen, made of an action button, a toolbar and an included progress-bar
 * binding, to a SettingsViewModel set through setHeader. Bit 1 means the model's loading counter
 * changed, bit 2 that a new model was set, and bit 4 a full refresh. executeBindings re-registers
 * the counter, forwards its value to the progress binding and, on a full refresh, attaches the
 * click handler to the button. Clicks arrive in onItemClick. The included binding is invalidated,
 * queried and executed along with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.ja.catalogue.R;
import account.settings.SettingsViewModel;
import analytics.AnalyticsTracker2;
import app.catalogue.binding.ClickAdapter;
import app.settings.SingletonHolder;
import app.mypage.settings.SettingsView;
import app.util.AppSettings;
import app.viewmodel.ErrorAwareViewModel;

public final class MembershipBinding extends ToolbarBinding6 implements ClickAdapter.ClickListener {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;
    public final FlagBindingBase progressBinding;
    public final ClickAdapter clickHandler;

    static {
        // Layout slot 1, the FrameLayout, includes view_progressbar, whose binding lands in slot
        // 3.
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"view_progressbar"}, new int[]{3}, new int[]{R.layout.view_progressbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 4 to 9 hold views found by id; slot 0 is the CoordinatorLayout root and slot 2 the
        // button.
        VIEWS_WITH_IDS.put(R.id.app_bar, 4);
        VIEWS_WITH_IDS.put(R.id.toolbar, 5);
        VIEWS_WITH_IDS.put(R.id.user_benefit_image, 6);
        VIEWS_WITH_IDS.put(R.id.logout_confirmation_text, 7);
        VIEWS_WITH_IDS.put(R.id.disconnect_online_member_info_text, 8);
        VIEWS_WITH_IDS.put(R.id.cardLayout, 9);
    }

    public MembershipBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 10, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private MembershipBinding(View root, androidx.databinding.DataBindingComponent component, Object[] objects) {
        super(component, root, (Button) objects[2], (Toolbar) objects[5]);
        AppBarLayout appBar = (AppBarLayout) objects[4];
        CardView cardLayout = (CardView) objects[9];
        TextView disconnectInfoText = (TextView) objects[8];
        TextView logoutConfirmationText = (TextView) objects[7];
        ImageView userBenefitImage = (ImageView) objects[6];
        this.dirtyFlags = -1;
        this.actionButton.setTag(null);
        ((CoordinatorLayout) objects[0]).setTag(null);
        ((FrameLayout) objects[1]).setTag(null);
        this.progressBinding = (FlagBindingBase) objects[3];
        // setContainedBinding makes the progress binding a child of this one, so its rebind
        // requests are run through this binding.
        if (this.progressBinding != null) {
            setContainedBinding(this.progressBinding);
        }
        root.setTag(R.id.dataBinding, this);
        // Created after the views are bound and before invalidateAll(), because the first pass attaches it to
        // the button.
        this.clickHandler = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int flag) {
        boolean z;
        // With no model set, the click is ignored. Otherwise a refresh is flagged pending. When
        // the feature flag is on and the payment data is registered, the error event receives
        // SingletonHolder.INSTANCE; in both other cases the use case's refreshLinkage runs
        // instead.
        SettingsViewModel model = this.header;
        if (model != null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            model.setRefreshPending(true);
            boolean enabled = model.getFeatureFlagsConfiguration().isFeatureEnabled();
            SettingsView settingsView = model.getUseCase();
            if (enabled) {
                if (model.getPaymentDataManager().isRegistered()) {
                    model.getErrorEvent().onNext(SingletonHolder.INSTANCE);
                } else {
                    settingsView.refreshLinkage();
                }
            } else {
                settingsView.refreshLinkage();
            }
            // The analytics event is logged after either branch, but only when a model is present.
            AnalyticsTracker2.logUaEvent(model.getFirebaseAnalyticsManager(), "membership", "click_button", "logout", null, null, null, null, null, null, null, null, 262136);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingCounter(fieldId, (ErrorAwareViewModel.LoadingCounter) obj);
            default:
                return false;
        }
    }

    private boolean onChangeLoadingCounter(int fieldId, ErrorAwareViewModel.LoadingCounter obj) {
        switch (fieldId) {
            // Field id 0 is the id a whole-value change of an observable arrives with; it marks
            // bit 1, and returning true asks for a rebind.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setHeader(SettingsViewModel settingsViewModel) {
        this.header = settingsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean z = false;
        androidx.databinding.ObservableBoolean obj;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ErrorAwareViewModel settings = this.header;
        // Mask 7 is bits 1, 2 and 4, so the counter is read after it changes, after a new model is
        // set, and on a full refresh.
        long loadingDirty = 7 & flags;
        if (loadingDirty != 0) {
            if (settings != null) {
                obj = settings.getLoadingCounter();
            } else {
                obj = null;
            }
            // Re-registering local field 0 moves the observation to the current model's counter,
            // or drops it when the model is null; in that case the progress flag stays false.
            updateRegistration(0, obj);
            if (obj != null) {
                z = obj.get();
            }
        }
        if ((flags & 4) != 0) {
            // Only bit 4 attaches the click handler, so it is set once per invalidateAll rather
            // than on each model change.
            AppSettings.bindClickListener(this.actionButton, this.clickHandler);
        }
        if (loadingDirty != 0) {
            this.progressBinding.setEnabledFlag(z);
        }
        executeBindingsOn(this.progressBinding);
    }
}
