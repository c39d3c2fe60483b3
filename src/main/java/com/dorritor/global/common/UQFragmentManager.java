/*
 * Shared holder, created on the first getInstance call, for the app's current navigation fragment,
 * one menu listener and a list of fragment observers. A navigation fragment is registered with
 * setCurrentNavigation and read back with getCurrentNavigation, which checks that it is still
 * live; setMenuAction hands a navigation to whatever MenuListener is set.
 */
package com.dorritor.global.common;

import com.dorritor.global.fragments.UQFragmentObserver;
import com.dorritor.global.fragments.UQNavigationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * UQCPで汎用的に使えるFragmentManager。
 * 
 */
public class UQFragmentManager {
    private static UQFragmentManager manager_;
    private UQNavigationFragment     navigation_ = null;
    private MenuListener             menuListener_;

    private final ArrayList<UQFragmentObserver> fragmentObservers_ = new ArrayList<UQFragmentObserver>();
    
    private UQFragmentManager() {

    }

    /**
     * Returns the live list, not a copy, so the add, delete and clear methods below all act
     * through it; the same observer can be added twice.
     */
    public List<UQFragmentObserver> getObservers() {
        return this.fragmentObservers_;
    }

    public void addObserver(UQFragmentObserver observer) {
        this.getObservers().add(observer);
    }

    public boolean deleteObserver(UQFragmentObserver observer) {
        // Removes only the first equal entry and reports whether one was found.
        return this.getObservers().remove(observer);
    }

    public void clearObserver() {
        this.getObservers().clear();
    }

    /**
     * UQFragmentManagerのインスタンスを返す
     * @return UQFragmentManagerのインスタンス
     */
    public static UQFragmentManager getInstance() {
        if (manager_ == null) {
            try {
                manager_ = new UQFragmentManager();
            } catch (final IllegalStateException e) {
                throw new IllegalStateException();
            }
        }
        return manager_;
    }
    
    /**
     * 現在のNavigationを登録する。
     * getCurrentNavigation()で取得する。
     */
    public void setCurrentNavigation(final UQNavigationFragment nav) {
        navigation_ = nav;
    }
    
    /**
     * 現在のNavigationを取得する。
     * setCurrentNavigation()で登録する。
     * 有効なNavigationが無い場合はIllegalStateExceptionを投げる。
     */
    public UQNavigationFragment getCurrentNavigation() {
        // A fragment that is being removed or is no longer attached to an activity counts as gone:
        // the stored reference is dropped before throwing, so later calls throw too until a new
        // navigation is set.
        if (navigation_ == null || navigation_.isRemoving() || navigation_.getActivity() == null) {
            navigation_ = null;
            throw new IllegalStateException();
        }
        return navigation_;
    }
    
    /**
     * 登録されたMenuListenerにNavigationのメニューボタンの処置を渡す。
     * @param nav 対象のNavigation
     */
    public void setMenuAction(final UQNavigationFragment nav) {
        // With no listener set, the call does nothing.
        if (menuListener_ != null) {
            menuListener_.setMenuAction(nav);
        }
    }

    /**
     * MenuListenerを返す。
     * @return MenuListener
     */
    public MenuListener getMenuListener() {
        return this.menuListener_;
    }

    /**
     * MenuListenerを登録する。
     * @param menuListener MenuListener
     */
    public void setMenuListener(final MenuListener menuListener) {
        this.menuListener_ = menuListener;
    }

    /**
     * Mainメニューボタンの処置を受け取るリスナー。
     */
    public static interface MenuListener {
        /**
         * setMenuAction()で渡されたNavigationを受け取る。
         * @param navigation 対象のNavigation
         */
        void setMenuAction(final UQNavigationFragment navigation);
    }

}
