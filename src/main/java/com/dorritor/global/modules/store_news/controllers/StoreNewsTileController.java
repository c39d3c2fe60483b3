/*
 * Keeps every registered StoreNewsTileView in step with three models. Start data gives the title,
 * subtitle and image URL, the image manager sends image messages, and the GPS model signals store
 * data changes. Views are held in a weak set, so registration never keeps a discarded view alive,
 * and each refresh walks only the views still referenced. onStart attaches the three observers and
 * asks the GPS model to refresh its badge state; onStop detaches them, so notifications are
 * handled only between the two calls. Any notification that matches reconfigures all views
 * together.
 */
package com.dorritor.global.modules.store_news.controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;

import com.dorritor.global.R;
import com.dorritor.global.badges.BadgeChecker;
import com.dorritor.global.common.DigestUtil;
import com.dorritor.global.common.StringUtils;
import com.dorritor.global.models.gen.Start;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.store_news.StoreNewsBadgeModel;
import com.dorritor.global.modules.store_news.StoreNewsGpsModel;
import com.dorritor.global.modules.store_news.StoreNewsTileView;

import java.io.File;
import java.util.Collections;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.WeakHashMap;

public class StoreNewsTileController {

	private final StoreNewsBadgeModel storeNewsBadgeModel_;
	private final StartModel startModel_;
	private final ImageManager imageManager_;
	private final Set<StoreNewsTileView> myStoreNewsTileViews_ = Collections
			.newSetFromMap(new WeakHashMap<StoreNewsTileView, Boolean>());
	private StoreNewsGpsModel gpsModel_;

	public StoreNewsTileController(
			final StoreNewsBadgeModel storeNewsBadgeModel,
			final StartModel startModel, final ImageManager imageManager,
			final StoreNewsGpsModel gpsModel) {
		this.storeNewsBadgeModel_ = storeNewsBadgeModel;
		this.startModel_ = startModel;
		this.imageManager_ = imageManager;
		this.gpsModel_ = gpsModel;
	}

	public void onStart() {
		startModel_.addObserver(startApiObserver_);
		imageManager_.addObserver(imageManagerObserver_);
		gpsModel_.addObserver(gpsModelObserver_);
		gpsModel_.refreshBadgeState();
	}

	public void onStop() {
		gpsModel_.deleteObserver(gpsModelObserver_);
		imageManager_.deleteObserver(imageManagerObserver_);
		startModel_.deleteObserver(startApiObserver_);
	}

	/**
	 * Configures the view right away so it shows current data before any notification arrives.
	 */
	public void registerView(final StoreNewsTileView tileView) {
		myStoreNewsTileViews_.add(tileView);
		configureView(tileView);
	}

	private void configureViews() {
		for (final StoreNewsTileView view : myStoreNewsTileViews_) {
			configureView(view);
		}
	}

	/**
	 * startModel_.getResult() must be non-null here because it is used directly. Title and body
	 * pass through StringUtils.filterText before they reach the view.
	 */
	private void configureView(final StoreNewsTileView view) {
		final Start startEntity = startModel_.getResult();
		view.setTitle(StringUtils.filterText(startEntity
				.getStoreNewsGadgetTitle()));
		view.setSubTitle(StringUtils.filterText(startEntity.getStoreNewsGadgetBody()));
		configureImage(view);
		configureNewMark(view);
	}

	/**
	 * The badge key is the view's store number as text; store 1234 gives "1234", and a view whose
	 * number was never set uses "0".
	 */
	private void configureNewMark(final StoreNewsTileView view) {
		long storeNo = view.getStoreNo();
		final BadgeChecker badgeChecker = storeNewsBadgeModel_.getBadgeChecker(storeNo + "");
		final boolean badgeState = badgeChecker.getBadgeState();
		view.setNewMark(false, badgeState);
	}

	/**
	 * An empty URL leaves the background as it is. An unknown URL starts a download into the
	 * app-private "my_store_news" directory, in a file named tile_img- plus the SHA-1 of the URL,
	 * so each URL maps to one stable file. On later calls, once tryGet returns a descriptor with a
	 * loaded drawable, that drawable replaces the background.
	 */
	private void configureImage(final StoreNewsTileView view) {
		final Start startEntity = startModel_.getResult();
		final String mystoreNewsGadgetImg = startEntity.getStoreNewsGadgetImg();
		if (TextUtils.isEmpty(mystoreNewsGadgetImg))
			return;

		ImageManager.ImageDescriptor imageDescriptor = imageManager_
				.tryGet(mystoreNewsGadgetImg);

		if (imageDescriptor == null) {
			final File baseDir = view.getContext().getDir(
					"my_store_news",
					Context.MODE_PRIVATE);
			final StringBuilder sb = new StringBuilder();
			sb.append("tile_img").append("-")
					.append(DigestUtil.sha1(mystoreNewsGadgetImg));

			final File cachePath = new File(baseDir, sb.toString());
			imageDescriptor = imageManager_.getOrCreate(mystoreNewsGadgetImg,
					cachePath, R.id.image_store_news, 0);
			imageDescriptor.startDownload();
		} else {
			final Drawable drawable = imageDescriptor.getDrawable();
			if (drawable != null) {
				view.setBgDrawables(null, drawable);
			}
		}
	}

	/**
	 * Only a Message whose what is R.id.msg_item triggers a refresh; any other data is ignored.
	 */
	private Observer startApiObserver_ = new Observer() {
		@Override
		public void update(final Observable observable, final Object data) {
			if (data instanceof Message
					&& ((Message) data).what == R.id.msg_item) {
				configureViews();
			}
		}
	};

	/**
	 * Refreshes only for msg_item messages whose arg1 carries R.id.image_store_news, the id given
	 * to getOrCreate, so events for other images leave these tiles alone.
	 */
	private Observer imageManagerObserver_ = new Observer() {

		@Override
		public void update(final Observable observable, final Object data) {
			if (((Message) data).what == R.id.msg_item
					&& ((Message) data).arg1 == R.id.image_store_news) {
				configureViews();
			}
		}
	};

	/**
	 * The signal is compared by identity with STORE_DATA_CHANGED; a match re-reads badge state and
	 * content for every registered view.
	 */
	private Observer gpsModelObserver_ = new Observer() {

		@Override
		public void update(final Observable o, final Object signal) {
			if (signal == StoreNewsGpsModel.Signal.STORE_DATA_CHANGED) {
				configureViews();
			}
		}
	};

}
