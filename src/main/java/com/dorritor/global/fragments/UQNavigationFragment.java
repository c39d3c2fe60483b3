/*
 * Runs a navigation screen that holds a stack of UQFragment pages in its own child fragment
 * manager, beneath a navigation bar with a title, left and right icon buttons and a footer
 * container. The top-level instance has contentID 0. openWindow and swapWindow at that level
 * create a nested instance with contentID 1 and show it as a modal on the activity's fragment
 * manager, while the nested instance pushes or swaps pages on its own child stack. Most operations
 * run at once if the fragment is resumed. Otherwise they are parked in pendingTask_, which
 * onResume runs once. Any back stack change in the child manager refreshes the back and close
 * buttons, and the hidden flags and left button type survive recreation through the saved-state
 * bundle.
 */
package com.dorritor.global.fragments;

import android.app.Activity;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorritor.global.MainActivityBase;
import com.dorritor.global.OnBackPressedListener;
import com.dorritor.global.R;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.common.FontManager;
import com.dorritor.global.common.UQFragmentManager;
import com.dorritor.global.common.navigation_bar.NavigationBarRootContainer;
import com.dorritor.global.common.navigation_bar.NavigationBarView;
import com.dorritor.global.common.navigation_bar.NavigationTitleView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Random;

/**
 * @class UQNavigationFragment
 *
 * @brief controller for multi-layer screen functionality<br> also call root
 * screen
 *
 * @note navigation pattern template fade-in/fade-out slide : modal page
 * push/pop : navigation push/pop
 *
 */

public class UQNavigationFragment extends PluggableFragmentBase implements PluggableFragment {

    /**
     * Bundle keys under which onSaveInstanceState stores the footer and navigation bar hidden
     * flags for onCreate to read back.
     */
    private static final String TOOLBAR_HIDDEN = "TOOLBAR_HIDDEN";
    private static final String NAVIGATION_HIDDEN = "NAVIGATION_HIDDEN";

    /**
     * Button kinds for the bar icons. Invisible and Gone both end as View.INVISIBLE on the icon,
     * and only Menu, Close and Back have a drawable.
     */
    public enum NavigationButtonType {
        NavigationButtonTypeMenu, NavigationButtonTypeClose, NavigationButtonTypeBack, NavigationButtonTypeInvisible, NavigationButtonTypeGone,
    }

    public enum NavigationBarState {
        HIDE, SHOW,
    }

    /**
     * Animation selectors passed to setTransitionAnimation. Any other value leaves the
     * transaction's animations as they were.
     */
    public static final int TRANSACTION_ANIMATION_TYPE_NONE = 0;

    public static final int TRANSACTION_ANIMATION_TYPE_NOANIM = 1;

    public static final int TRANSACTION_ANIMATION_TYPE_PUSH = 2;

    /**
     * Scale the fade-in-out animation.
     */
    public static final int TRANSACTION_ANIMATION_TYPE_MODAL = 3;

    public static final int TRANSACTION_ANIMATION_TYPE_MODAL2 = 5;

    public static final int TRANSACTION_ANIMATION_TYPE_WIPE = 4;

    /**
     * Layout inflated by every instance in onCreateView. It must be set before the first view is
     * created, and its root must be a NavigationBarRootContainer holding navigation_bar_view,
     * navigation_container and navigation_bar_footer_container.
     */
    public static int LAYOUT_ID = 0;

    private static int sidemenuLayoutTopMargin = 0;

    private DebugLogger logger_ = new DebugLogger(UQNavigationFragment.class,
            "UQNavigationFragment");
    private static final String LOG_TAG = "UQFragmentNavigation";

    /**
     * Views from the last onCreateView. onDestroyView sets them to null, and callers that check
     * for null ignore calls made while no view exists.
     */
    private NavigationBarRootContainer contentView_; // view of the entire
    private NavigationBarView navBarView_; // toolbar view
    private NavigationTitleView titleLabel_; // title label view
    private ImageView navLeftImageView_; // toolbar view left icon
    private ImageView navRightImageView_; // toolbar view right icon
    private ViewGroup footerContainer_;
    private boolean toolbarHidden_ = false;

