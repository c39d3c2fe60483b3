/*
 * Shows a four-entry category menu tile. Each click opens the matching category page from the
 * start model's result in a modal window, and the URL is built from that result's title and link
 * for the tapped entry.
 */
package com.dorritor.global.modules.stores;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.fragments.TransitionContext;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.Start;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.tile.LayoutTileBase;
import com.dorritor.global.tile.Tile;
import com.dorritor.global.tile.TileBase;

public class ManCategoryMenuTile extends LayoutTileBase implements View.OnClickListener {
	/**
	 * Factory that passes the creator's type id through to each new tile.
	 */
	public static class Creator extends TileBase.CreatorBase {
        @Override
        public Tile create(final Fragment parent) {
            return new ManCategoryMenuTile(parent, getTypeId());
        }
    }
	
	public ManCategoryMenuTile(Fragment parent, int typeId) {
		super(parent, typeId);
	}

	@Override
	public View getView(LayoutInflater infrator, View convertView,
			ViewGroup parent) {
		// Views are inflated and wired only once. A recycled convertView already carries its
		// listeners and tags, so it is returned unchanged.
		if (convertView == null) {
			convertView = infrator.inflate(com.dorritor.global.modules.stores.StoresModule.ResourceConfig.tile_man_category_menu, null);
			View v = convertView.findViewById(R.id.man_category_textView1);
			v.setOnClickListener(this);
			// The tags are set here, but onClick picks the category by view id, not by tag.
			v.setTag("WOMEN");
			
			v = convertView.findViewById(R.id.man_category_textView2);
			v.setOnClickListener(this);
			v.setTag("MEN");
			
			v = convertView.findViewById(R.id.man_category_textView3);
			v.setOnClickListener(this);
			v.setTag("KIDS");
			
			v = convertView.findViewById(R.id.man_category_textView4);
			v.setOnClickListener(this);
			v.setTag("BABY");
		}
		return convertView;
	}
    
	@Override
	public void onClick(View v) {
		StoryManager sm = StoryManager.getInstance();
		StartModel startModel = (StartModel)ModelManager.getInstance().get(ModelKey.START);
		Start result = startModel.getResult();
		// Clicks are ignored until the start model has a result.
		if(result != null){
			// Stays empty when the clicked id matches none of the four views, and the length check
			// then skips opening a window.
			String url = "";
			if(v.getId() == R.id.man_category_textView1){
				url = GlobalConfig.APP_SCHEMA_WebSchema(result.getEcWomenTitle(), result.getEcWomenUrl());
			}else if(v.getId() == R.id.man_category_textView2){
				url = GlobalConfig.APP_SCHEMA_WebSchema(result.getEcMenTitle(), result.getEcMenUrl());
			}else if(v.getId() == R.id.man_category_textView3){
				url = GlobalConfig.APP_SCHEMA_WebSchema(result.getEcKidsTitle(), result.getEcKidsUrl());
			}else if(v.getId() == R.id.man_category_textView4){
				url = GlobalConfig.APP_SCHEMA_WebSchema(result.getEcBabyTitle(), result.getEcBabyUrl());
			}
			if(url.length() > 0){
				// Passes the tile's axis and layout item so the modal window can open relative to
				// this tile.
				TransitionContext transitionContext = new TransitionContext(getVerticalAxis(), getLayoutItem());
		        sm.openModalWindow(url, transitionContext);		
			}
		}
	}
}
