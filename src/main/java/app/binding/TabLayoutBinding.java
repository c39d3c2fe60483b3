/*
 * Abstract base binding for a layout with a logo image, a tab strip and a view pager. Its showTabs
 * and showPager flags are set through abstract setters. It watches no observable fields and
 * accepts no variable ids through setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class TabLayoutBinding extends ViewDataBinding {
    public final ImageView logo;
    public Boolean showPager;

    public Boolean showTabs;

    public final SmartTabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Views are stored in argument order as the logo, the tab layout and the pager.
     */
    public TabLayoutBinding(Object obj, View view, ImageView imageView, SmartTabLayout smartTabLayout, ViewPager viewPager) {
        super(obj, view, 0);
        this.logo = imageView;
        this.tabLayout = smartTabLayout;
        this.viewPager = viewPager;
    }

    /** The logo shown until the carousel image arrives, under the name the image callbacks use. */
    public ImageView getImagePlaceHolder() {
        return logo;
    }

    public abstract void setShowTabs(Boolean bl);

    public abstract void setShowPager(Boolean bl);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
