/*
 * Shows a fixed list of side-menu entries and opens the screen each entry links to. The
 * constructor fills the entry list in display order and captures the preference and coupon models,
 * which the adapter later reads to decide which rows show a "new" mark. onCustomCreateView binds
 * the adapter, registers a back-press listener and calls setTongariShown(true); onDestroyView
 * undoes all three, so they stay balanced across view lifecycles. Tapping a row detaches the
 * fragment, maps the row's string resource to a scheme in getSideMenuLinkSchema, logs analytics
 * and asks StoryManager to open that scheme. Back press also just detaches the fragment.
 */
package com.dorritor.ja.catalogue.modules.side_menu;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.MainActivityBase;
import com.dorritor.global.OnBackPressedListener;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.common.FontManager;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.fragments.UQNavigationFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.coupon.CouponModel;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.views.CustomScrollView;
import com.dorritor.ja.catalogue.LocalJpConfig;
import com.dorritor.ja.catalogue.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class SideMenuListFragment extends UQFragment {
    /**
     * Consumes back presses by detaching this fragment instead of letting the activity handle
     * them; it is only on the activity's listener stack between onCustomCreateView and
     * onDestroyView.
     */
    private final OnBackPressedListener onBackPressedListener_ = new OnBackPressedListener() {
        @Override
        public boolean onBackPressed() {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.detach(SideMenuListFragment.this);
            ft.commit();
            return true;
        }
    };
    /**
     * Loaded in onCustomCreateView and applied to each cell's text in getView; null before the
     * view is created.
     */
    protected android.graphics.Typeface tfUniqloLight_;
    /**
     * The adapter and list view exist only between onCustomCreateView and onDestroyView, which
     * nulls both.
     */
    private SideMenuListAdapter adapter_ = null;
    CustomScrollView listView_ = null;


    /**
     * The empty Bundle still goes through the setArguments override, so each newInstance call logs
     * one analytics page view.
     */
    public static SideMenuListFragment newInstance() {
        final SideMenuListFragment fragment = new SideMenuListFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Logs the side-menu page each time arguments are set, not when the view appears.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        AnalyticsManager.ALOG("/sidemenu/", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Each created view gets a new adapter over the same entry list, so entries built in the
     * constructor survive view recreation.
     */
    @Override
    public View onCustomCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.side_menu_list, container, false);
        adapter_ = new SideMenuListAdapter(inflater);

        listView_ = (CustomScrollView) view.findViewById(R.id.listView);
        listView_.setAdapter(adapter_);
        tfUniqloLight_ = FontManager.getInstance().get(FontManager.Type.UNIQLO_LIGHT);

        {
            final Activity activity = getActivity();
            // The push happens only for a MainActivityBase host; onDestroyView pops under the same
            // check so the stack stays balanced.
            if (activity instanceof MainActivityBase) {
                ((MainActivityBase) activity).pushOnBackPressedListener(onBackPressedListener_);
            }
        }

        // Paired with setTongariShown(false) in onDestroyView.
        setTongariShown(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Assumes onCustomCreateView ran, since adapter_ and listView_ are dereferenced without
        // checks; invalidating and detaching the adapter before dropping references leaves the
        // list holding nothing from this view.
        adapter_.notifyDataSetInvalidated();

        listView_.setAdapter(null);
        adapter_ = null;
        listView_ = null;

        setTongariShown(false);

        // Pops the most recently pushed listener, which is this fragment's one when the push above
        // happened under the same condition.
        final Activity activity = getActivity();
        if (activity instanceof MainActivityBase) {
            ((MainActivityBase) activity).popOnBackPressedListener();
        }
        super.onDestroyView();
    }


    /**
     * Does nothing when there is no parent navigation fragment or it has no navigation bar view
     * yet.
     */
    private void setTongariShown(boolean show) {
        final UQNavigationFragment parent = (UQNavigationFragment) getParentNavigationFragment();
        if (parent != null && parent.getNavigationBarView() != null) {
            parent.getNavigationBarView().setTongari(show);
        }
    }


    /**
     * One menu row: id_ drives the new-mark lookup, leftImageId_ is the icon drawable and
     * cellText_ the string resource; cellText_ also selects the divider inset and the link scheme.
     * Every row uses the same right-side image.
     */
    private static class SideMenuItem {
        private final int id_;
        private final int rightImageId_ = R.drawable.cell_notif;
        private final int leftImageId_;
        private final int cellText_;

        public SideMenuItem(int id, int leftImageId, int cellText) {
            id_ = id;
            leftImageId_ = leftImageId;
            cellText_ = cellText;
        }

        public int getId() {
            return id_;
        }

        public int getRightImageId() {
            return rightImageId_;
        }

        public int getLeftImageId() {
            return leftImageId_;
        }

        public int getCellText() {
            return cellText_;
        }
    }

    ;
    /**
     * Filled once in the constructor; adapter positions index straight into it, so position 0 is
     * the first entry added.
     */
    private final ArrayList<SideMenuItem> arrayList_ = new ArrayList<SideMenuItem>();

    private ArrayList<SideMenuItem> getMenuItemArray() {
        return arrayList_;
    }

    //user pref
    private UserSettingsModel pref_ = null;
    /**
     * Fetched once in the constructor and read only for the coupon row's new mark.
     */
    private CouponModel couponModel_ = null;


    /**
     * Binds entries from getMenuItemArray to cell_side_menu rows and attaches touch and click
     * handling per row.
     */
    private class SideMenuListAdapter extends BaseAdapter {
        private final LayoutInflater inflater_;

        public SideMenuListAdapter(LayoutInflater inflater) {
            this.inflater_ = inflater;
        }

        @Override
        public int getCount() {
            return getMenuItemArray().size();
        }

        @Override
        public Object getItem(int position) {
            return getMenuItemArray().get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so item ids cannot tell rows apart.
            return 0;
        }

        /**
         * Recycled views keep the previous row's image, mark, margin and listeners, so every child
         * is re-bound and both listeners are replaced on each call to capture the current
         * position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final View v;
            if (convertView != null) {
                v = convertView;
            } else {
                v = inflater_.inflate(R.layout.cell_side_menu, null);
            }

            final ImageView leftImage = (ImageView) v.findViewById(R.id.cell_left_image);
            final ImageView rightImage = (ImageView) v.findViewById(R.id.cell_right_image);
            final TextView textView = (TextView) v.findViewById(R.id.cell_textview);
            final RelativeLayout divider = (RelativeLayout) v.findViewById((R.id.cell_divider));
            textView.setTypeface(tfUniqloLight_);

            final SideMenuItem object = getMenuItemArray().get(position);

            if (object != null) {
                leftImage.setImageResource(object.getLeftImageId());
                // The mark is cleared explicitly when not shown, otherwise a recycled row could
                // keep another row's mark.
                if (getNewMarkVisibility(object.getId())) {
                    rightImage.setImageResource(object.getRightImageId());
                } else {
                    rightImage.setImageDrawable(null);
                }
                textView.setText(object.getCellText());

                // devide line margin change.
                LinearLayout.LayoutParams paramsdivider = (LinearLayout.LayoutParams) divider.getLayoutParams();
                // The header height in pixels doubles as the divider's left inset.
                int px = getResources().getDimensionPixelSize(R.dimen.header_height);


                // Only the general, men, women and kids store rows get the inset divider; for
                // example the baby store row at position 4 falls to the else branch and gets a
                // full-width divider.
                if (object.getCellText() == R.string.STR_ONLINESTORE
                        || object.getCellText() == R.string.STR_ONLINESTORE_MEN
                        || object.getCellText() == R.string.STR_ONLINESTORE_WOMEN
                        || object.getCellText() == R.string.STR_ONLINESTORE_KIDS) {
                    paramsdivider.setMargins(px, 0, 0, 0);
                } else {
                    paramsdivider.setMargins(0, 0, 0, 0);
                }
                divider.setLayoutParams(paramsdivider);
            }

            // Highlights the row while pressed: down and move paint a red background with white
            // icons and text, and any other action (up, cancel) restores white background,
            // untinted icons and black text.
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    final ImageView li = (ImageView) view.findViewById(R.id.cell_left_image);
                    final ImageView ri = (ImageView) view.findViewById(R.id.cell_right_image);
                    final TextView t = (TextView) view.findViewById(R.id.cell_textview);

                    if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                        view.setBackgroundColor(Color.RED);
                        li.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_ATOP);
                        ri.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_ATOP);
                        t.setTextColor(Color.WHITE);
                    } else {
                        view.setBackgroundColor(Color.WHITE);
                        li.clearColorFilter();
                        ri.clearColorFilter();
                        t.setTextColor(Color.BLACK);
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Log.d("SideMenuListFragment", "on item touch in getView down: " + position);
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        Log.d("SideMenuListFragment", "on item touch in getView up: " + position);

                    }

                    // Returning false leaves the event unconsumed so the view's click handling
                    // still runs and fires the click listener below.
                    return false;
                }
            });

            // Detaches the menu first, then resolves and opens the entry's target.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // close side menu if visible.
                    final UQNavigationFragment parent = (UQNavigationFragment) getParentNavigationFragment();
                    // Without a parent navigation fragment the menu is not detached, but the
                    // target is still opened below.
                    if (parent != null) {
                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                        ft.detach(SideMenuListFragment.this);
                        ft.commit();
                    }

                    // Looks the entry up again by the captured position rather than reusing the
                    // bound object.
                    final SideMenuItem object = getMenuItemArray().get(position);
                    String moduleName;
                    try {
                        moduleName = getSideMenuLinkSchema(object.getCellText());
                        // A null scheme opens nothing and logs nothing, though the menu may
                        // already be detached.
                        if (moduleName != null) {
                            AnalyticsManager.ATSN("sidemenu");
                            // The URL is only used for analytics; the window opens from the scheme
                            // whether or not a URL is found.
                            String url = GlobalConfig.getUrlFromScheme(moduleName);
                            if (url != null) {
                                AnalyticsManager.ALOGS("/sidemenu/", null, url);
                            }
                            StoryManager.getInstance().openWindow(moduleName);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
            });


            return v;
        }
    }


    // constructor
    @SuppressWarnings("unused")
    public SideMenuListFragment() {

        // Order here is display order and must match nothing else; the four online store entries
        // that get an inset divider are chosen by string id, not position.
        arrayList_.add(new SideMenuItem(R.id.side_menu_onlinestore, R.drawable.cell_icn_onlinestore, R.string.STR_ONLINESTORE));
        arrayList_.add(new SideMenuItem(R.id.side_menu_onlinestore_men, R.drawable.cell_icn_onlinestore_men, R.string.STR_ONLINESTORE_MEN));
        arrayList_.add(new SideMenuItem(R.id.side_menu_onlinestore_women, R.drawable.cell_icn_onlinestore_women, R.string.STR_ONLINESTORE_WOMEN));
        arrayList_.add(new SideMenuItem(R.id.side_menu_onlinestore_kids, R.drawable.cell_icn_onlinestore_kids, R.string.STR_ONLINESTORE_KIDS));
        arrayList_.add(new SideMenuItem(R.id.side_menu_onlinestore_baby, R.drawable.cell_icn_onlinestore_baby, R.string.STR_ONLINESTORE_BABY));
        arrayList_.add(new SideMenuItem(R.id.side_menu_styledict, R.drawable.cell_icn_styledict, R.string.STR_STYLEDICT));
        arrayList_.add(new SideMenuItem(R.id.side_menu_storelocator, R.drawable.cell_icn_storelocator, R.string.STR_STORELOCATOR));
        arrayList_.add(new SideMenuItem(R.id.side_menu_mystore, R.drawable.cell_icn_mystore, R.string.STR_MYSTORE));
        arrayList_.add(new SideMenuItem(R.id.side_menu_uniqloscan, R.drawable.cell_uniqloscan, R.string.STR_UNIQLOSCAN));
        arrayList_.add(new SideMenuItem(R.id.side_menu_chirashi, R.drawable.cell_chirashi, R.string.STR_CHIRASHI));
        arrayList_.add(new SideMenuItem(R.id.side_menu_coupon, R.drawable.cell_icn_coupons, R.string.STR_COUPONS));
        arrayList_.add(new SideMenuItem(R.id.side_menu_news, R.drawable.cell_icn_news, R.string.STR_NEWS));
        arrayList_.add(new SideMenuItem(R.id.side_menu_community, R.drawable.cell_icn_community, R.string.STR_COMMUNITY));
        arrayList_.add(new SideMenuItem(R.id.side_menu_lifetools, R.drawable.cell_icn_uniqlo, R.string.STR_UNIQLO_LIFE_TOOLS));
        arrayList_.add(new SideMenuItem(R.id.side_menu_job_information, R.drawable.cell_icon_job_information, R.string.STR_JOB_INFORMATION));
        arrayList_.add(new SideMenuItem(R.id.side_menu_settings, R.drawable.cell_icn_settings, R.string.STR_SETTINGS));

        // Both models are captured once at construction and dereferenced without null checks in
        // getNewMarkVisibility.
        pref_ = ModelManager.getInstance().getUserPreferences();
        couponModel_ = (CouponModel) ModelManager.getInstance().get(ModelKey.COUPON);
    }

    /**
     * Matches the string resource id in a fixed chain: some entries map to a literal scheme,
     * others build one from the StartModel result through GlobalConfig or LocalJpConfig. The
     * StartModel is fetched on every call but its result is only read in the builder branches,
     * which are the only ones that can throw the declared exception. Returns null for STR_ENQUETE
     * and for any unmatched id.
     */
    private String getSideMenuLinkSchema(int cellText) throws UnsupportedEncodingException {
        String moduleName = null;
        StartModel sm = (StartModel) ModelManager.getInstance().get(ModelKey.START);

        if (cellText == R.string.STR_CHIRASHI) {
            moduleName = "uniqloapp://chirashi";
        } else if (cellText == R.string.STR_COUPONS) {
            moduleName = "uniqloapp://coupons";
        } else if (cellText == R.string.STR_ONLINESTORE) {
            moduleName = GlobalConfig.APP_SCHEMA_UQLinkOnlineStore(sm.getResult());
        } else if (cellText == R.string.STR_ONLINESTORE_MEN) {
            moduleName = GlobalConfig.APP_SCHEMA_UQLinkOnlineStoreMen(sm.getResult());
        } else if (cellText == R.string.STR_ONLINESTORE_WOMEN) {
            moduleName = GlobalConfig.APP_SCHEMA_UQLinkOnlineStoreWomen(sm.getResult());
        } else if (cellText == R.string.STR_ONLINESTORE_KIDS) {
            moduleName = GlobalConfig.APP_SCHEMA_UQLinkOnlineStoreKids(sm.getResult());
        } else if (cellText == R.string.STR_ONLINESTORE_BABY) {
            moduleName = GlobalConfig.APP_SCHEMA_UQLinkOnlineStoreBaby(sm.getResult());
        } else if (cellText == R.string.STR_STYLEDICT) {
            moduleName = GlobalConfig.APP_SCHEMA_UQLinkStyleDictionary(sm.getResult());
        } else if (cellText == R.string.STR_STORELOCATOR) {
            moduleName = "uniqloapp://storelocator";
        } else if (cellText == R.string.STR_UNIQLOSCAN) {
            moduleName = "uniqloapp://uniqlo_scan";
        } else if (cellText == R.string.STR_NEWS) {
            moduleName = "uniqloapp://uniqlo_news?tab_flag=1";
        } else if (cellText == R.string.STR_COMMUNITY) {
            moduleName = GlobalConfig.APP_SCHEMA_UQLinkCommunity(sm.getResult());
        } else if (cellText == R.string.STR_UNIQLO_LIFE_TOOLS) {
            moduleName = GlobalConfig.APP_SCHEMA_UQLinkLifeTools(sm.getResult());
        } else if (cellText == R.string.STR_SETTINGS) {
            moduleName = "uniqloapp://settings";
        } else if (cellText == R.string.STR_MYSTORE) {
            moduleName = "uniqloapp://mystore";
        } else if (cellText == R.string.STR_ENQUETE) {
            // no link for the survey entry
        } else if (cellText == R.string.STR_JOB_INFORMATION) {
            moduleName = LocalJpConfig.APP_SCHEMA_JobInformation(sm.getResult());
        }

        return moduleName;
    }

    /**
     * Only the chirashi, coupon and news ids can yield true; every other id returns false without
     * touching either model.
     */
    public boolean getNewMarkVisibility(int id) {
        boolean visible = false;

        switch (id) {
            case R.id.side_menu_chirashi: {
                visible = pref_.isChirashiNew();
                break;
            }
            case R.id.side_menu_coupon: {
                visible = couponModel_.hasNewFlag();
                break;
            }
            case R.id.side_menu_news: {
                visible = pref_.isUniqloNewsNew();
                break;
            }

        }

        return visible;
    }

}
