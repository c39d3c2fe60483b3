/*
 * Binds one home banner page by hand. The setters for drawn values mark dirtyFlags and request a
 * rebind, and executeBindings then loads the image and sets the alt text, scale type and root
 * clickability. dirtyFlags is read and written under synchronized(this). onClick reads the view
 * model, the no-destination flag and the destination at the moment of the click.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

/**
 * One page of the home top banner (view_home_top_banner): an image and a video player over it.
 * A click hands the page's destination to the view model unless the page has none.
 */
public final class ViewHomeTopBannerBinding extends ViewDataBinding implements View.OnClickListener {
    public final ImageView imageView;
    public final PlayerView videoView;
    public long dirtyFlags = -1L;
    public HomeViewModel mViewModel;
    public String mImageUrl;
    public String mAltText;
    public Boolean mIsCentered;
    public NavigationData mDestination;
    public Boolean mNoDestination;

    private ViewHomeTopBannerBinding(View root, Object[] bindings) {
        // There is no binding component and there are no observable slots, so every change comes
        // through the setters.
        super(null, root, 0);
        this.videoView = (PlayerView) bindings[1];
        this.imageView = (ImageView) bindings[2];
        // The tags are needed only while mapBindings finds the views, so they are cleared
        // afterwards.
        root.setTag(null);
        videoView.setTag(null);
        imageView.setTag(null);
        // The listener is set once; executeBindings later decides whether the root is clickable.
        root.setOnClickListener(this);
        invalidateAll();
    }

    public static ViewHomeTopBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added by hand, so the inflated root, not the
        // parent, is what gets bound.
        View view = inflater.inflate(R.layout.view_home_top_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ViewHomeTopBannerBinding bind(View view) {
        return new ViewHomeTopBannerBinding(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    /**
     * The view model is read only when a click arrives, so storing it needs no rebind;
     * setDestination works the same way.
     */
    public void setViewModel(HomeViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        changed();
    }

    public void setAltText(String altText) {
        this.mAltText = altText;
        changed();
    }

    public void setIsCentered(Boolean isCentered) {
        this.mIsCentered = isCentered;
        changed();
    }

    public void setDestination(NavigationData destination) {
        this.mDestination = destination;
    }

    public void setNoDestination(Boolean noDestination) {
        this.mNoDestination = noDestination;
        changed();
    }

    private void changed() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void onClick(View view) {
        // For example, when mNoDestination is true the click is ignored. When it is null it
        // unboxes to false, so the click is passed on with whatever destination is stored.
        if (mViewModel != null && !ViewDataBinding.safeUnbox(mNoDestination)) {
            mViewModel.onViewMoreClicked(mDestination);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        changed();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared before the views are updated, so a setter called during the update
        // marks the binding dirty again.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ViewExtensionsKt.loadImage(imageView, mImageUrl, false, null, false, true, null, null);
        imageView.setContentDescription(mAltText);
        // A null or false flag gives CENTER_CROP; only true gives FIT_CENTER.
        imageView.setScaleType(ViewDataBinding.safeUnbox(mIsCentered)
            ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        // This matches onClick: the root is clickable unless the no-destination flag is true.
        getRoot().setClickable(!ViewDataBinding.safeUnbox(mNoDestination));
    }
}
