/*
 * Shows one icon image as a layout tile and opens the icon's links when it is tapped. getView
 * inflates or reuses the tile layout and reads the content id and image type from the layout item.
 * It registers the view with the shared controller for badge handling. It sets the image from the
 * icon-info model when a drawable is returned, or else marks the view as loading. The tile
 * observes the image manager so that a later matching image message replaces the drawable, and
 * onDestory removes that observer.
 */
package com.dorritor.global.modules.common.image_link;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorritor.global.R;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.common.dialog.PopupMenuFragment;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.TransitionContext;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.IconItem;
import com.dorritor.global.models.gen.LayoutItem;
import com.dorritor.global.models.gen.LinkData;
import com.dorritor.global.models.global.GetIconInfoModel;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.tile.LayoutTileBase;
import com.dorritor.global.tile.Tile;
import com.dorritor.global.tile.TileBase;

import java.lang.ref.WeakReference;
import java.util.Observable;
import java.util.Observer;

public class ImageLinkTile extends LayoutTileBase {

    /**
     * Optional decoration drawn over the image; MOVIE_PLAY is the only value, and a null overlay
     * means no decoration.
     */
    public enum Overlay {
        MOVIE_PLAY,
    }

    /**
     * Registered with the tile factory; every tile it creates shares the controller and overlay
     * given to this creator.
     */
    public static class Creator extends TileBase.CreatorBase {

        private final ImageLinkTileController controller_;
        private final Overlay overlay_;

        public Creator(ImageLinkTileController controller, Overlay overlay) {
            controller_ = controller;
            overlay_ = overlay;
        }

        @Override
        public Tile create(Fragment parent) {
            return new ImageLinkTile(parent, getTypeId(), overlay_, controller_);
        }

    }

    /**
     * A new instance is attached on each getView call; it reads contentId_ at click time, so it
     * follows the layout item the tile last bound.
     */
    protected class ImageLinkTileOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
        	TransitionContext transitionContext = new TransitionContext(getVerticalAxis(), getLayoutItem());
        	FragmentFactory fragmentFactory = FragmentFactory.getInstance();
        	
        	IconItem iconItem = model_.getIconItem(contentId_);
	        // Nothing happens when the icon item is unknown or has no links; with two or more
	        // links a popup menu lists them all, and with exactly one the link opens directly.
	        if ((iconItem != null) && (iconItem.getLinkData()) != null && iconItem.getLinkData().length > 0) {
        		if (iconItem.getLinkData().length >= 2) {	// リンク先が2つ以上ある場合はメニューを出す
        	        LinkData[] linkData = iconItem.getLinkData();
        	        // The icon type passed to the popup menu is always 0 here.
        	        int iconType = 0;
        			PopupMenuFragment dialog = PopupMenuFragment.newInstance(
        					fragmentFactory, null, iconType,
        					linkData, transitionContext);
        			dialogFragmentHelper_.show(dialog);
        		} else {
    	        	StoryManager.getInstance().openModalWindow(iconItem.getLinkData()[0] ,transitionContext);        			
        		}
        	}
        }

    }

    private final DialogFragmentHelper dialogFragmentHelper_;
    private final Overlay overlay_;
    private final ImageLinkTileController controller_;
    private final GetIconInfoModel model_;
    /**
     * Content id of the bound layout item; it stays 0 until getView runs, and 0 or below means no
     * image is requested.
     */
    private int contentId_ = 0;
    private int imgType_ = 0;
    /**
     * Weak so the tile does not keep a detached view alive; readers go through getCachedView and
     * must handle null.
     */
    private WeakReference<ImageLinkTileView> imageViewRef = null;

    public ImageLinkTile(Fragment parent, int typeId, Overlay overlay, ImageLinkTileController controller) {
        super(parent, typeId);
        model_ = (GetIconInfoModel)ModelManager.getInstance().get(ModelKey.GET_ICON_INFO);

        this.overlay_ = overlay;
        this.controller_ = controller;
        dialogFragmentHelper_ = new DialogFragmentHelper(parent, PopupMenuFragment.class);
    }

    @Override
    public View getView(LayoutInflater layoutInflater, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(ImageLinkTileModule.ResourceConfig.tile_image_link, null);
        }
        
        LayoutItem item = getLayoutItem();
        // Both ids are refreshed on every bind because a recycled convertView may have shown
        // another item.
        contentId_ = item.getContentsType();
        imgType_ = item.getImgType();
        
        ImageLinkTileView imageView = (ImageLinkTileView)convertView.findViewById(R.id.image_link_image1);
        // Registration with the shared controller also applies the current badge state to this
        // view right away.
        controller_.registerView(imageView, item);

        // see ImageLinkTileView.java#BadgeDisplayable, ImageLinkTileController.java#registerView
        imageView.setIconOverlay(overlay_);
        // The random seed picks one of two variants of the fallback logo drawn when there is no
        // image; onResume picks again.
        imageView.setUmekusaSeed(Math.random() < 0.5 ? true : false);

        imageViewRef = new WeakReference<ImageLinkTileView>(imageView);

        // set image
        boolean loading = true;
        // With contentId_ at 0, or when no drawable is returned yet, the view stays in the loading
        // state and shows the fallback drawing.
        if (contentId_ > 0) {
        	Drawable drawable = model_.getOrDownloadImage(contentId_, imgType_);
        	if (drawable != null) {
        		imageView.setImageDrawable(drawable);
        		loading = false;
        	}
        }
        imageView.setLoading(loading);

        // 画像の取得完了を監視する
        ImageManager imgMan = (ImageManager)ModelManager.getInstance().get(ModelKey.IMAGE_MANAGER);
		// The observer hears about every image the manager delivers; update filters the messages
		// down to this tile's image.
		imgMan.addObserver(imageObserver_);

        // add onClickListener.
        imageView.setOnClickListener(new ImageLinkTileOnClickListener());

        return convertView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The seed is re-rolled only if the view is still reachable through the weak reference.
        ImageLinkTileView iv = getCachedView();
        if (iv != null) {
        	iv.setUmekusaSeed(Math.random() < 0.5 ? true : false);
        }
    }

    @Override
    public void onDestory() {
        ImageManager imgMan = (ImageManager)ModelManager.getInstance().get(ModelKey.IMAGE_MANAGER);
        // The observer is removed before super.onDestory so a destroyed tile gets no further image
        // callbacks.
        imgMan.deleteObserver(imageObserver_);

        super.onDestory();
    }

    private ImageLinkTileView getCachedView() {
        return (imageViewRef != null) ? imageViewRef.get() : null;
    }

    // 取得できた画像をビューに反映する
    protected final Observer imageObserver_ = new Observer() {
    	@Override
		public void update(Observable observable, Object data) {
    		// 上書きしにいく
    		ImageView iv = getCachedView();
    		if (iv == null) {
    			return;
    		}

			Message msg = (Message)data;

			// Only drawable messages for icon info whose arg2 equals the image id derived from the
			// current content id are accepted; a message for any other icon leaves this view
			// unchanged.
			if (msg.what==R.id.msg_drawable &&
				msg.arg1==R.id.image_icon_info &&
				msg.arg2==GetIconInfoModel.getImageId(contentId_)) {
            	Drawable drawable = (Drawable)msg.obj;
            	iv.setImageDrawable(drawable);
			}
		}
	};

}
