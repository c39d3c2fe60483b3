/*
 * Installs a click handler on the navigation fragment's left button that toggles
 * SideMenuListFragment with an empty Bundle; the returned image view is used without a null check.
 */
package com.dorritor.ja.catalogue.modules.side_menu;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dorritor.global.common.UQFragmentManager;
import com.dorritor.global.fragments.UQNavigationFragment;

@SuppressWarnings("unused")
public class LocalMenuListener implements UQFragmentManager.MenuListener
{


    @Override
    public void setMenuAction(final UQNavigationFragment nav)
    {
        ImageView ivManageSuper = nav.getNavLeftButtonImageView();
        ivManageSuper.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Taps that arrive while the navigation fragment is not resumed are ignored, so a
                // paused screen cannot toggle the menu.
                if (nav.isResumed())
                {
                    nav.toggleSideMenu(SideMenuListFragment.class, new Bundle());
                }
            }
        });
    }
}
