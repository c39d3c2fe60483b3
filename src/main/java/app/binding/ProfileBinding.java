/*
 * Abstract binding for a screen with a toolbar, title, subtitle, count and icon. It keeps
 * variables for an expanded flag, a filter option and a sort option, which subclasses set through
 * the abstract setters. setContent takes a navigation view model but has no backing field here.
 * inflate builds the view from the fragment_permission layout through DataBindingUtil and returns
 * it as this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import home.GlobalNavViewModel;
import app.network.NetworkViewModel;
import app.network.SortOption;

public abstract class ProfileBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public Boolean expanded;
    public NetworkViewModel filterOption;
    public SortOption sortOption;
    public final TextView countView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final Toolbar toolbar;
    public final TextView titleView;

    static {
        DEFAULT_ID = 0;
    }

    public abstract void setContent(GlobalNavViewModel content);

    public abstract void setExpanded(Boolean expanded);

    public abstract void setFilterOption(NetworkViewModel filterOption);

    public abstract void setSortOption(SortOption sortOption);

    public ProfileBinding(Object obj, View view, Toolbar toolbar, TextView title, ImageView view2, TextView subtitle, TextView count) {
        super(obj, view, 0);
        this.toolbar = toolbar;
        this.titleView = title;
        this.iconView = view2;
        this.subtitleView = subtitle;
        this.countView = count;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * When attachToRoot is true the inflated view is added to root; the result is cast to this
     * type.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_permission, root, attachToRoot);
    }
}
