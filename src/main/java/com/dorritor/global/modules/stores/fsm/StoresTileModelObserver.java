/*
 * Links the banner model and the image manager to a StoresTileContentSupplier while active.
 * activate and deactivate drive a two-state machine. Entering ACTIVE refreshes the supplier and
 * registers two Observers, and leaving ACTIVE unregisters them. BannerObserver rebuilds content on
 * item messages, and ImageObserver passes each loaded banner drawable to the supplier by banner
 * id.
 */
package com.dorritor.global.modules.stores.fsm;

import android.graphics.drawable.Drawable;
import android.os.Message;

import com.dorritor.global.R;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.modules.stores.GetBannerInfoModel;

import java.util.Observable;
import java.util.Observer;

public class StoresTileModelObserver {
	private final GetBannerInfoModel model_;
	private final ImageManager imageMan_;

	private final BannerObserver bannerObserver_ = new BannerObserver();
	private final ImageObserver imageObserver_ = new ImageObserver();

	private final StoresTileContentSupplier contentSupplier_;
	private final StoresTileModelObserverStateMachine stateMachine_;

	public StoresTileModelObserver(StoresTileContentSupplier contentSupplier) {
		// Both models come from the ModelManager singleton; if a key maps to another type, the
		// cast throws ClassCastException.
		model_ = (GetBannerInfoModel)ModelManager.getInstance().get(ModelKey.BANNER_INFO);
		imageMan_ = (ImageManager)ModelManager.getInstance().get(ModelKey.IMAGE_MANAGER);

		contentSupplier_ = contentSupplier;
		stateMachine_ = new StoresTileModelObserverStateMachine(new StoresTileModelObserverAction() {
			@Override
			public void addObservers() {
				// Content is refreshed before subscribing, so changes made while inactive are
				// picked up; later changes arrive through bannerObserver_.
				contentSupplier_.resetContent();
				model_.addObserver(bannerObserver_);
				imageMan_.addObserver(imageObserver_);
			}

			@Override
			public void deleteObservers() {
				imageMan_.deleteObserver(imageObserver_);
				model_.deleteObserver(bannerObserver_);
			}
		});
		stateMachine_.setDebugFlag(false);
		stateMachine_.enterStartState();
	}

	public void activate() {
		stateMachine_.activate();
	}

	public void deactivate() {
		stateMachine_.deactivate();
	}

	private class ImageObserver implements Observer {

		@Override
		public void update(Observable observable, Object data) {
			// Handles only Message payloads that carry drawables for banner images; other
			// image-manager notifications are ignored.
			if(data instanceof Message) {
				Message msg = (Message) data;
				if(msg.what == R.id.msg_drawable &&
					(msg.arg1 == R.id.image_banner_info)) {
					// arg2 is the banner id and obj the Drawable, matching the keys reloadImage
					// looks up in the supplier's view map.
					int bannerId = msg.arg2;
					Drawable drawable = (Drawable) msg.obj;
					contentSupplier_.reloadImage(bannerId, drawable);
				}
			}
		}
	}

	private class BannerObserver implements Observer {

		@Override
		public void update(Observable observable, Object data) {
			// Any item message reloads the list, and resetContent skips the rebuild when the items
			// are unchanged.
			if(data instanceof Message &&
				((Message) data).what == R.id.msg_item) {
				contentSupplier_.resetContent();
			}
		}
	}
}
