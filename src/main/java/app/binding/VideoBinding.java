/*
 * Binds a home video block with a background, a thumbnail, a player view and a content container.
 * Only setVisible has an effect: it stores the flag, sets a dirty bit and requests a rebind, after
 * which executeBindings animates the background's visibility. The item, content and view-model
 * setters do nothing. On full invalidation the binding also clears the content descriptions of the
 * thumbnail and the player view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import app.cms.model.MediaBannerData;
import app.cms.model.NavigationData;

public final class VideoBinding extends HomeVideoBinding {

    /**
     * Puts the content container in slot 4 of the 5-slot bindings array.
     */
    public static final SparseIntArray ID_MAP = new SparseIntArray();

    /**
     * Dirty bits: 0x80 visible changed, 0x100 full invalidation. The initial -1 is replaced by the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        ID_MAP.put(R.id.contentContainer, 4);
    }

    public VideoBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, ID_MAP));
    }

    private VideoBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 3 is the background, 4 the content container, 2 the thumbnail and 1 the player
        // view.
        super(bindingComponent, root, (View) bindings[3], (FrameLayout) bindings[4], (ImageView) bindings[2],
                (PlayerView) bindings[1]);
        background.setTag(null);
        thumbnail.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        playerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(MediaBannerData banner) {}

    @Override
    public final void setContent(NavigationData navigation) {}

    @Override
    public final void setVisible(Boolean visible) {
        // Boxed, so a null value can be stored; executeBindings treats it as false.
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(125);
        requestRebind();
    }

    @Override
    public final void setViewModel(HomeViewModel model) {}

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean overlayVisible = this.visible;
        // 0x140 includes full invalidation (0x100), so the content descriptions are cleared on the
        // first pass.
        long descriptionFlags = 0x140L & dirtyFlags;
        // 0x180 means visible changed or everything was invalidated. Example: after
        // setVisible(TRUE) only 0x80 is set, so the background animates to visible and the content
        // descriptions are left alone.
        long visibilityFlags = dirtyFlags & 0x180L;
        // safeUnbox turns a null Boolean into false, which hides the background.
        boolean visible = visibilityFlags != 0L ? ViewDataBinding.safeUnbox(overlayVisible) : false;
        if (visibilityFlags != 0L) {
            ViewExtensionsKt.animateVisibility(background, visible, null, null);
        }
        // content descriptions are only set from API level 4 on
        if (descriptionFlags != 0L && android.os.Build.VERSION.SDK_INT >= 4) {
            thumbnail.setContentDescription(null);
            playerView.setContentDescription(null);
        }
    }
}
