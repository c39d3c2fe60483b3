/*
 * Provides the store detail tile: it inflates or reuses the detail item layout, binds one store
 * item to its sub-views and routes button taps. My-store taps go to the registration controller
 * with the store id. Phone and route taps go to a replaceable ButtonOnclickListener, which
 * defaults to the module-wide one. Each getView call also registers the view with the controller
 * and runs the module's item view builder on the inner layout, creating the default builder on
 * first use.
 */
package com.dorritor.global.modules.store_locator.store_detail;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorritor.global.R;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.modules.store_locator.StoreLocatorModule;
import com.dorritor.global.modules.store_locator.controllers.StoreLocatorMyStoreRegistrationController;
import com.dorritor.global.tile.TileContainer;

public class StoreLocatorDetailTileContainer extends TileContainer {
   
   /**
    * Hook called at the end of every getView with the inner linear layout, so extra content can be
    * added to the tile.
    */
   public interface StoreLocatorDetailItemViewBuilder {
	   public void builder(DialogFragmentHelper dialogFragmentHelper, LayoutInflater inflater, ViewGroup parent,StoreMasterItem item);
   }
   
   /**
    * The phone and route methods receive this tile's item and dialog helper on each tap.
    */
   public static interface ButtonOnclickListener{
	   public void clickAddMyStore(final View v,final StoreMasterItem item);
	   
	   public void clickRemoveMyStore(final View v,final StoreMasterItem item);
	   
       /**
        * 
        * @param v
        * @param item
        * @param dialogFragmentHelper - DialogFragmentHelper クラスの参照コピー
        */
	   public void clickCallTel(final View v,final StoreMasterItem item,final DialogFragmentHelper dialogFragmentHelper);
	    /**
	     * 
	     * @param v
	     * @param item
	     * @param dialogFragmentHelper - DialogFragmentHelper クラスの参照コピー
	     */
	   public void clickRouteFinder(final View v,final StoreMasterItem item,final DialogFragmentHelper dialogFragmentHelper);
   }

	private final DialogFragmentHelper dialogFragmentHelper_;
	private final StoreMasterItem item_;

    private final StoreLocatorMyStoreRegistrationController myStoreRegistrationController_;

    private ButtonOnclickListener buttonClickListener_;

	public StoreLocatorDetailTileContainer(Fragment parent, StoreMasterItem item, StoreLocatorMyStoreRegistrationController myStoreRegistrationController) {
		super(parent, 0, 0.25f);
		// Defaults to the module-wide listener; setButtonClickListener can replace it.
		buttonClickListener_ = StoreLocatorModule.tripleButtonOnClickListener;
		item_ = item;
		myStoreRegistrationController_ = myStoreRegistrationController;
		dialogFragmentHelper_ = new DialogFragmentHelper(parent, StoreLocatorDetailTileContainer.class);
	}
	
	/**
	 * Both my-store buttons share this listener, which passes the tapped view and the store id to
	 * the controller.
	 */
	private View.OnClickListener favoriteStoreOnClickListener_ = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			myStoreRegistrationController_.onClick(v, item_.getGlobalStoreId(), dialogFragmentHelper_);
		}
	};
	
	private View.OnClickListener phoneOnClickListener_ = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Reads the field at click time, so a listener set later also applies to views that
			// are already bound.
			buttonClickListener_.clickCallTel(v, item_, dialogFragmentHelper_);
		}
	};
	
	private View.OnClickListener routeFinderOnClickListener_ = new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		buttonClickListener_.clickRouteFinder(v, item_, dialogFragmentHelper_);
	}
	};
	
	@Override
	public View getView(final LayoutInflater inflater, View convertView,final ViewGroup parent) {
		
		if (convertView == null) {
			// A view passed in is reused as it is, so it must come from this same layout for the
			// lookups below to succeed.
			convertView = inflater.inflate(StoreLocatorModule.ResourceConfig.store_locator_detail_item_layout, null);
		}
		LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.store_locator_liner_layout);
		layout.findViewById(R.id.store_locator_btn_add_my_store).setOnClickListener(favoriteStoreOnClickListener_);
		layout.findViewById(R.id.store_locator_btn_remove_my_store).setOnClickListener(favoriteStoreOnClickListener_);
		
		// Phone
		View vPhone = layout.findViewById(R.id.store_locator_btn_tel);
		vPhone.setOnClickListener(phoneOnClickListener_);
		// The phone button is disabled when the item has no phone number.
		if(TextUtils.isEmpty(item_.getPhone())){
			vPhone.setEnabled(false);
		}
		
		// RouteFinder
		layout.findViewById(R.id.store_locator_btn_route_finder).setOnClickListener(routeFinderOnClickListener_);
		
		StoreLocatorDetailStoreArea v = (StoreLocatorDetailStoreArea) convertView.findViewById(R.id.store_locator_item_view);
		v.setDataSource(item_);
		
		// Giving the item to the root layout lets its getStoreNo report this store's id to the
		// controller registered below.
		if ( convertView instanceof StoreLocatorDetailLinearLayout ) {
			((StoreLocatorDetailLinearLayout) convertView).setDataSource(item_);
		}

        if (convertView instanceof StoreLocatorMyStoreRegistrationController.FavoriteStoreSensitiveView) {
            myStoreRegistrationController_.registerView((StoreLocatorMyStoreRegistrationController.FavoriteStoreSensitiveView) convertView);
        }
        
        
        // Created lazily and stored in the module, so every tile shares one builder unless another
        // was set earlier.
        if(StoreLocatorModule.storeLocatorDetailItemViewBuilder == null){
        	StoreLocatorModule.storeLocatorDetailItemViewBuilder = new StoreLocatorDetailItemViewBuilderImpl();
        }
        
        StoreLocatorModule.storeLocatorDetailItemViewBuilder.builder(dialogFragmentHelper_,inflater,layout,item_);
        
		return convertView;
	}
	
	public ButtonOnclickListener getButtonClickListener() {
		return buttonClickListener_;
	}
	
	/**
	 * 外部でビューの各ボタンなどのクリックリスナーを変更したい場合に使う。
	 */
	public void setButtonClickListener(ButtonOnclickListener buttonClickListener) {
		this.buttonClickListener_ = buttonClickListener;
	}
}
