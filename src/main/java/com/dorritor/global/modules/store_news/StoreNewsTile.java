/*
 * Builds the list tile for one store's news. The Creator keeps the type id it gets in onRegister
 * and gives every tile it creates the same StoreNewsTileController. Callers fill in a tile's store
 * number, name and date through its setters. getView then copies those values into the
 * StoreNewsTileView found under R.id.balloon and sets up a click that opens a modal window for
 * that store through StoryManager. Each newly inflated view is handed to the controller, which
 * keeps its title, image and badge current from then on.
 */
package com.dorritor.global.modules.store_news;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.R;
import com.dorritor.global.fragments.TransitionContext;
import com.dorritor.global.modules.news.NewsModule;
import com.dorritor.global.modules.store_news.controllers.StoreNewsTileController;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.tile.LayoutTileBase;
import com.dorritor.global.tile.Tile;
import com.dorritor.global.tile.TileBase;

import java.util.Arrays;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class StoreNewsTile extends LayoutTileBase {

	/**
	 * Every tile this Creator makes shares the one controller passed to its constructor, so all
	 * store news views report to the same controller.
	 */
	public static class Creator extends TileBase.CreatorBase {

		private final StoreNewsTileController myStoreNewsTileController_;
		private int typeId_;

		public Creator(final StoreNewsTileController myStoreNewsTileController) {
			this.myStoreNewsTileController_ = myStoreNewsTileController;
		}

		/**
		 * typeId_ stays 0 until onRegister runs, so a tile created before registration gets type
		 * id 0.
		 */
		@Override
		public void onRegister(final int typeId, final String tileTag) {
			this.typeId_ = typeId;
		}

		@Override
		public Tile create(final Fragment context) {
			return new StoreNewsTile(context, typeId_, this.myStoreNewsTileController_);
		}

	}

	private final StoreNewsTileController storeNewsTileController_;

	private long storeNo_;
	private String storeName_;
	private long date_;
	private int newsId_;
	private StoreNewsTileView tileView_;

	/**
	 * storeName_ stays null until setStoreName is called. StoreNewsTileView.setStoreName ignores
	 * null, so a recycled view would keep the name it showed before.
	 */
	public StoreNewsTile(final Fragment context, final int typeId,
		final StoreNewsTileController storeNewsTileController) {
		super(context, typeId);
		this.storeNo_ = 0;
		this.date_ = 0;
		this.storeNewsTileController_ = storeNewsTileController;
	}

	public void setStoreNo(final long storeNo) {
		this.storeNo_ = storeNo;
	}

	public void setNewsId(final int newsId) {
		this.newsId_ = newsId;
	}

	public void setStoreName(final String storeName) {
		this.storeName_ = storeName;
	}

	public void setDateText_(final long date) {
		this.date_ = date;
	}

	@Override
	public View getView(final LayoutInflater infrator, View convertView,
		final ViewGroup parent) {
		// The view is filled from the tile's fields on every call, whether it is freshly
		// inflated or a recycled convertView.
		final boolean inflated = convertView == null;
		if (inflated) {
			convertView = infrator.inflate(NewsModule.ResourceConfig.tile_store_news, null);
		}
		tileView_ = (StoreNewsTileView) convertView.findViewById(R.id.balloon);
		tileView_.setStoreName(storeName_);
		tileView_.setDate(date_);
		tileView_.setStoreNo(storeNo_);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The listener reads the tile's fields when the click happens, not when the view
				// is bound. Values are form-encoded as UTF-8, so store number 1234 and name "A B"
				// give the query store_no=1234&store_name=A+B.
				final BasicNameValuePair[] namevalues = new BasicNameValuePair[] {
					new BasicNameValuePair("store_no", storeNo_ + ""),
					new BasicNameValuePair("store_name", storeName_)
				};
				final TransitionContext tc = new TransitionContext(getVerticalAxis(), getLayoutItem());
				final String schema = "uniqloapp://mystore_news?" +
					URLEncodedUtils.format(Arrays.asList(namevalues), "UTF-8");
				// The link is logged with the same transition context before the modal window
				// opens.
				writeDeviceLog(schema, tc);
				StoryManager.getInstance().openModalWindow(schema, tc);
			}
		});
		// Only newly inflated views are registered, because a recycled convertView was registered
		// when it was first inflated. Registration also configures the view at once.
		if (inflated) {
			storeNewsTileController_.registerView(tileView_);
		}

		return convertView;
	}
}
