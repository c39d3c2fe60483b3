/*
 * Declares the binding for the normal media-banner layout. It holds seven views and eight bindable
 * variables: title, subtitle, description and label strings, a NavigationData icon, a
 * MediaBannerData badge, a selection flag and a HomeViewModel. Each variable has an abstract
 * setter that a concrete subclass must supply, while the getters return the stored field directly.
 * inflate hands R.layout.layout_media_banner_normal to DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cms.model.MediaBannerData;
import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeBinding2 extends ViewDataBinding {

	public static final int NONE;

	/**
	 * As a boxed Boolean, this can be null as well as true or false.
	 */
	public Boolean mIsSelected;
	public HomeViewModel mViewModel;
	public String mTitle;
	public String mSubtitle;
	public String mDescription;
	public String mLabel;
	public NavigationData mIcon;
	public MediaBannerData mBadgeModel;

	public final TextView titleView;
	public final TextView actionView;
	public final TextView descriptionView;
	public final TextView labelView;
	public final ImageView iconView;
	public final ImageView imageView;
	public final TextView badgeView;

	static {
		NONE = 0;
	}

	public HomeBinding2(
	        Object obj,
            View root,
            TextView titleView,
            TextView actionView,
            TextView descriptionView,
            TextView labelView,
            ImageView iconView,
            ImageView imageView,
            TextView badgeView
    ) {
	    // The count of 0 means there are no locally observed fields.
	    super(obj, root, 0);
		this.titleView = titleView;
		this.actionView = actionView;
		this.descriptionView = descriptionView;
		this.labelView = labelView;
		this.iconView = iconView;
		this.imageView = imageView;
		this.badgeView = badgeView;
	}

	public abstract void setTitle(String mTitle);

    public String getTitle() {
        return mTitle;
    }
	public abstract void setSubtitle(String mSubtitle);

    public String getSubtitle() {
        return mSubtitle;
    }
	public abstract void setIcon(NavigationData mIcon);

    public NavigationData getIcon() {
        return mIcon;
    }
	/**
	 * setSelected and setBadge have no matching getters here.
	 */
	public abstract void setSelected(Boolean mIsSelected);
	public abstract void setBadge(MediaBannerData mBadgeModel);
	public abstract void setDescription(String mDescription);

    public String getDescription() {
        return mDescription;
    }
	public abstract void setLabel(String mLabel);

    public String getLabel() {
        return mLabel;
    }
	public abstract void setViewModel(HomeViewModel mViewModel);

    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * With attachToRoot false, the root only supplies layout parameters.
     */
    public static HomeBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_media_banner_normal, root, attachToRoot);
    }
}
