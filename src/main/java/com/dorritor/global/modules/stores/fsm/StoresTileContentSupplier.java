/*
 * Supplies the pages of a banner ViewPager from a GetBannerInfoModel and keeps a page indicator's
 * count in step. The data_ list is never empty: it starts with a placeholder banner and falls back
 * to it whenever the model has no items. resetContent copies the model's items when they differ,
 * then notifies the adapter and the indicator. The adapter builds one ImageView per page and
 * records it by banner id, so reloadImage can swap in a drawable that arrives later.
 */
package com.dorritor.global.modules.stores.fsm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorritor.global.models.gen.BannerData;
import com.dorritor.global.modules.stores.GetBannerInfoModel;
import com.dorritor.global.modules.stores.StoresModule;
import com.dorritor.global.views.PageIndicatorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class StoresTileContentSupplier {
	/**
	 * Maps banner id to the live ImageView for that page; instantiateItem fills it and destroyItem
	 * empties it. Two pages with one banner id share a key, and the later view wins.
	 */
	private final HashMap<Integer, ImageView> viewMap_ = new HashMap<Integer, ImageView>();
	private final StoresAdapter adapter_ = new StoresAdapter();
	private final ArrayList<BannerData> data_ = new ArrayList<BannerData>();
	/**
	 * Placeholder page with banner id -1, so the pager always has at least one page.
	 */
	private final BannerData defaultBanner_ = new BannerData(-1, 0L, null, null);

	private final GetBannerInfoModel model_;
	private WeakReference<PageIndicatorView> pageIndicatorViewWeakReference_;
	private final ViewFactory viewFactory_;

	public StoresTileContentSupplier(GetBannerInfoModel model, ViewFactory viewFactory) {
		data_.add(defaultBanner_);
		model_ = model;
		viewFactory_ = viewFactory;
	}

	public void resetContent() {
		// List.equals compares element by element, so unchanged model data is skipped. With an
		// empty model, data_ holds only the placeholder, never equals the empty list, and is
		// rebuilt on each call.
		if (data_.isEmpty() || !data_.equals(model_.getBannerItems())) {
			data_.clear();
			if (model_.getBannerItems().isEmpty()) {
				data_.add(defaultBanner_);
			}
			else {
				data_.addAll(model_.getBannerItems());
			}
			notifyChanged();
		}
	}

	/**
	 * The indicator count follows data_.size(), which is at least 1 because of the placeholder.
	 */
	public void notifyChanged() {
		adapter_.notifyDataSetChanged();

		PageIndicatorView pageIndicatorView = getPageIndicatorView();
		if (pageIndicatorView != null) {
			pageIndicatorView.setCount(data_.size());
		}
	}

	public void reloadImage(int bannerId, Drawable drawable) {
		// Views are looked up by banner id; a view that has been destroyed or never created simply
		// skips the update.
		ImageView v = viewMap_.get(bannerId);
		if (v != null) {
			v.setImageDrawable(drawable);
		}
	}

	public PageIndicatorView getPageIndicatorView() {
		return pageIndicatorViewWeakReference_ != null ? pageIndicatorViewWeakReference_.get() : null;
	}

	public void setPageIndicatorView(PageIndicatorView pageIndicatorView) {
		pageIndicatorViewWeakReference_ = pageIndicatorView != null ? new WeakReference<PageIndicatorView>(
				pageIndicatorView) : null;
	}

	public StoresAdapter getAdapter() {
		return adapter_;
	}

	/**
	 * index must lie in 0..size-1 of the current list, or ArrayList.get throws.
	 */
	public BannerData getBannerData(int index) {
		return data_.get(index);
	}

	public interface ViewFactory {
		ImageView createView(Context context);
	}

	private class StoresAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return data_.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// Marks every existing page as gone, so notifyDataSetChanged rebuilds all pages
			// through instantiateItem with the new data.
			return POSITION_NONE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView v = viewFactory_.createView(container.getContext());
			// Registered before the image is set so reloadImage can reach this view; the
			// placeholder registers under -1.
			viewMap_.put(data_.get(position).getBannerId(), v);

			// A null drawable shows the default banner resource, which reloadImage replaces once
			// the image arrives.
			Drawable drawable = model_.getDrawable(data_.get(position));
			if (drawable != null) {
				v.setImageDrawable(drawable);
			}
			else {
				v.setImageResource(StoresModule.ResourceConfig.banner_default);
			}
			// The tag carries the BannerData, so code that holds only the view can recover its
			// banner.
			v.setTag(data_.get(position));

			container.addView(v, 0);
			return v;
		}

		@Override
		public float getPageWidth(int position) {
			return 1.0f;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
			// Removes by value, because the banner-id key is not at hand; values().remove drops
			// the first matching entry.
			viewMap_.values().remove(object);
		}
	}
}