    /**
     * Nesting level: 0 for the top-level navigation, and one more for each instance created by
     * openWindow or swapWindow. It also offsets the container view id, and any value above 0 adds
     * a Close button on the right.
     */
    private int contentID = 0;
    /**
     * The main_layout_id this instance was shown in as a modal, stored by the code that creates
     * it.
     */
    private int root_resource_ID = 0;

    /**
     * Page set by setRootFragment and placed into the container when the view is first resumed.
     */
    private UQFragment rootFragment_;

    /**
     * Caches the bar's title and icon views from the inflated layout. Both icons start invisible
     * until reloadNavigationButton decides what they show.
     */
    private void findIDs(View parent) {
        navBarView_ = (NavigationBarView) parent.findViewById(R.id.navigation_bar_view);

        titleLabel_ = navBarView_.getTitleTextView();

        navLeftImageView_ = navBarView_.getIconMenuImageView();
        navLeftImageView_.setVisibility(View.INVISIBLE);
        navRightImageView_ = navBarView_.getIconCloseImageView();
        navRightImageView_.setVisibility(View.INVISIBLE);
    }

    /**
     * Plain constructor. Root page and level come later through setRootFragment, which must be
     * called before the view is created.
     */
    public static UQNavigationFragment newInstance() {
        UQNavigationFragment fragmentNavigation = new UQNavigationFragment();

        return fragmentNavigation;
    }

    public NavigationBarRootContainer getContentView() {
        return contentView_;
    }

    /**
     * Sets the Fragment to treat as Root.
     */
    private void setContentFragment(UQFragment fragment) {
        if (fragment == null) {
            Log.e("UQFragmentNavigation", "setContentFragment : fragment not found");
            return;
        }
        if (isRemoving() || (getActivity() != null && getActivity().isFinishing())
                || fragment.isAdded()) {
            return;
        }

        fragment.setParentNavigationFragment(this);

        if (getChildFragmentManager().findFragmentById(getContentViewID()) == null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            setTransitionAnimation(ft, TRANSACTION_ANIMATION_TYPE_NOANIM);
            fragment.setRetainInstance(true);
            Log.d("FragmentNavigation", "setContent count" + contentID);
            ft.add(getContentViewID(), fragment);
            ft.commit();
        }

        reloadNavigationButton();
    }

    /**
     * re-set GUI when Navigator occurs a change.
     */
    private void reloadNavigationButton() {
        updateBackButton();
        setNavigationLeftButton(buttonLeftType_);
        if (contentID > 0) {
            setNavigationRightButton(NavigationButtonType.NavigationButtonTypeClose);
        }
    }

