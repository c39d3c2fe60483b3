/*
 * Abstract binding for the category banner layout, holding its single image view and the image
 * resource, banner state and view holder callback variables whose setters a subclass supplies.
 * inflate builds it from R.layout.view_category_banner through DataBindingUtil, and setVariable
 * rejects every variable id by returning false.
 */
package app.binding;

import com.dorritor.ja.catalogue.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.cms.model.MediaBannerData;
import ranking.BannerAdapter;

public abstract class ImageBinding2 extends ViewDataBinding {
    public ImageBinding2(Object bindingComponent, View bindingRoot, ImageView image) {
        super(bindingComponent, bindingRoot, 0);
        this.image = image;
    }

    public static final int NO_RESOURCE = 0;
    public final ImageView image;
    /**
     * Null until a subclass's setImageRes stores a value; getImageRes returns it unchanged.
     */
    protected Integer mImageRes;

    /** The banner's image view; the layout binds it as its only tagged view. */
    public ImageView getBannerImageview() {
        return image;
    }

    public Integer getImageRes() {
        return mImageRes;
    }

    public abstract void setImageRes(Integer ImageRes);

    public abstract void setState(MediaBannerData State);

    public abstract void setCallback(
            BannerAdapter.BannerViewHolder Callback
    );

    public MediaBannerData state;
    public BannerAdapter.BannerViewHolder callback;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static ImageBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_category_banner, root, attachToRoot);
    }
}
