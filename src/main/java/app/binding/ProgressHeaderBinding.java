/*
 * Abstract binding for the maintenance-mode layout. It holds nine child views, including a nested
 * EmptyBinding, and three bound variables (a notification-settings view model and two Integer
 * counts) that a concrete subclass sets through the abstract setters. inflate builds the layout
 * together with its binding through DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.notifications.NotificationSettingsViewModel;

public abstract class ProgressHeaderBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static block below.
     */
    public static final int DEFAULT_STATE;
    public final ProgressBar badgeView;
    /**
     * Nullable Integer, as are maxCount and viewModel, so an unset count stays null rather than 0.
     */
    public Integer badgeCount;
    public final ImageView container;
    public final TextView countText;
    /**
     * A nested binding for an included layout, not a plain view.
     */
    public final EmptyBinding countView;
    public final TextView iconView;
    public final TextView labelText;
    public Integer maxCount;
    public final ConstraintLayout maxText;
    public final TextView percentText;
    public final ImageView progressBar;
    public NotificationSettingsViewModel viewModel;

    public abstract void setBadgeCount(Integer num);

    public abstract void setItem(NotificationSettingsViewModel notificationSettingsViewModel);

    public abstract void setMaxCount(Integer num);

    static {
        DEFAULT_STATE = 0;
    }

    public ProgressHeaderBinding(Object obj, View view, ImageView imageView, TextView textView, EmptyBinding emptyBinding, TextView textView2, TextView textView3, ConstraintLayout constraintLayout, ProgressBar progressBar2, TextView textView4, ImageView imageView2) {
        // Reserves seven observable slots for the subclass's updateRegistration calls.
        super(obj, view, 7);
        // Views are assigned by position: container and progressBar receive the two ImageViews,
        // badgeView receives the ProgressBar and maxText receives the ConstraintLayout, so
        // argument order matters.
        this.container = imageView;
        this.countText = textView;
        this.countView = emptyBinding;
        this.iconView = textView2;
        this.labelText = textView3;
        this.maxText = constraintLayout;
        this.badgeView = progressBar2;
        this.percentText = textView4;
        this.progressBar = imageView2;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static ProgressHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to ProgressHeaderBinding, so the layout's generated binding
        // must be of this type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_maintenance_mode, root, attachToRoot);
    }
}
