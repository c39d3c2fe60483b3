/*
 * Adds locale-specific labels to a store's list of handled items. After the superclass fills the
 * list, the store's item codes, tcodes, parking value and my-store flag are checked. Each match
 * appends the first entry of a matching string array resource.
 */
package com.dorritor.ja.catalogue.modules.store_locator;

import android.content.Context;

import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.modules.store_locator.StoreMasterItemBuilder;
import com.dorritor.ja.catalogue.R;

import java.util.ArrayList;

public class LocalStoreMasterItemBuilder extends StoreMasterItemBuilder {

    @Override
    public void toListShopTypes(Context context, StoreMasterItem dataSource, ArrayList<String> handlingItems) {
        // Calling the superclass first places the local labels after the base labels.
        super.toListShopTypes(context, dataSource, handlingItems);

        // The null checks skip a store that has no item codes or no tcodes instead of failing on
        // contains.
        if (dataSource.getItems() != null) {
            if (dataSource.getItems().contains("10001")) {
                handlingItems.add(context.getResources().getStringArray(R.array.item_baby)[0]);
            }
            if (dataSource.getItems().contains("10002")) {
                handlingItems.add(context.getResources().getStringArray(R.array.item_kids)[0]);
            }
        }
        if (dataSource.getTcode() != null) {
            if (dataSource.getTcode().contains("1001")) {
                handlingItems.add(context.getResources().getStringArray(R.array.item_large)[0]);
            }
            if (dataSource.getTcode().contains("1005")) {
                handlingItems.add(context.getResources().getStringArray(R.array.item_huge)[0]);
            }
        }
        // Any nonzero parking value, including a negative one, adds the parking label.
        if (dataSource.getParking() != 0) {
            handlingItems.add(context.getResources().getStringArray(R.array.item_park)[0]);
        }
        // Putting the literal first means a null flag is simply treated as not set.
        if ("1".equals(dataSource.getMyStoreFlag())) {
            handlingItems.add(context.getResources().getStringArray(R.array.item_news)[0]);
        }
    }

}
