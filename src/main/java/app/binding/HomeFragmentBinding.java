/*
 * Abstract binding for the media banner layout: it holds final references to the seven views the
 * layout exposes and public fields for the variables, and leaves the setters for those variables
 * to a subclass. inflate goes through DataBindingUtil with
 * R.layout.layout_media_banner_separate_normal, which returns the concrete binding for that
 * layout. setVariable accepts no variable id and returns false for each one, so values reach the
 * binding only through the typed setters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.cms.model.MediaBannerData;
import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
	public HomeFragmentBinding(Object bindingComponent, View bindingRoot, TextView titleView, TextView headerView, TextView footerView, ImageView leftImage, ImageView rightImage, ConstraintLayout contentLayout, TextView badgeText) {
		// The trailing 0 is the local field count, so no observables are tracked at this level.
		super(bindingComponent, bindingRoot, 0);
		this.titleView = titleView;
		this.headerView = headerView;
		this.footerView = footerView;
		this.leftImage = leftImage;
		this.rightImage = rightImage;
		this.contentLayout = contentLayout;
		this.badgeText = badgeText;
	}
	public static final int NO_VALUE = 0;
	public final TextView titleView;
	public final TextView headerView;
	public final TextView footerView;
	public final ImageView leftImage;
	public final ImageView rightImage;
	public final ConstraintLayout contentLayout;
	public final TextView badgeText;
	public abstract void setFirstLabel(String FirstLabel);
	public abstract void setSecondLabel(String SecondLabel);
	public abstract void setNavigator(NavigationData Navigator);
	public abstract void setLoading(Boolean Loading);
	public abstract void setUiState(MediaBannerData UiState);
	public abstract void setTitle(String Title);
	public abstract void setDescription(String Description);
	public abstract void setViewModel(HomeViewModel ViewModel);

	/**
	 * Variable values; nothing in this class writes them, so they stay null until a subclass
	 * setter stores one.
	 */
	public Boolean isLoading;
	public String firstLabel;
	public String secondLabel;
	public String fourthLabel;
	public MediaBannerData uiState;
	public NavigationData navigator;
	public String thirdLabel;
	public HomeViewModel viewModel;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_media_banner_separate_normal, root, attachToRoot);
    }
}
