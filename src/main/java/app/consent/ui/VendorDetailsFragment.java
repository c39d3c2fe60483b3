/*
 * Shows one vendor's details on a key-driven screen: name, privacy notice and a consent checkbox
 * inside a focusable card, coloured from OTUiConfigProvider. onCreateView loads vendorJson into
 * OTVendorDetailsHelper, fills the views and sets the checkbox from the JSON consent flag with
 * eventsEnabled cleared, so that initial state emits no UI event. Focus changes swap default and
 * focused colours; D-pad left toggles consent through ConsentToggleListener or opens the notice
 * through f_2.g; back and code 24 go to vendorListener. vendorJson, oneTrustSdk and vendorListener
 * are set from outside and must be present before use.
 */
package app.consent.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.Helper.f_2;
import com.dorritor.ja.catalogue.R;
import consentconfig.OTUiConfigProvider;
import consentconfig.OTVendorDetailsHelper;

import org.json.JSONObject;

public class VendorDetailsFragment extends Fragment implements View.OnKeyListener, View.OnFocusChangeListener {

    public TextView vendorNameText;
    public ScrollView scrollView;
    public TextView privacyNoticeText;
    public TextView consentLabelText;
    public RelativeLayout vendorLayout;

    public CardView consentCard;
    public LinearLayout consentLayout;
    public LinearLayout legitInterestLayout;
    public CheckBox consentCheckBox;

    public Context context;
    /**
     * Receives UI events from ConsentToggleListener; while null those events are only logged.
     */
    public com.lansano.otpublishers.headless.Internal.Event.a_2 eventListener;
    public OTUiConfigProvider otConfig;

    public OTVendorDetailsHelper vendorDetails;
    public OTPublishersHeadlessSDK oneTrustSdk;
    /**
     * Read in onCreateView for the vendor data and initial consent, and by ConsentToggleListener
     * for the id, so it must be set before the view is created.
     */
    public JSONObject vendorJson;
    /**
     * Gates UI events in ConsentToggleListener; cleared for the initial setChecked in
     * onCreateView, set again by onKey, and not cleared after that.
     */
    public boolean eventsEnabled = true;

    /**
     * Background for the unfocused consent row and privacy notice, produced by f_2.j from the
     * configured background; the outer layout uses the raw configured value instead.
     */
    public String defaultBackgroundColor;