    /**
     * Only the Back and Invisible types follow the child stack. For example, one pushed page gives
     * a count of 1 and turns Invisible into Back, and popping it returns to Invisible. Menu, Close
     * and Gone set by callers stay as they are.
     */
    private void updateBackButton() {
        if (buttonLeftType_ == NavigationButtonType.NavigationButtonTypeBack
                || buttonLeftType_ == NavigationButtonType.NavigationButtonTypeInvisible) {
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                buttonLeftType_ = NavigationButtonType.NavigationButtonTypeBack;
            } else {
                buttonLeftType_ = NavigationButtonType.NavigationButtonTypeInvisible;
            }
        }
    }

    private static final String KEY_BUTTON_LEFT_TYPE = "button_Left_key";

    @Override
    public void onCreate(Bundle savedInstanceState) { // before onCreateView
        super.onCreate(savedInstanceState);

        // State is restored before onCreateView, which reads navigationHidden_ and toolbarHidden_
        // to set up the new view.
        if (savedInstanceState != null) {
            buttonLeftType_ = (NavigationButtonType) savedInstanceState
                    .getSerializable(KEY_BUTTON_LEFT_TYPE);
            navigationHidden_ = savedInstanceState.getBoolean(NAVIGATION_HIDDEN);
            toolbarHidden_ = savedInstanceState.getBoolean(TOOLBAR_HIDDEN);
        }

        // Retaining the instance keeps contentID, rootFragment_ and the custom listeners across
        // configuration changes, where only the saved-state values would otherwise come back.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any push or pop on the child stack refreshes the back button through
        // reloadNavigationButton. Registered on every attach, since onDetach drops the child
        // manager and a retained instance gets a fresh one here.
        this.getChildFragmentManager()
                .addOnBackStackChangedListener(onBackStackChangedListener_);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_BUTTON_LEFT_TYPE, buttonLeftType_);
        outState.putBoolean(NAVIGATION_HIDDEN, navigationHidden_);
        outState.putBoolean(TOOLBAR_HIDDEN, toolbarHidden_);
    }

    /**
     * Field-initialised so the same listener instance is registered on each attach.
     */
    FragmentManager.OnBackStackChangedListener onBackStackChangedListener_ = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            logger_.log("onBackStackChanged");
            reloadNavigationButton();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's container view is given the id getContentViewID() before any transaction
        // names it, so every child transaction at this level targets this instance's own
        // container.
        int uq_fragment_navigation = getLayoutId();
        contentView_ = (NavigationBarRootContainer) inflater.inflate(uq_fragment_navigation,
                container, false);

        findIDs(contentView_);

        contentView_.findViewById(R.id.navigation_container).setId(getContentViewID());

        footerContainer_ = (ViewGroup) contentView_.findViewById(R.id.navigation_bar_footer_container);

        contentView_.setNavigationBarHidden(navigationHidden_, false);
        contentView_.setFooterViewHidden(toolbarHidden_);

        // The root page can only be added once the fragment is resumed. Otherwise the add waits in
        // pendingTask_, and a later task stored before onResume replaces it.
        if (isResumed()) {
            setContentFragment(rootFragment_);
        } else {
            final UQFragment f = rootFragment_;
            pendingTask_ = new Runnable() {
                @Override
                public void run() {
                    setContentFragment(f);
                }
            };
        }

        // Sets the title's typeface from the shared FontManager.
        Typeface tf = FontManager.getInstance().get(FontManager.Type.UNIQLO_BOLD);
        titleLabel_.setTypeface(tf);

        Activity activity = getActivity();
        // Registered with the hosting activity so back presses pop the child stack first.
        // onDestroyView pops it again, keeping pushes and pops paired for each view lifetime.
        if (activity instanceof MainActivityBase) {
            MainActivityBase mainActivity = (MainActivityBase) activity;
            mainActivity.pushOnBackPressedListener(onBackPressedListener_);
        }

        return contentView_;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingTask_ != null) {
            pendingTask_.run();
            pendingTask_ = null;
        }
    }

    @Override
    public void onDestroyView() {

        // Undoes the listener push from onCreateView.
        Activity activity = getActivity();
        if (activity instanceof MainActivityBase) {
            MainActivityBase mainActivity = (MainActivityBase) activity;
            mainActivity.popOnBackPressedListener();
        }

        // Clears the footer's child views before the reference is dropped.
        footerContainer_.removeAllViews();
        footerContainer_ = null;

        // A task queued while no view exists is dropped here and never runs.
        pendingTask_ = null;

        if (titleLabel_ != null) {
            titleLabel_ = null;
        }

        if (navLeftImageView_ != null) {
            navLeftImageView_ = null;
        }

        if (navRightImageView_ != null) {
            navRightImageView_ = null;
        }

        contentView_ = null;

        super.onDestroyView();
    }

    /**
     * Sets the support Fragment's private mChildFragmentManager field to null through reflection.
     * A missing field or denied access is rethrown as a RuntimeException, so the detach fails
     * loudly instead of keeping the old manager.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDestroy() {
        // Lets go of the root page when the retained instance is finally destroyed.
        rootFragment_ = null;
        super.onDestroy();
    }

    /**
     * Maps Menu, Close and Back to their drawables and returns null for Invisible and Gone. It
     * needs an attached activity to reach resources.
     */
    private Drawable getNavigationButtonDrawable(NavigationButtonType buttonType) {

        int resourceId = 0;
        switch (buttonType) {
            case NavigationButtonTypeMenu:
                resourceId = R.drawable.navigation_menu;
                break;
            case NavigationButtonTypeClose:
                resourceId = R.drawable.navigation_close;
                break;
            case NavigationButtonTypeBack:
                resourceId = R.drawable.navigation_back;
                break;
            default:
                break;
        }

        return resourceId != 0 ? getActivity().getResources().getDrawable(resourceId) : null;

    }

    /**
     * Tint applied while an icon is pressed. It multiplies the icon's colours by a fixed colour.
     */
    private static final ColorFilter TOUCHED_COLOR_FILTER = new PorterDuffColorFilter(0xFFCCCCCC,
            PorterDuff.Mode.MULTIPLY);

    /**
     * Replaces any earlier listeners on the icon. The touch listener tints the icon on DOWN and
     * MOVE and clears the tint on every other action. It returns false, so the click still reaches
     * the click listener. A custom listener set for that side wins over the defaults: Back pops
     * the child stack, Close pops the modal, and Menu hands this instance to UQFragmentManager
     * through setMenuAction. The click handlers do nothing unless the fragment is resumed.
     */
    private void setDefaultNavigationButtonAction(final NavigationButtonType buttonType,
            ImageView imageView) {
        if (imageView != null) {
            imageView.setOnClickListener(null);
            imageView.setOnTouchListener(null);
            imageView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int act = event.getAction();
                    if (act == MotionEvent.ACTION_DOWN || act == MotionEvent.ACTION_MOVE) {
                        ((ImageView) v).setColorFilter(TOUCHED_COLOR_FILTER);
                    } else {
                        ((ImageView) v).clearColorFilter();
                    }

                    return false;
                }
            });

            if (imageView == navLeftImageView_ && customLeftButtonClickListener_ != null) {
                imageView.setOnClickListener(customLeftButtonClickListener_);
            } else if (imageView == navRightImageView_ && customRightButtonClickListener_ != null) {
                imageView.setOnClickListener(customRightButtonClickListener_);
            } else {

                if (buttonType == NavigationButtonType.NavigationButtonTypeBack) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isResumed()) {
                                popChildFragmentView();
                            }
                        }
                    });
                }
                if (buttonType == NavigationButtonType.NavigationButtonTypeClose) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isResumed()) {
                                popFragmentView();
                            }
                        }
                    });
                }
                if (buttonType == NavigationButtonType.NavigationButtonTypeMenu) {
                    UQFragmentManager fragmentManager = UQFragmentManager.getInstance();
                    fragmentManager.setMenuAction(this);
                }
            }
        }
    }

    /**
     * Current left icon kind. It is saved and restored across recreation, and updateBackButton
     * reads it to decide whether the back stack controls it.
     */
    private NavigationButtonType buttonLeftType_ = NavigationButtonType.NavigationButtonTypeInvisible;

    /**
     * Ignored entirely while no view exists, including the stored type, so a call made before
     * onCreateView leaves buttonLeftType_ unchanged. A visible type gets its drawable and its
     * default or custom click action.
     */
    public void setNavigationLeftButton(NavigationButtonType buttonType) {
        if (navLeftImageView_ != null) {
            buttonLeftType_ = buttonType;
            if (buttonLeftType_ == NavigationButtonType.NavigationButtonTypeInvisible
                    || buttonLeftType_ == NavigationButtonType.NavigationButtonTypeGone) {
                navLeftImageView_.setVisibility(View.INVISIBLE);
            } else {
                Drawable d = getNavigationButtonDrawable(buttonLeftType_);
                if (d != null) {
                    navLeftImageView_.setImageDrawable(d);
                    navLeftImageView_.setVisibility(View.VISIBLE);
                } else {
                    navLeftImageView_.setVisibility(View.GONE);
                }
                setDefaultNavigationButtonAction(buttonLeftType_, navLeftImageView_);
            }
        }
    }

    public ImageView getNavLeftButtonImageView() {
        return navLeftImageView_;
    }

    /**
     * The right type is not stored. Invisible and Gone clear the image, because the drawable
     * lookup returns null for them, and still reinstall the touch listener.
     */
    public void setNavigationRightButton(NavigationButtonType buttonType) {
        if (navRightImageView_ != null) {
            if (buttonType == NavigationButtonType.NavigationButtonTypeInvisible
                    || buttonType == NavigationButtonType.NavigationButtonTypeGone) {
                navRightImageView_.setVisibility(View.INVISIBLE);
            } else {
                navRightImageView_.setVisibility(View.VISIBLE);
            }

            navRightImageView_.setImageDrawable(getNavigationButtonDrawable(buttonType));
            setDefaultNavigationButtonAction(buttonType, navRightImageView_);
        }
    }

    public ImageView getNavRightButtonImageView() {
        return navRightImageView_;
    }

    private boolean navigationHidden_ = false;

    /**
     * The flag is kept even without a view, so onCreateView applies it when the view is created.
     * The animated argument only matters when a view exists.
     */
    public void setNavigationBarHidden(boolean hidden, boolean animated) {
        if (contentView_ != null) {
            contentView_.setNavigationBarHidden(hidden, animated);
        }
        navigationHidden_ = hidden;
    }

    public boolean isToolbarHidden() {
        return toolbarHidden_;
    }

    /**
     * Like setNavigationBarHidden, the flag is stored so a later onCreateView applies it to the
     * footer.
     */
    public void setToolbarHidden(boolean hidden) {
        this.toolbarHidden_ = hidden;
        if (contentView_ != null) {
            contentView_.setFooterViewHidden(hidden);
        }
    }

    public boolean isNavigationBarHidden() {
        return navigationHidden_;
    }

    /**
     * Both height accessors call the view directly, so they need a created view.
     */
    public int getNavigationBarHeight() {
        return contentView_.getScaledNavigationBarHeight();
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        contentView_.setNavigationBarHeight(navigationBarHeight);
    }

    /**
     * setCustomAnimations takes enter, exit, popEnter and popExit, so each case also fixes how a
     * back stack pop animates. NONE passes 0 for all four, meaning no animation, while NOANIM uses
     * the explicit no_anim resource. MODAL and MODAL2 differ only in the pop exit animation.
     */
    private void setTransitionAnimation(FragmentTransaction ft, int transition_type) {
        switch (transition_type) {
            case TRANSACTION_ANIMATION_TYPE_NONE:
                ft.setCustomAnimations(0, 0, 0, 0);
                break;
            case TRANSACTION_ANIMATION_TYPE_MODAL: // fade scale animation
                ft.setCustomAnimations(R.anim.delay_fade_in, R.anim.scale_fade_out,
                        R.anim.scale_fade_in, R.anim.delay_fade_out);
                break;
            case TRANSACTION_ANIMATION_TYPE_MODAL2:
                ft.setCustomAnimations(R.anim.delay_fade_in, R.anim.scale_fade_out,
                        R.anim.scale_fade_in, R.anim.delay_fade_out2);
                break;
            case TRANSACTION_ANIMATION_TYPE_NOANIM:
                ft.setCustomAnimations(R.anim.no_anim, R.anim.no_anim, R.anim.no_anim,
                        R.anim.no_anim);
                break;
            case TRANSACTION_ANIMATION_TYPE_PUSH: // left slide animation
                ft.setCustomAnimations(R.anim.side_right_in, R.anim.side_left_out,
                        R.anim.side_left_in, R.anim.side_right_out);
                break;
            case TRANSACTION_ANIMATION_TYPE_WIPE:
                ft.setCustomAnimations(R.anim.menu_in, R.anim.menu_out, R.anim.menu_in,
                        R.anim.menu_out);
                break;
            default:
        }
    }

    /**
     * Goes through navBarView_, set in findIDs, so onCreateView must have run at least once.
     */
    public void setNavigationTitle(String title) {
        NavigationTitleView tv = navBarView_.getTitleTextView();
        if (tv != null) {
            tv.setTitleText(title);
        }
    }

    public String getNavigationTitle() {
        NavigationTitleView tv = navBarView_.getTitleTextView();
        return tv == null ? null : tv.getTitleText();
    }

    /**
     * Must be called before the view is created, since onCreateView reads rootFragment_ to build
     * the first page. viewID becomes the nesting level, so callers pass the parent's contentID
     * plus one.
     */
    public void setRootFragment(UQFragment fragmentView, int viewID) {
        contentID = viewID;
        rootFragment_ = fragmentView;
    }

    private static int getIntRandom() {
        return new Random().nextInt(10000);
    }

    /**
     * Container id is offset by the level, so each nested level's container has a distinct id. For
     * example, level 1 uses navigation_container + 1.
     */
    private int getContentViewID() {
        return R.id.navigation_container + contentID;
    }

    public int getRootResourceID() {
        return root_resource_ID;
    }

    public void setRootResourceID(int root_resource_ID) {
        this.root_resource_ID = root_resource_ID;
    }

    /**
     * Replaces the visible page and records a back stack entry, so a back press or Back button
     * restores the previous page. The back stack listener then turns the left icon into Back.
     * Unlike the other openers, it runs at once even if not resumed.
     */
    public void pushFragmentView(UQFragment fragment, int animation) {
        logger_.log("pushFragmentView fragment=" + fragment.toString());
        if (isRemoving() || (getActivity() != null && getActivity().isFinishing())) {
            return;
        }
        if (fragment.isAdded()) {
            Log.d(LOG_TAG, "Fragment already added. This sequence will return. at pushFragmentView");
            return;
        }

        fragment.setParentNavigationFragment(this);

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        setTransitionAnimation(ft, animation);
        ft.replace(getContentViewID(), fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Deferred modal switch on the activity's fragment manager. It holds the navigation fragment
     * weakly, so a queued task does not by itself keep it reachable. It also checks again at run
     * time, because the host may have started removing or finishing since the task was created.
     */
    private static class ModalFragmentTask implements Runnable {

        public final WeakReference<UQNavigationFragment> selfRef;
        final Fragment fragment;
        final int main_layout_id;
        final int animation;
        final boolean isExecutePending;

        public ModalFragmentTask(UQNavigationFragment self, Fragment fragment, int main_layout_id,
                int animation, boolean isExecutePending) {
            this.selfRef = new WeakReference<>(self);
            this.fragment = fragment;
            this.main_layout_id = main_layout_id;
            this.animation = animation;
            this.isExecutePending = isExecutePending;
        }

        @Override
        public void run() {
            UQNavigationFragment self = selfRef.get();
            if (self == null || self.isRemoving()
                    || (self.getActivity() != null && self.getActivity().isFinishing())) {
                return;
            }

            if (fragment.isAdded()) {
                Log.d(LOG_TAG,
                        "Fragment already added. This sequence will return. at modalFragmentView.");
                return;
            }

            // In one back-stacked transaction, the current navigation is hidden and removed while
            // the new fragment is added to main_layout_id. Popping the activity back stack
            // reverses all three steps together, which is how popFragmentView closes the modal.
            FragmentTransaction ft = self.getActivity().getSupportFragmentManager()
                    .beginTransaction();
            self.setTransitionAnimation(ft, animation);
            ft.hide(self);
            ft.add(main_layout_id, fragment);
            ft.addToBackStack(null);
            ft.remove(self);
            ft.commit();

            // Executing pending transactions makes the modal visible before the caller continues,
            // instead of waiting for the next frame.
            if (isExecutePending) {
                self.getActivity().getSupportFragmentManager().executePendingTransactions();
            }
        }
    }

    /**
     * Single slot for an operation requested while not resumed. Each new request overwrites it, so
     * only the last one runs in onResume.
     */
    private Runnable pendingTask_ = null;

    /**
     * Shortcut that always executes pending transactions at once.
     */
    public void modalFragmentView(Fragment fragment, int main_layout_id, int animation) {

        logger_.log("modalFragmentView fragment=" + fragment.toString());

        modalFragmentView(fragment, main_layout_id, animation, true);
    }

    /**
     * A null fragment is rejected with an exception. Otherwise the switch runs now if resumed, or
     * waits for onResume.
     */
    public void modalFragmentView(Fragment fragment, int main_layout_id, int animation,
            boolean isExecutePending) {

        if (fragment == null) {
            throw new NullPointerException();
        }

        logger_.log("modalFragmentView fragment=" + fragment.toString());

        Runnable task = new ModalFragmentTask(this, fragment, main_layout_id, animation,
                isExecutePending);

        if (isResumed()) {
            task.run();
        } else {
            pendingTask_ = task;
        }
    }

    /**
     * Adds the page on top of the current one instead of replacing it, so the page below keeps its
     * view. The add is back-stacked and tagged, and executing pending transactions makes it
     * visible before the method returns.
     */
    public void addFragmentView(final Fragment fragment, final int animation, final String tag) {

        if (fragment == null) {
            throw new NullPointerException();
        }

        logger_.log("addFragmentView fragment=" + fragment.toString());

        if (isRemoving() || (getActivity() != null && getActivity().isFinishing())) {
            return;
        }

        if (fragment.isAdded()) {
            Log.d(LOG_TAG,
                    "Fragment already added. This sequence will return. at addFragmentView");
            return;
        }

        Runnable task = new Runnable() {
            @Override
            public void run() {
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                setTransitionAnimation(ft, animation);
                ft.add(getContentViewID(), fragment, tag);
                ft.addToBackStack(null);
                ft.commit();

                getChildFragmentManager().executePendingTransactions();
            }
        };

        if (isResumed()) {
            task.run();
        } else {
            pendingTask_ = task;
        }
    }

    private static final String SIDE_MENU_TAG = "side_menu";

    /*
     * Adds, attaches or detaches the side menu in the child fragment manager.
     */

    public void toggleSideMenu(Class<? extends Fragment> fragmentClass, Bundle args) {
        Fragment fragment;
        FragmentManager fragmentManager = getChildFragmentManager();
        fragment = fragmentManager.findFragmentByTag(SIDE_MENU_TAG);

        if (fragment == null) {
            try {
                fragment = fragmentClass.newInstance();
                fragment.setArguments(args);
            } catch (java.lang.InstantiationException e) {

                e.printStackTrace();
            } catch (IllegalAccessException e) {

                e.printStackTrace();
            }
            if (fragment != null) {

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                setTransitionAnimation(fragmentTransaction, TRANSACTION_ANIMATION_TYPE_WIPE);
                fragmentTransaction.add(R.id.sidemenu_container, fragment, SIDE_MENU_TAG);
                fragmentTransaction.commit();
            }
        } else {

            if (fragment.isDetached()) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                setTransitionAnimation(fragmentTransaction, TRANSACTION_ANIMATION_TYPE_WIPE);
                fragmentTransaction.attach(fragment);
                fragmentTransaction.commit();

            } else {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.detach(fragment);
                fragmentTransaction.commit();
            }
        }
    }

    public void swapWindow(final Fragment fragment, final int main_layout_id, final int animation,
            final boolean isExecutePending) {

        if (fragment == null) {
            throw new NullPointerException();
        }

        logger_.log("swapWindow fragment=" + fragment.toString());

        if (isRemoving() || (getActivity() != null && getActivity().isFinishing())) {
            return;
        }

        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Nested level: clears the child stack and makes the new page the only one,
                // without animation. The loop calls popBackStack once per entry. For example, 3
                // entries give 3 pops, which the manager applies later, not during the loop.
                if (contentID > 0) {
                    // ----- remove rail
                    FragmentManager fm = getChildFragmentManager();
                    for (int i = fm.getBackStackEntryCount(); i > 0; i--) {
                        fm.popBackStack();
                    }

                    // ----- swap home

                    UQFragment uqFragment = (UQFragment) fragment;

                    // Container is usually still filled here, so this call mainly binds the page
                    // to this navigation and refreshes buttons, and the replace below puts the
                    // page in place.
                    setContentFragment(uqFragment);

                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    setTransitionAnimation(ft, TRANSACTION_ANIMATION_TYPE_NONE);
                    ft.replace(getContentViewID(), uqFragment);
                    ft.commit();

                    // Invisible lets updateBackButton switch the icon again if pages are later
                    // pushed.
                    setNavigationLeftButton(NavigationButtonType.NavigationButtonTypeInvisible);

                } else { // at init home

                    // Top level: wraps the page in a new level-1 navigation, shows it as a modal
                    // in main_layout_id, and records it with UQFragmentManager as the current
                    // navigation.
                    UQNavigationFragment fragmentNavigation = UQNavigationFragment.newInstance();
                    fragmentNavigation.setRootFragment((UQFragment) fragment, contentID + 1);
                    fragmentNavigation.setRootResourceID(main_layout_id);
                    modalFragmentView(fragmentNavigation, main_layout_id, animation,
                            isExecutePending);

                    UQFragmentManager.getInstance().setCurrentNavigation(fragmentNavigation);
                }
            }
        };

        if (isResumed()) {
            task.run();
        } else {
            pendingTask_ = task;
        }
    }

    /**
     * All instances share the static LAYOUT_ID.
     */
    private int getLayoutId() {
        return UQNavigationFragment.LAYOUT_ID;
    }

    /**
     * Shortcut that always executes pending transactions at once.
     */
    public void openWindow(final Fragment fragment, final int main_layout_id, final int animation) {
        openWindow(fragment, main_layout_id, animation, true);
    }

    /**
     * Inside a nested navigation, the page is pushed onto the child stack. At the top level, a new
     * nested navigation is opened as a modal instead. The fragment must be a UQFragment in both
     * branches, or the cast fails.
     */
    public void openWindow(final Fragment fragment, final int main_layout_id, final int animation,
            final boolean isExecutePending) {

        if (fragment == null) {
            throw new NullPointerException();
        }

        logger_.log("openWindow fragment=" + fragment.toString());

        if (isRemoving() || (getActivity() != null && getActivity().isFinishing())) {
            return;
        }

        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (contentID > 0) {
                    pushFragmentView((UQFragment) fragment, animation);
                } else {
                    // at init
                    UQNavigationFragment fragmentNavigation = UQNavigationFragment.newInstance();
                    fragmentNavigation.setRootFragment((UQFragment) fragment, contentID + 1);
                    fragmentNavigation.setRootResourceID(main_layout_id);
                    modalFragmentView(fragmentNavigation, main_layout_id, animation,
                            isExecutePending);
                    UQFragmentManager.getInstance().setCurrentNavigation(fragmentNavigation);
                }
            }
        };

        if (isResumed()) {
            task.run();
        } else {
            pendingTask_ = task;
        }
    }

    /**
     * Removes the top child page. popBackStack is asynchronous, so the logged count is read before
     * the pop has been applied.
     */
    public void popChildFragmentView() {
        logger_.log("popChildFragmentView");
        if (isRemoving() || (getActivity() != null && getActivity().isFinishing())) {
            return;
        }

        Runnable task = new Runnable() {
            @Override
            public void run() {
                FragmentManager fm = getChildFragmentManager();
                fm.popBackStack();
                Log.d(LOG_TAG, "popChildFragmentView child fragment count : "
                        + fm.getBackStackEntryCount());
            }
        };

        if (isResumed()) {
            task.run();
        } else {
            pendingTask_ = task;
        }
    }

    /**
     * Pops the activity's back stack, which reverses the last modal transaction, and tells
     * UQFragmentManager that no navigation is current.
     */
    public void popFragmentView() {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }

        Runnable task = new Runnable() {
            @Override
            public void run() {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                fm.popBackStack();

                UQFragmentManager.getInstance().setCurrentNavigation(null);
            }
        };

        if (isResumed()) {
            task.run();
        } else {
            pendingTask_ = task;
        }
    }

    /**
     * Returns true only for a nested navigation that is not being removed, after asking it to pop
     * its modal. A removing nested instance resets its level to 0 and reports false, and a
     * top-level one always reports false.
     */
    public boolean closeWindowIfExists() {
        if (contentID > 0) {
            if (isRemoving()) {
                contentID = 0; // @note removing ChildNavigation unique
                               // processing
            } else {
                popFragmentView();

                return true;
            }
        }

        return false;
    }

    /**
     * Consumes the back press only when the child stack has entries to pop. With an empty stack it
     * returns false, so the activity handles the press.
     */
    private final OnBackPressedListener onBackPressedListener_ = new OnBackPressedListener() {
        @Override
        public boolean onBackPressed() {
            FragmentManager fm = getChildFragmentManager();
            if (fm != null && fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
                return true;
            }
            return false;
        }
    };

    /**
     * When set, these replace the default Back or Close action for that side the next time its
     * button type is applied. They do not change the icon's image.
     */
    View.OnClickListener customLeftButtonClickListener_ = null;
    View.OnClickListener customRightButtonClickListener_ = null;

    public void setCustomLeftButtonClickListener(View.OnClickListener listener) {
        customLeftButtonClickListener_ = listener;
    }

    public void setCustomRightButtonClickListener(View.OnClickListener listener) {
        customRightButtonClickListener_ = listener;
    }

    public NavigationBarView getNavigationBarView() {
        return navBarView_;
    }
}
