/*
 * Builds the recruit section of a store detail view. buildRecruitArea finds the recruit container
 * and passes each of its two child buttons to checkAddingButtonView, one with the store's regional
 * recruit flag and URL and one with its general recruit flag and URL. If neither button qualifies,
 * the whole container is hidden. A button that qualifies gets a click listener that hands the
 * shared confirmation message and its URL to the inherited openDialog.
 */
package com.dorritor.ja.catalogue.modules.store_locator;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.modules.store_locator.store_detail.StoreLocatorDetailItemMultiChildrenView;
import com.dorritor.global.modules.store_locator.store_detail.StoreLocatorDetailItemViewBuilderImpl;
import com.dorritor.ja.catalogue.R;

public class LocalStoreLocatorDetailItemViewBuilder extends StoreLocatorDetailItemViewBuilderImpl {

    @Override
    protected void buildRecruitArea(ViewGroup parent, StoreMasterItem item, DialogFragmentHelper dialogFragmentHelper) {
        final Context context = parent.getContext();
        StoreLocatorDetailItemMultiChildrenView view = (StoreLocatorDetailItemMultiChildrenView) parent
                .findViewById(R.id.store_locator_detail_recruit);
        // When the layout has no recruit container, this method does nothing.
        if (view != null) {
            // Both checks always run, so each button is wired or hidden on its own. This flag only
            // records whether at least one button was kept.
            boolean add = false;
            final String message = context
                    .getString(R.string.store_locator_detail_title_recruit_confirm_open_external_browser);
            View child1 = view.findViewById(R.id.store_locator_detail_recruit_1);
            if (checkAddingButtonView(child1,
                    item.getRegionalRecruitFlg(),
                    item.getRegionalRecruitLinkUrl(),
                    message,
                    dialogFragmentHelper)) {
                add = true;
            }
            View child2 = view.findViewById(R.id.store_locator_detail_recruit_2);
            if (checkAddingButtonView(child2,
                    item.getRecruitFlg(),
                    item.getRecruitUrl(),
                    message,
                    dialogFragmentHelper)) {
                add = true;
            }
            // Example: if both flags are "1" but both URLs are empty, both children are hidden and
            // then the container is hidden too.
            if (!add) {
                view.setVisibility(View.GONE);
            }
        }
    }

    private boolean checkAddingButtonView(View view, String recruitFlg, final String url, final String message,
            final DialogFragmentHelper dialogFragmentHelper) {
        boolean result = false;
        // TextUtils.equals accepts a null flag, and TextUtils.isEmpty treats a null URL as empty,
        // so a null value in either field hides the button.
        if (TextUtils.equals(recruitFlg, "1") && !TextUtils.isEmpty(url)) {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The context is read from the clicked view when the click happens, not when
                    // the listener is built.
                    Context context = view.getContext();
                    openDialog(context, message, url, dialogFragmentHelper);
                }
            });
            result = true;
        }
        else {
            view.setVisibility(View.GONE);
        }
        return result;
    }

}
