package app.consent.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

import tvdata.OTThemeConfigProvider;
import consentconfig.OTUiConfigProvider;
import app.consent.GoogleVendorAdapter;
import app.consent.IabVendorAdapter;
import app.consent.MediaUtils;
import app.consent2.ErrorLogger;
import model.TextContent;
import util.BooleanParser;
import settings.AppSettings;
import androidx.appcompat.view.ContextThemeWrapper;
import util.DoubleClickGuard;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator;
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils;
import com.lansano.otpublishers.headless.UI.Helper.f_2;
import com.lansano.otpublishers.headless.UI.UIProperty.a_2;
import com.lansano.otpublishers.headless.UI.UIProperty.b_2;
import com.lansano.otpublishers.headless.UI.UIProperty.k_2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as listener for both vendor adapters, the vendor utilities, and the key and focus events of
 * its own controls, so one object receives every callback and branches on activeTab or the view
 * id.
 */
public class TvVendorListFragment extends Fragment implements IabVendorAdapter.VendorItemListener, View.OnKeyListener,
        OTVendorUtils.ItemListener, View.OnFocusChangeListener,
        GoogleVendorAdapter.GoogleItemListener {
    /**
     * Position in the vendor map's names array whose vendor is opened when a tab is filled; set to
     * 0 in the static block below.
     */
    public static final int DEFAULT_INDEX;
    public RecyclerView vendorRecycler;
    public LinearLayout buttonLayout;
    public Button confirmButton, acceptButton, rejectButton;
    public Button alphabetAFButton, alphabetGLButton, alphabetMRButton, alphabetSZButton;
    public Button iabTab, googleTab;
    public com.lansano.otpublishers.headless.Internal.Event.a_2 eventListener;
    public TextView titleText;
    public OTPublishersHeadlessSDK sdk;
    public OTVendorUtils vendorUtils;
    /**
     * Purpose filter map, shared by reference with the IAB adapter and the filter screen; a
     * non-empty map tints the filter icon with colour c instead of b.
     */
    public Map<String, String> selectedFilters = new HashMap<>();
    public FragmentActivity activity;
    public View listDivider, logoDivider;
    public ImageView pcLogo, backIcon, filterIcon;
    public OTUiConfigProvider uiConfig;
    public OTThemeConfigProvider themeConfig;
    public RelativeLayout mainLayout;
    /**
     * Either "iab" or "google", compared case-insensitively; any other value leaves every
     * tab-specific branch in this class idle.
     */
    public String activeTab = "iab";
    public OTConfiguration otConfiguration;
    public IabVendorDetailFragment iabDetailFragment;
    public VendorDetailsFragment googleDetailFragment;
    public IabVendorAdapter iabAdapter;
    public GoogleVendorAdapter googleAdapter;
    /**
     * Alphabet ranges ("A_F", "G_L", "M_R", "S_Z") currently switched on; the same list object is
     * assigned to the adapters, so they see later changes to it.
     */
    public ArrayList<String> selectedLetters;
    /**
     * Most recently chosen range; falls back to "A_F" when no range remains selected.
     */
    public String selectedLetter;
    /**
     * Set true by resetButtonFocus; onKey reads it to decide whether key code 25 on an action
     * button moves focus into the detail pane or into the list.
     */
    public boolean detailShown;
    public boolean filterApplied;
    /**
     * Receives numeric action codes from onKey; it is used without a null check, so it must be
     * assigned before any of those keys arrive.
     */
    public TvMainFragment keyHandler;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Tints only when both colours are non-null; Color.parseColor throws IllegalArgumentException
     * on a string it cannot parse, so malformed config colours fail here.
     */
    public static void setButtonColors(Button button, String backgroundColor, String textColor) {
        if (backgroundColor != null && textColor != null) {
            button.getBackground().setTint(Color.parseColor(backgroundColor));
            button.setTextColor(Color.parseColor(textColor));
        }
    }

    /**
     * When the a_2.k check on property d is false, styling is handed to f_2.h with the selector
     * and the selected flag and the method returns; otherwise b picks colours B.f and B.g (true)
     * or the property's b and c() (false).
     */
    public final void applyButtonStyle(Button button, a_2 buttonProperty, String selector, boolean b) {
        if (b) {
            if (!com.lansano.otpublishers.headless.Internal.a_2.k(buttonProperty.d)) {
                f_2.h(false, button, uiConfig, selector, true);
                return;
            }

            button.getBackground().setTint(Color.parseColor((String) uiConfig.uiProperties.B.f));
            button.setTextColor(Color.parseColor((String) uiConfig.uiProperties.B.g));
        } else {
            if (!com.lansano.otpublishers.headless.Internal.a_2.k(buttonProperty.d)) {
                f_2.h(false, button, uiConfig, selector, false);
                return;
            }
            button.getBackground().setTint(Color.parseColor(buttonProperty.b));
            button.setTextColor(Color.parseColor(buttonProperty.c()));
        }
    }

    /**
     * On focus gain the button is raised to elevation 6 and tinted either through f_2.h or with
     * colours i and j, the latter only when the a_2.k check is false for both; on focus loss
     * elevation drops to 0 and the resting style is restored.
     */
    public final void applyAlphabetFocus(Button button, a_2 buttonProperty, boolean b) {
        if (b) {
            button.setElevation(6.0f);
            if (!com.lansano.otpublishers.headless.Internal.a_2.k(buttonProperty.d)) {
                f_2.h(true, button, uiConfig, "300", false);
                return;
            }
            if (!com.lansano.otpublishers.headless.Internal.a_2.k(buttonProperty.i)
                    && !com.lansano.otpublishers.headless.Internal.a_2.k(buttonProperty.j)) {
                button.getBackground().setTint(Color.parseColor(buttonProperty.i));
                button.setTextColor(Color.parseColor(buttonProperty.j));
            }
        } else {
            button.setElevation(0.0f);
            // The button counts as selected when its label starts with the first letter of a
            // chosen range, e.g. a label starting with "G" while "G_L" is in selectedLetters gets
            // the selected colours.
            applyButtonStyle(button, buttonProperty, "300", selectedLetters.contains("A_F") && button.getText().toString().startsWith("A") ||
                    selectedLetters.contains("G_L") && button.getText().toString().startsWith("G") ||
                    selectedLetters.contains("M_R") && button.getText().toString().startsWith("M") ||
                    selectedLetters.contains("S_Z") && button.getText().toString().startsWith("S"));
        }
    }

    /**
     * Flips the button's selected state, keeps selectedLetters and selectedLetter in step,
     * recolours the button, then pushes the list into the active tab's adapter and refreshes it
     * from position 0.
     */
    public final void toggleAlphabetFilter(Button button, String alphabetRange) {
        button.setSelected(!button.isSelected());

        if (!button.isSelected()) {
            selectedLetters.remove(alphabetRange);
            {
                a_2 buttonProperty = uiConfig.uiProperties.y;
                String backgroundColor = buttonProperty.b;
                String textColor = buttonProperty.c();
                if (!com.lansano.otpublishers.headless.Internal.a_2.k(uiConfig.uiProperties.y.d)) {
                    f_2.h(false, button, uiConfig, "300", false);
                } else {
                    setButtonColors(button, backgroundColor, textColor);
                }
            }
            // 如果按钮没被选中，说明取消选择了
            if (selectedLetters.isEmpty()) {
                // Example: with ["A_F","M_R"] and selectedLetter "M_R", deselecting M_R leaves
                // ["A_F"], which no longer contains "M_R", so the last element "A_F" becomes
                // selectedLetter; deselecting that too empties the list and this default applies.
                selectedLetter = "A_F";
            } else if (!selectedLetters.contains(selectedLetter)) {
                selectedLetter = selectedLetters.get(selectedLetters.size() - 1);
            }
        } else {
            b_2 colors = uiConfig.uiProperties.B;
            String backgroundColor = (String) colors.f;
            String textColor = (String) colors.g;
            // The newly chosen range becomes selectedLetter and is appended, so the list keeps
            // selection order and its last element is the most recent choice.
            selectedLetter = alphabetRange;

            selectedLetters.add(alphabetRange);

            if (!com.lansano.otpublishers.headless.Internal.a_2.k(uiConfig.uiProperties.y.d)) {
                f_2.h(false, button, uiConfig, "300", true);
            } else {
                setButtonColors(button, backgroundColor, textColor);
            }
        }

        // The adapter receives the shared list before refreshVendors runs, and selectedPosition is
        // reset to 0 only afterwards, before m() is called.
        if ("iab".equalsIgnoreCase(activeTab)) {
            iabAdapter.selectedLetters = selectedLetters;
            iabAdapter.refreshVendors();
            iabAdapter.selectedPosition = 0;
            iabAdapter.m();
        } else if ("google".equalsIgnoreCase(activeTab)) {
            googleAdapter.selectedLetters = selectedLetters;
            googleAdapter.refreshVendors();
            googleAdapter.selectedPosition = 0;
            googleAdapter.m();
        }
    }

    /**
     * Replaces whatever sits in the detail container and records the change on the child back
     * stack, so popBackStackImmediate in dispatchKeyAction can remove it again; commit schedules
     * the transaction rather than running it at once.
     */
    public final void showDetailFragment(Fragment fragment) {

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
        backStackRecord.replace(R.id.ot_vl_detail_container, fragment, null);
        backStackRecord.addToBackStack(null);
        backStackRecord.commit();
        // Observer in mode 0 is attached to the new fragment's lifecycle right after the commit.
        fragment.getLifecycle().addObserver(new DetailLifecycleObserver(this, 0));
    }


    /**
     * Does nothing when the a_2.k check on vendorId is true; otherwise builds the detail screen
     * for the active tab, wires this fragment, the SDK, the vendor JSON and the event listener
     * into it, and shows it.
     */
    public final void openVendorDetails(String vendorId) {

        if (!com.lansano.otpublishers.headless.Internal.a_2.k(vendorId)) {

            if ("iab".equalsIgnoreCase(activeTab)) {

                // A null lookup triggers reInitVendorArray once; the detail fragment is still
                // created afterwards whatever the second lookup yields.
                if (sdk.getVendorDetails("iab", vendorId) == null) {

                    sdk.reInitVendorArray();

                }

                com.lansano.otpublishers.headless.Internal.Event.a_2 eventListener = this.eventListener;

                OTPublishersHeadlessSDK otPublishersHeadlessSDK = sdk;

                Fragment newIabFragment = new IabVendorDetailFragment();

                Bundle tabTag = new Bundle();

                tabTag.putString("FRAGMENT_TAG", "OT_VENDOR_DETAILS");

                // The IAB lookup below parses vendorId with Integer.parseInt, so a non-numeric id
                // throws NumberFormatException here, while the "google" branch passes the id as a
                // string.
                newIabFragment.setArguments(tabTag);

                ((IabVendorDetailFragment) newIabFragment).vendorListener = this;

                ((IabVendorDetailFragment) newIabFragment).oneTrustSdk = otPublishersHeadlessSDK;

                ((IabVendorDetailFragment) newIabFragment).vendorJson = otPublishersHeadlessSDK.getVendorDetails(Integer.parseInt(vendorId));

                ((IabVendorDetailFragment) newIabFragment).eventListener = eventListener;

                // Kept so resetButtonFocus and onKey can reach the IAB detail pane later.
                iabDetailFragment = (IabVendorDetailFragment) newIabFragment;

                showDetailFragment(newIabFragment);

            } else if ("google".equalsIgnoreCase(activeTab)) {

                // Same null check and reinit as the "iab" branch, but against the "google" vendor
                // set.
                if (sdk.getVendorDetails("google", vendorId) == null) {

                    sdk.reInitVendorArray();

                }

                com.lansano.otpublishers.headless.Internal.Event.a_2 eventListener = this.eventListener;

                OTPublishersHeadlessSDK otPublishersHeadlessSDK = sdk;

                Fragment newGoogleFragment = new VendorDetailsFragment();

                Bundle tabTag = new Bundle();

                tabTag.putString("FRAGMENT_TAG", "OT_VENDOR_DETAILS");

                newGoogleFragment.setArguments(tabTag);

                ((VendorDetailsFragment) newGoogleFragment).vendorListener = this;

                ((VendorDetailsFragment) newGoogleFragment).oneTrustSdk = otPublishersHeadlessSDK;

                ((VendorDetailsFragment) newGoogleFragment).vendorJson = otPublishersHeadlessSDK.getVendorDetails("google", vendorId);

                ((VendorDetailsFragment) newGoogleFragment).eventListener = eventListener;

                // Kept so onKey can move focus into the Google detail pane's privacy notice or
                // consent card.
                googleDetailFragment = (VendorDetailsFragment) newGoogleFragment;

                showDetailFragment(newGoogleFragment);

            }

        }

    }

    /**
     * Styles the four letter buttons and both tabs with one colour pair; which path runs depends
     * only on the a_2.k check on property y's d, not on any button's selected state.
     */
    public final void applyAlphabetBarColors(String backgroundColor, String textColor) {
        if (!com.lansano.otpublishers.headless.Internal.a_2.k(uiConfig.uiProperties.y.d)) {
            f_2.h(false, alphabetAFButton, uiConfig, "300", false);
            f_2.h(false, alphabetGLButton, uiConfig, "300", false);
            f_2.h(false, alphabetMRButton, uiConfig, "300", false);
            f_2.h(false, alphabetSZButton, uiConfig, "300", false);
            // Tabs use selector "3" while the letter buttons use "300", matching the selectors
            // applyTabFocus and applyAlphabetFocus pass.
            f_2.h(false, iabTab, uiConfig, "3", false);
            f_2.h(false, googleTab, uiConfig, "3", false);
            // In this path the tabs' minimum height is cleared and 5 px vertical padding added;
            // the other path instead forces a minimum height of 70.
            iabTab.setMinHeight(0);
            iabTab.setMinimumHeight(0);
            googleTab.setMinHeight(0);
            googleTab.setMinimumHeight(0);
            int padding = 5;
            iabTab.setPadding(0, padding, 0, padding);
            googleTab.setPadding(0, padding, 0, padding);
        } else {
            setButtonColors(alphabetAFButton, backgroundColor, textColor);
            setButtonColors(alphabetGLButton, backgroundColor, textColor);
            setButtonColors(alphabetMRButton, backgroundColor, textColor);
            setButtonColors(alphabetSZButton, backgroundColor, textColor);
            setButtonColors(iabTab, backgroundColor, textColor);
            setButtonColors(googleTab, backgroundColor, textColor);
            iabTab.setMinHeight(70);
            iabTab.setMinimumHeight(70);
            googleTab.setMinHeight(70);
            googleTab.setMinimumHeight(70);
        }
    }

    /**
     * Marks the detail pane as shown, attaches an observer (mode 1 for "iab", 2 for "google") to
     * that tab's detail fragment, and clears focus from the three action buttons; the active tab's
     * detail fragment must already exist.
     */
    public final void resetButtonFocus() {
        detailShown = true;
        if ("iab".equalsIgnoreCase(activeTab)) {
            iabDetailFragment.getLifecycle().addObserver(new DetailLifecycleObserver(this, 1));
        } else if ("google".equalsIgnoreCase(activeTab)) {
            googleDetailFragment.getLifecycle().addObserver(new DetailLifecycleObserver(this, 2));
        }
        rejectButton.clearFocus();
        acceptButton.clearFocus();
        confirmButton.clearFocus();
    }

    /**
     * Like applyAlphabetFocus, but the f_2.m path is used on focus gain, and on focus loss the
     * resting style follows the button's own selected flag with selector "3".
     */
    public final void applyTabFocus(Button button, a_2 buttonProperty, boolean b) {
        if (b) {
            button.setElevation(6.0f);
            if (!com.lansano.otpublishers.headless.Internal.a_2.k(buttonProperty.d)) {
                f_2.m(button, buttonProperty, true);
                return;
            }
            if (!com.lansano.otpublishers.headless.Internal.a_2.k(buttonProperty.i)
                    && !com.lansano.otpublishers.headless.Internal.a_2.k(buttonProperty.j)) {
                button.getBackground().setTint(Color.parseColor(buttonProperty.i));
                button.setTextColor(Color.parseColor(buttonProperty.j));
            }
        } else {
            button.setElevation(0.0f);
            applyButtonStyle(button, buttonProperty, "3", button.isSelected());
        }
    }

    /**
     * Builds a fresh Google adapter, hides the filter icon with INVISIBLE so its layout space
     * stays, marks the Google tab selected and opens the first vendor from the SDK's "google" map.
     */
    public final void populateGoogleVendors() throws JSONException {
        googleAdapter = new GoogleVendorAdapter(this.vendorUtils, this, this.sdk);
        googleAdapter.refreshVendors();
        vendorRecycler.setAdapter(googleAdapter);
        filterIcon.setVisibility(View.INVISIBLE);
        titleText.setText(uiConfig.googleTitle);
        iabTab.setSelected(false);
        googleTab.setSelected(true);
        // Restyles the tab as unfocused so its selected colours show straight after it is chosen.
        applyTabFocus(googleTab, uiConfig.uiProperties.y, false);

        JSONObject vendorListUI = sdk.getVendorListUI("google");
        // JSONObject.names() returns null for an empty object, so the length check must come
        // first; requireNonNull then turns any remaining null into an exception.
        if (vendorListUI != null && vendorListUI.length() > 0) {
            JSONArray vendorArray = vendorListUI.names();
            Objects.requireNonNull(vendorArray);
            openVendorDetails(vendorArray.getString(DEFAULT_INDEX));
        }
    }

    /**
     * Builds a fresh IAB adapter that captures filterApplied and selectedFilters at construction,
     * shows or hides the filter icon from theme config, marks the IAB tab selected and opens the
     * first vendor.
     */
    public final void populateIabVendors() throws JSONException {
        iabAdapter = new IabVendorAdapter(this.vendorUtils, this, this.sdk, filterApplied, selectedFilters);
        iabAdapter.refreshVendors();
        vendorRecycler.setAdapter(iabAdapter);
        // A filter icon property l equal to View.GONE hides the icon as INVISIBLE; any other value
        // shows it.
        if (View.GONE == ((a_2) themeConfig.filterIconProperty).l) {
            filterIcon.setVisibility(View.INVISIBLE);
        } else {
            filterIcon.setVisibility(View.VISIBLE);
        }
        titleText.setText(uiConfig.iabTitle);
        iabTab.setSelected(true);
        googleTab.setSelected(false);
        applyTabFocus(iabTab, uiConfig.uiProperties.y, false);

        JSONObject vendorListUI;
        // With a filter active, the opened vendor is taken from the purpose-filtered map, so it is
        // one the filtered list can contain; vendorUtils must be set in that case.
        if (filterApplied) {
            vendorListUI = vendorUtils.getVendorsByPurpose(selectedFilters, sdk.getVendorListUI("iab"));
        } else {
            vendorListUI = sdk.getVendorListUI("iab");
        }
        if (vendorListUI != null && vendorListUI.length() > 0) {
            JSONArray vendorArray = vendorListUI.names();
            Objects.requireNonNull(vendorArray);
            openVendorDetails(vendorArray.getString(DEFAULT_INDEX));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.activity = getActivity();
        this.uiConfig = OTUiConfigProvider.getInstance();
        this.themeConfig = OTThemeConfigProvider.getInstance();
        selectedLetters = new ArrayList<>();
        selectedLetter = "A_F";
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FragmentActivity activity = this.activity;
        LayoutInflater cloneInContext = layoutInflater;
        // The a_2.r check on the activity decides whether inflation goes through an AppCompat
        // light, no-action-bar theme wrapper.
        if (com.lansano.otpublishers.headless.Internal.a_2.r(activity)) {
            cloneInContext = layoutInflater.cloneInContext(new ContextThemeWrapper(activity, R.style.Theme_AppCompat_Light_NoActionBar));
        }
        View view = cloneInContext.inflate(R.layout.ot_vendor_list_tvfragment, viewGroup, false);

        this.vendorRecycler = (RecyclerView) view.findViewById(R.id.tv_grp_list);
        // Declares the list's size independent of adapter content so adapter swaps do not relayout
        // the whole recycler.
        vendorRecycler.setHasFixedSize(true);
        vendorRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        mainLayout = (RelativeLayout) view.findViewById(R.id.tv_vl_main_lyt);
        buttonLayout = (LinearLayout) view.findViewById(R.id.tv_btn_vl_layout);
        pcLogo = (ImageView) view.findViewById(R.id.ot_vl_logo);
        listDivider = view.findViewById(R.id.ot_vl_list_div_tv);
        backIcon = (ImageView) view.findViewById(R.id.ot_vl_back);
        logoDivider = view.findViewById(R.id.vl_logo_div);
        titleText = (TextView) view.findViewById(R.id.tv_vl_title);
        confirmButton = (Button) view.findViewById(R.id.tv_btn_vl_confirm);
        acceptButton = (Button) view.findViewById(R.id.tv_btn_vl_accept);
        rejectButton = (Button) view.findViewById(R.id.tv_btn_vl_reject);
        filterIcon = (ImageView) view.findViewById(R.id.ot_vl_tv_filter);
        alphabetAFButton = (Button) view.findViewById(R.id.ot_tv_alphabet_a_f);
        alphabetGLButton = (Button) view.findViewById(R.id.ot_tv_alphabet_g_l);
        alphabetMRButton = (Button) view.findViewById(R.id.ot_tv_alphabet_m_r);
        alphabetSZButton = (Button) view.findViewById(R.id.ot_tv_alphabet_s_z);
        iabTab = (Button) view.findViewById(R.id.tv_iab_tab);
        googleTab = (Button) view.findViewById(R.id.tv_google_tab);

        // This fragment is the single key listener for all eleven controls; onKey tells them apart
        // by view id.
        backIcon.setOnKeyListener(this);
        rejectButton.setOnKeyListener(this);
        acceptButton.setOnKeyListener(this);
        confirmButton.setOnKeyListener(this);
        filterIcon.setOnKeyListener(this);
        alphabetAFButton.setOnKeyListener(this);
        alphabetGLButton.setOnKeyListener(this);
        alphabetMRButton.setOnKeyListener(this);
        alphabetSZButton.setOnKeyListener(this);
        iabTab.setOnKeyListener(this);
        googleTab.setOnKeyListener(this);

        // The same eleven controls report focus changes to onFocusChange, which restyles them by
        // id.
        backIcon.setOnFocusChangeListener(this);
        rejectButton.setOnFocusChangeListener(this);
        acceptButton.setOnFocusChangeListener(this);
        confirmButton.setOnFocusChangeListener(this);
        filterIcon.setOnFocusChangeListener(this);
        alphabetAFButton.setOnFocusChangeListener(this);
        alphabetGLButton.setOnFocusChangeListener(this);
        alphabetMRButton.setOnFocusChangeListener(this);
        alphabetSZButton.setOnFocusChangeListener(this);
        iabTab.setOnFocusChangeListener(this);
        googleTab.setOnFocusChangeListener(this);

        // a is the background colour for both layouts, k the text colour for dividers and the
        // title.
        String a = uiConfig.getBackgroundColor();
        String k = uiConfig.getTextColor();
        a_2 buttonProperty = uiConfig.uiProperties.y;
        String b = buttonProperty.b;
        String c = buttonProperty.c();
        // Confirm button visibility and text both come from property y, the same property used for
        // the letter bar and tabs.
        confirmButton.setVisibility(buttonProperty.d());
        confirmButton.setText(buttonProperty.a());
        f_2.m(confirmButton, buttonProperty, false);
        f_2.d(acceptButton, uiConfig.uiProperties.w);
        f_2.d(rejectButton, uiConfig.uiProperties.x);
        mainLayout.setBackgroundColor(Color.parseColor(a));
        buttonLayout.setBackgroundColor(Color.parseColor(a));
        listDivider.setBackgroundColor(Color.parseColor(k));
        logoDivider.setBackgroundColor(Color.parseColor(k));
        titleText.setTextColor(Color.parseColor(k));
        // Letter buttons and tabs start in the unselected colours b and c of property y.
        applyAlphabetBarColors(b, c);
        f_2.i(false, buttonProperty, backIcon);
        // The filter icon tint reflects whether filters are already active when the view is built,
        // using colour c for active filters and b otherwise.
        if (selectedFilters != null && !selectedFilters.isEmpty()) {
            filterIcon.getDrawable().setTint(Color.parseColor(((a_2) themeConfig.filterIconProperty).c));
        } else {
            filterIcon.getDrawable().setTint(Color.parseColor(((a_2) themeConfig.filterIconProperty).b));
        }

        // When A.b() is false the logo and its divider are removed from layout instead of loaded.
        if (uiConfig.uiProperties.A.b()) {
            SharedPreferences commonPreferences = this.activity.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
            SharedPreferences preferences;

            // With multi-profile enabled, reads go through g_2 keyed by the active profile id;
            // otherwise the common preference file is used directly.
            if (DoubleClickGuard.isMultiProfileEnabled(Boolean.FALSE,
                    this.activity.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), Context.MODE_PRIVATE))) {
                String activeProfileId = commonPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                preferences = new com.lansano.otpublishers.headless.Internal.Preferences.g_2(this.activity, commonPreferences, activeProfileId);
            } else {
                preferences = commonPreferences;
            }

            boolean OTT_LOAD_OFFLINE_DATA = preferences.getBoolean("OTT_LOAD_OFFLINE_DATA", false);

            // When offline data is in use the logo comes only from otConfiguration; if none was
            // supplied, pcLogo keeps its layout default.
            if (OTT_LOAD_OFFLINE_DATA) {
                if (otConfiguration != null && otConfiguration.getPcLogo() != null) {
                    pcLogo.setImageDrawable(otConfiguration.getPcLogo());
                }
            } else {
                // Checking For Offline PC Logo Fetching Flag
                SharedPreferences commonPreferencesTemp = this.activity.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
                SharedPreferences offline_data_set_flagTemp;

                if (DoubleClickGuard.isMultiProfileEnabled(Boolean.FALSE,
                        this.activity.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), Context.MODE_PRIVATE))) {
                    String activeProfileId = commonPreferencesTemp.getString("OT_ACTIVE_PROFILE_ID", "");
                    offline_data_set_flagTemp = new com.lansano.otpublishers.headless.Internal.Preferences.g_2(this.activity, commonPreferencesTemp, activeProfileId);
                } else {
                    offline_data_set_flagTemp = commonPreferencesTemp;
                }

                boolean offline_data_download_flag = offline_data_set_flagTemp.getBoolean("OTT_OFFLINE_DATA_SET_FLAG", false);

                // The logo is fetched from the configured URL unless offline data was downloaded
                // and no network is available, in which case the otConfiguration drawable is used
                // when present.
                if (!offline_data_download_flag || AppSettings.isNetworkAvailable(this.activity)) {
                    // Setting the PC logo from the PC logo URL.
                    String OTT_PC_LOGO_URL = uiConfig.uiProperties.A.a();
                    String proxyPcLogoUrl = null;
                    try {
                        // A malformed URL leaves proxyPcLogoUrl null, but loadImage still receives
                        // the raw URL and the ic_ot drawable.
                        URL url = new URL(OTT_PC_LOGO_URL);
                        proxyPcLogoUrl = OTCustomConfigurator.getProxyDomainURLString(new OTProxyType.PCLogo(url));
                    } catch (MalformedURLException e) {
                        OTLogger.b(Log.ERROR, "TV_VendorList", "Error while fetching PC Logo using proxy in Vendor List" + e.getMessage());
                    }

                    DoubleClickGuard.loadImage(R.drawable.ic_ot, pcLogo, proxyPcLogoUrl, OTT_PC_LOGO_URL, "Preference Center");
                } else if (otConfiguration != null && otConfiguration.getPcLogo() != null) {
                    pcLogo.setImageDrawable(otConfiguration.getPcLogo());
                }
            }

        } else {
            pcLogo.setVisibility(View.GONE);
            logoDivider.setVisibility(View.GONE);
        }

        try {
            k_2 titleProperty = (k_2) themeConfig.titleProperty;
            String title;
            // A missing title property or null text yields an empty title; the populate call below
            // then replaces this text with the active tab's title.
            if (titleProperty == null || (title = ((TextContent) titleProperty.r.b).text) == null) {
                title = "";
            }
            titleText.setText(title);

            SharedPreferences commonPreferences = this.activity.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);

            SharedPreferences sharedPreferencesIfActiveProfile;

            // This branch reads the multi-profile flag by parsing the stored
            // OT_ENABLE_MULTI_PROFILE string directly, then selects profile or common preferences
            // as above.
            if (BooleanParser.parseBoolean(this.activity.getSharedPreferences("com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), Context.MODE_PRIVATE)
                    .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                String activeProfileId = commonPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                sharedPreferencesIfActiveProfile = new com.lansano.otpublishers.headless.Internal.Preferences.g_2(this.activity, commonPreferences, activeProfileId);
            } else {
                sharedPreferencesIfActiveProfile = commonPreferences;
            }

            // When the stored flag is false both tabs are removed and the top-row controls get
            // themselves as next-focus-up targets, so upward focus search from them resolves to
            // the view itself.
            boolean areGoogleVendorsEnabledState = sharedPreferencesIfActiveProfile.getBoolean("OT_GOOGLE_VENDORS_ENABLED_STATE", false);
            if (areGoogleVendorsEnabledState) {
                iabTab.setVisibility(View.VISIBLE);
                googleTab.setVisibility(View.VISIBLE);
            } else {
                iabTab.setVisibility(View.GONE);
                googleTab.setVisibility(View.GONE);
                alphabetAFButton.setNextFocusUpId(R.id.ot_tv_alphabet_a_f);
                alphabetGLButton.setNextFocusUpId(R.id.ot_tv_alphabet_g_l);
                alphabetMRButton.setNextFocusUpId(R.id.ot_tv_alphabet_m_r);
                alphabetSZButton.setNextFocusUpId(R.id.ot_tv_alphabet_s_z);
                backIcon.setNextFocusUpId(R.id.ot_vl_back);
            }

            iabTab.setText(uiConfig.iabTitle);
            googleTab.setText(uiConfig.googleTitle);

            // The two checks are independent but at most one can match, since activeTab holds a
            // single value.
            if ("iab".equalsIgnoreCase(activeTab)) {
                populateIabVendors();
            }
            if ("google".equalsIgnoreCase(activeTab)) {
                populateGoogleVendors();
            }
        } catch (JSONException e) {
            MediaUtils.logJsonException("error while populating VL fields", e, "TVVendorList", Log.ERROR);
        }
        return view;
    }

    /**
     * Empties selectedLetters and deselects all four letter buttons, recolouring them through
     * setButtonColors only; selectedLetter is left unchanged and no adapter is refreshed here.
     */
    public final void clearSelectedLetters() {
        selectedLetters.clear();

        alphabetSZButton.setSelected(false);
        alphabetGLButton.setSelected(false);
        alphabetMRButton.setSelected(false);
        alphabetAFButton.setSelected(false);

        {
            a_2 buttonProperty = uiConfig.uiProperties.y;
            {
                String b = buttonProperty.b;
                String c = buttonProperty.c();
                setButtonColors(alphabetAFButton, b, c);
            }
            {
                String b = buttonProperty.b;
                String c = buttonProperty.c();
                setButtonColors(alphabetGLButton, b, c);
            }
            {
                String b = buttonProperty.b;
                String c = buttonProperty.c();
                setButtonColors(alphabetMRButton, b, c);
            }
            {
                String b = buttonProperty.b;
                String c = buttonProperty.c();
                setButtonColors(alphabetSZButton, b, c);
            }
        }
    }

    /**
     * Action 24 calls m() on the active tab's adapter when one exists; any other value pops the
     * child back stack immediately, removing the top detail or filter screen.
     */
    public final void dispatchKeyAction(int i) {
        if (i == 24) {
            if ("iab".equalsIgnoreCase(activeTab)) {
                if (iabAdapter != null) {
                    iabAdapter.m();
                }
            }
            if ("google".equalsIgnoreCase(activeTab)) {
                if (googleAdapter != null) {
                    googleAdapter.m();
                }
            }
        } else {
            getChildFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public final void onFocusChange(View view, boolean b) {
        if (view.getId() == R.id.tv_btn_vl_confirm) {
            f_2.k(confirmButton, uiConfig.uiProperties.y, b);
        }
        if (view.getId() == R.id.tv_btn_vl_reject) {
            f_2.k(rejectButton, uiConfig.uiProperties.x, b);
        }
        if (view.getId() == R.id.tv_btn_vl_accept) {
            f_2.k(acceptButton, uiConfig.uiProperties.w, b);
        }
        if (view.getId() == R.id.ot_tv_alphabet_a_f) {
            applyAlphabetFocus(alphabetAFButton, uiConfig.uiProperties.y, b);
        }
        if (view.getId() == R.id.ot_tv_alphabet_g_l) {
            applyAlphabetFocus(alphabetGLButton, uiConfig.uiProperties.y, b);
        }
        if (view.getId() == R.id.ot_tv_alphabet_m_r) {
            applyAlphabetFocus(alphabetMRButton, uiConfig.uiProperties.y, b);
        }
        if (view.getId() == R.id.ot_tv_alphabet_s_z) {
            applyAlphabetFocus(alphabetSZButton, uiConfig.uiProperties.y, b);
        }
        if (view.getId() == R.id.tv_google_tab) {
            applyTabFocus(googleTab, uiConfig.uiProperties.y, b);
        }
        if (view.getId() == R.id.tv_iab_tab) {
            applyTabFocus(iabTab, uiConfig.uiProperties.y, b);
        }
        // The filter icon uses colour i while focused; on focus loss it returns to c when filters
        // are active, otherwise b.
        if (view.getId() == R.id.ot_vl_tv_filter) {
            if (b) {
                filterIcon.getDrawable().setTint(Color.parseColor(((a_2) themeConfig.filterIconProperty).i));
            } else if (selectedFilters != null && !selectedFilters.isEmpty()) {
                filterIcon.getDrawable().setTint(Color.parseColor(((a_2) themeConfig.filterIconProperty).c));
            } else {
                filterIcon.getDrawable().setTint(Color.parseColor(((a_2) themeConfig.filterIconProperty).b));
            }
        }
        if (view.getId() == R.id.ot_vl_back) {
            f_2.i(b, uiConfig.uiProperties.y, backIcon);
        }
    }

    /**
     * Item clicks from the vendor utilities are ignored.
     */
    @Override
    public final void onItemClick(String s, boolean b) {
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Code 21 on the back icon, confirm, accept and reject buttons is forwarded to keyHandler
        // as actions 23, 33, 31 and 32.
        if (view.getId() == R.id.ot_vl_back && f_2.a(i, keyEvent) == 21) {
            keyHandler.handleButtonAction(23);
        }

        if (view.getId() == R.id.tv_btn_vl_confirm && f_2.a(i, keyEvent) == 21) {
            keyHandler.handleButtonAction(33);
        }

        // True only for code 25 on accept, reject or confirm; it drives the focus move below and
        // ends processing with true.
        boolean anyButtonScrolled = (view.getId() == R.id.tv_btn_vl_accept || view.getId() == R.id.tv_btn_vl_reject || view.getId() == R.id.tv_btn_vl_confirm) && f_2.a(i, keyEvent) == 25;

        if (anyButtonScrolled) {
            // While a detail pane is shown, focus goes into it; otherwise m() is called on the
            // active tab's adapter.
            if (detailShown) {
                if ("iab".equalsIgnoreCase(activeTab)) {
                    if (iabDetailFragment != null) {
                        iabDetailFragment.requestInitialFocus();
                    }
                }
                if ("google".equalsIgnoreCase(activeTab)) {
                    if (googleDetailFragment != null) {
                        View focusTarget;
                        // The privacy notice gets focus when it exists and its text fails the
                        // a_2.k check; otherwise the consent card does, if present.
                        if (googleDetailFragment.privacyNoticeText != null
                                && !com.lansano.otpublishers.headless.Internal.a_2.k(googleDetailFragment.privacyNoticeText.getText().toString())) {
                            focusTarget = googleDetailFragment.privacyNoticeText;
                            focusTarget.requestFocus();
                        } else if (googleDetailFragment.consentCard != null) {
                            focusTarget = googleDetailFragment.consentCard;
                            focusTarget.requestFocus();
                        }
                    }
                }
            } else {
                if ("iab".equalsIgnoreCase(activeTab)) {
                    iabAdapter.m();
                }
                if ("google".equalsIgnoreCase(activeTab)) {
                    if (googleAdapter != null) {
                        googleAdapter.m();
                    }
                }
            }
        }

        if (anyButtonScrolled) {
            return true;
        }

        if (view.getId() == R.id.tv_btn_vl_accept && f_2.a(i, keyEvent) == 21) {
            keyHandler.handleButtonAction(31);
        }

        if (view.getId() == R.id.tv_btn_vl_reject && f_2.a(i, keyEvent) == 21) {
            keyHandler.handleButtonAction(32);
        }

        // Opens the purpose filter screen in the detail container on the back stack, handing it
        // this fragment as listener and the same selectedFilters map, so edits there change this
        // fragment's map.
        if (view.getId() == R.id.ot_vl_tv_filter && f_2.a(i, keyEvent) == 21) {
            Map<String, String> filters = selectedFilters;
            PurposeState purposeTvFragment = new PurposeState();
            Bundle purposeBundle = new Bundle();
            purposeBundle.putString("TV_PC_CONTENT", "OT_VENDOR_FILTER");
            purposeTvFragment.setArguments(purposeBundle);
            purposeTvFragment.listener = this;
            purposeTvFragment.selectedFilters = filters;
            FragmentManager purposeManager = getChildFragmentManager();
            FragmentTransaction purposeStack = purposeManager.beginTransaction();
            purposeStack.replace(R.id.ot_vl_detail_container, purposeTvFragment, null);
            purposeStack.addToBackStack(null);
            purposeStack.commit();
        }

        // Code 21 on a letter button toggles its range; the range string passed must match the
        // ones applyAlphabetFocus checks.
        if (view.getId() == R.id.ot_tv_alphabet_a_f && f_2.a(i, keyEvent) == 21) {
            toggleAlphabetFilter(alphabetAFButton, "A_F");
        }
        if (view.getId() == R.id.ot_tv_alphabet_g_l && f_2.a(i, keyEvent) == 21) {
            toggleAlphabetFilter(alphabetGLButton, "G_L");
        }
        if (view.getId() == R.id.ot_tv_alphabet_m_r && f_2.a(i, keyEvent) == 21) {
            toggleAlphabetFilter(alphabetMRButton, "M_R");
        }
        if (view.getId() == R.id.ot_tv_alphabet_s_z && f_2.a(i, keyEvent) == 21) {
            toggleAlphabetFilter(alphabetSZButton, "S_Z");
        }

        if (view.getId() == R.id.tv_iab_tab && f_2.a(i, keyEvent) == 21) {
            try {
                // activeTab is set first because populateIabVendors and openVendorDetails branch
                // on it; letters are cleared before the new adapter is built.
                activeTab = "iab";
                clearSelectedLetters();
                populateIabVendors();
                // The now-inactive Google tab is restyled unfocused, then the letter bar and tabs
                // are recoloured with property y's resting colours.
                applyTabFocus(googleTab, uiConfig.uiProperties.y, false);
                a_2 property = uiConfig.uiProperties.y;
                String backgroundColor = property.b;
                String textColor = property.c();
                applyAlphabetBarColors(backgroundColor, textColor);
            } catch (JSONException e) {
                ErrorLogger.log("onKey: error on setIABVendorData , ", e, "TVVendorList", Log.ERROR);
            }
        }
        if (view.getId() == R.id.tv_google_tab && f_2.a(i, keyEvent) == 21) {
            try {
                // Mirrors the IAB switch: set the tab, clear letters, rebuild with the Google
                // adapter, restyle the other tab and recolour the bar.
                activeTab = "google";
                clearSelectedLetters();
                populateGoogleVendors();
                applyTabFocus(iabTab, uiConfig.uiProperties.y, false);
                a_2 buttonProperty = uiConfig.uiProperties.y;
                applyAlphabetBarColors(buttonProperty.b, buttonProperty.c());
            } catch (JSONException e2) {
                ErrorLogger.log("onKey: error on setGoogleVendorData , ", e2, "TVVendorList", Log.ERROR);
            }
        }
        // Returning false lets the framework continue its own handling of the key.
        return false;
    }
}
