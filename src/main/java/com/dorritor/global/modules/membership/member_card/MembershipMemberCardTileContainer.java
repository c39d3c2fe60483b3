/*
 * Supplies the member card row to the tile list and hands each newly inflated card view to the
 * controller, which tracks it and fills in the barcode image and text.
 */
package com.dorritor.global.modules.membership.member_card;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.modules.membership.MembershipModule;
import com.dorritor.global.modules.membership.controllers.MembershipController;
import com.dorritor.global.tile.TileContainer;

public class MembershipMemberCardTileContainer extends TileContainer {

    private final MembershipController membershipController_;

    public MembershipMemberCardTileContainer(Fragment fragment, MembershipController membershipController) {
        super(fragment, 0, 0.0f);
        this.membershipController_ = membershipController;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, ViewGroup parent) {
        // Registration happens only on fresh inflation, so a recycled convertView is returned as
        // is and depends on its earlier registration to stay updated.
        if (convertView == null) {
            convertView = inflater.inflate(MembershipModule.ResourceConfig.membership_item_layout,
                    null);

            // see whether this is a membership card tile view
            if (convertView instanceof MembershipMemberCardTileView) {
                // register this into the controller
                membershipController_
                        .registerView((MembershipMemberCardTileView) convertView);
            }
        }

        return convertView;
    }
}