    /**
     * Colours the consent row: the checkbox tint uses textColor whether checked or not, the label
     * uses textColor and the row backgroundColor; Color.parseColor throws IllegalArgumentException
     * for a string it cannot parse.
     */
    public final void applyColors(String textColor, String backgroundColor) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{}
        };
        int[] colors = new int[]{
                Color.parseColor(textColor),
                Color.parseColor(textColor),

        };
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(consentCheckBox,new ColorStateList(states, colors));

        consentLabelText.setTextColor(Color.parseColor(textColor));

        consentLayout.setBackgroundColor(Color.parseColor(backgroundColor));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept for onCreateView, which needs a context before any view exists; null if the
        // fragment is not yet attached.
        context = getContext();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        LayoutInflater inflater = layoutInflater;
        // When a_2.r(context) is true, inflation goes through a light AppCompat theme wrapper so
        // the layout gets that theme whatever the host uses.
        if (com.lansano.otpublishers.headless.Internal.a_2.r(context)) {
            int themeId = com.dorritor.ja.catalogue.R.style.Theme_AppCompat_Light_NoActionBar;
            Context frameWrapper;
            frameWrapper = new androidx.appcompat.view.ContextThemeWrapper(context, themeId);
            inflater = inflater.cloneInContext(frameWrapper);
        }

        final View view = inflater.inflate(R.layout.ot_vendor_details_tv_fragment, viewGroup, false);
        vendorDetails = OTVendorDetailsHelper.getInstance();
        vendorNameText = view.findViewById(R.id.vendor_name_tv);
        privacyNoticeText = view.findViewById(R.id.vendors_privacy_notice_tv);

        vendorLayout = view.findViewById(R.id.vd_linearLyt_tv);

        consentCard = view.findViewById(R.id.tv_vd_card_consent);

        consentLayout = view.findViewById(R.id.vd_consent_lyt);

        legitInterestLayout = view.findViewById(R.id.vd_li_lyt);

        consentLabelText = view.findViewById(R.id.vd_consent_label_tv);

        consentCheckBox = view.findViewById(R.id.tv_vd_consent_cb);

        scrollView = view.findViewById(R.id.bg_main);
        // Type 0 selects the vendor-consent branch of ConsentToggleListener.
        consentCheckBox.setOnCheckedChangeListener(new ConsentToggleListener(0, this));
        consentCard.setOnKeyListener(this);
        consentCard.setOnFocusChangeListener(this);
        privacyNoticeText.setOnKeyListener(this);
        privacyNoticeText.setOnFocusChangeListener(this);

        // The legitimate-interest row is hidden here, so only consent is offered.
        legitInterestLayout.setVisibility(View.GONE);

        vendorDetails.loadVendor(vendorJson, "google");

        otConfig = OTUiConfigProvider.getInstance();
        scrollView.setSmoothScrollingEnabled(true);

        vendorNameText.setText((String) vendorDetails.name);
        privacyNoticeText.setText((String) vendorDetails.privacyNotice);

        consentLabelText.setText(otConfig.getConsentLabel(false));

        consentCard.setVisibility(View.VISIBLE);

        eventsEnabled = false;

        // A consent value of 1 checks the box; any other value, including a missing key, leaves it
        // unchecked.
        consentCheckBox.setChecked(
                vendorJson.optInt("consent") == 1);

        defaultBackgroundColor = f_2.j(otConfig.getBackgroundColor());
        String textColor = otConfig.getTextColor();
        vendorNameText.setTextColor(Color.parseColor(textColor));
        privacyNoticeText.setTextColor(Color.parseColor(textColor));

        vendorLayout.setBackgroundColor(Color.parseColor(otConfig.getBackgroundColor()));
        // Elevation 1 is the unfocused level; onFocusChange raises it to 6 while the card has
        // focus.
        consentCard.setCardElevation(1);

        applyColors(textColor, defaultBackgroundColor);

        return view;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.tv_vd_card_consent) {
            if (hasFocus) {
                // Focused colours come from uiProperty.y, with j as text and i as background,
                // matching the privacy notice below.
                com.lansano.otpublishers.headless.UI.UIProperty.a_2 vendorDetailsProperty = otConfig.uiProperty.y;
                applyColors(vendorDetailsProperty.j, vendorDetailsProperty.i);
                consentCard.setCardElevation(6);
            } else {
                applyColors(otConfig.getTextColor(), defaultBackgroundColor);
                consentCard.setCardElevation(1);
            }
        }

        if (v.getId() == R.id.vendors_privacy_notice_tv) {

            if (hasFocus) {
                privacyNoticeText.setBackgroundColor(Color.parseColor(otConfig.uiProperty.y.i));
                privacyNoticeText.setTextColor(Color.parseColor(otConfig.uiProperty.y.j));
            } else {
                privacyNoticeText.setBackgroundColor(Color.parseColor(defaultBackgroundColor));
                privacyNoticeText.setTextColor(Color.parseColor(otConfig.getTextColor()));
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (v.getId() == R.id.tv_vd_card_consent) {
            if (f_2.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Set before toggling so this user change emits a UI event; the flag stays on
                // afterwards.
                eventsEnabled = true;
                consentCheckBox.setChecked(!consentCheckBox.isChecked());
            }
        }
        if (v.getId() == R.id.vendors_privacy_notice_tv) {
            if (f_2.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
                f_2.g(getActivity(), (String) vendorDetails.policyTitle, (String) vendorDetails.privacyNotice, otConfig.uiProperty.y);
            }
        }

        // Back is forwarded only on key release, and the event is not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            vendorListener.dispatchKeyAction(23);
        }
        // Only this case consumes the key; the D-pad and back handling above return false, so
        // default handling still runs for them.
        if (f_2.a(keyCode, event) == 24) {
            vendorListener.dispatchKeyAction(24);
            return true;
        }

        return false;
    }
    /**
     * Receives forwarded key actions; onKey dereferences it without a check, so it must be set
     * before any key arrives.
     */
    public TvVendorListFragment vendorListener;
}
