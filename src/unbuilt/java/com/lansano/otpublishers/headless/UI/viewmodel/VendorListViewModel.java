/*
 * View model for a vendor list with three categories, iab, google and general, chosen by the
 * string in vendorTypeLiveData. updateVendorList fetches that category's vendor JSON from the SDK
 * and narrows the iab or general list by its filter map when the map is non-empty. It then
 * translates the list for selectedLanguage, turns it into VendorItem objects for the matching
 * LiveData, hands the JSON to vendorUtils and posts a Boolean consent state. The colour and
 * selected-type helpers read the theme and vendor-type LiveData.
 */
package com.lansano.otpublishers.headless.UI.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lansano.otpublishers.headless.Internal.Preferences.GeneralVendorsFilter;
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesManager;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils;
import com.lansano.otpublishers.headless.UI.DataModels.VendorConsentState;
import com.lansano.otpublishers.headless.UI.DataModels.VendorItem;
import com.lansano.otpublishers.headless.UI.DataModels.VendorListTheme;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.oblanex.StringUtils;

import org.json.JSONObject;

import livedata.DebugLogger;

import text.StringExtensions;

public final class VendorListViewModel extends AndroidViewModel {

    /**
     * Only compared with 11 in getDefaultTextColor to choose the fallback text colour.
     */
    public int templateType;
    /**
     * Language passed to StringUtils.buildVendorJson for each category.
     */
    public String selectedLanguage;

    public final MutableLiveData<VendorListTheme> themeLiveData;
    public final MutableLiveData<String> vendorTypeLiveData;
    /**
     * Set at the end of updateVendorList: true when the shown list has no vendor in Deny, false
     * when at least one is, and null when that list has no value.
     */
    public final MutableLiveData<Boolean> consentStateLiveData;

    // filter maps for different vendor category type

    public final MutableLiveData<Map<String, String>> iabFilterMap;
    /**
     * Both filter maps start as empty LinkedHashMaps, and an empty map means no filtering in
     * updateVendorList. The google category has no filter map.
     */
    public final MutableLiveData<Map<String, String>> generalFilterMap;

    // vendor lists for different vendor categories
    public final MutableLiveData<List<VendorItem>> iabVendorsLiveData;
    public final MutableLiveData<List<VendorItem>> googleVendorsLiveData;
    public final MutableLiveData<List<VendorItem>> generalVendorsLiveData;

    // sdk objects
    public final PreferencesManager preferenceManager;
    /**
     * sdk and vendorUtils are not set by the constructor or the factory and stay null until
     * assigned from outside. Each use in updateVendorList checks for null and ends with an empty
     * list in that case.
     */
    public OTPublishersHeadlessSDK sdk;
    public OTVendorUtils vendorUtils;

    public VendorListViewModel(@NonNull Application application, PreferencesManager preferenceManager) {
        super(application);

        selectedLanguage = "";
        themeLiveData = new MutableLiveData<>();
        vendorTypeLiveData = new MutableLiveData<>("iab");
        consentStateLiveData = new MutableLiveData<>();

        iabFilterMap = new MutableLiveData<>(new LinkedHashMap<>());
        generalFilterMap = new MutableLiveData<>(new LinkedHashMap<>());

        iabVendorsLiveData = new MutableLiveData<>();
        googleVendorsLiveData = new MutableLiveData<>();
        generalVendorsLiveData = new MutableLiveData<>();

        this.preferenceManager = preferenceManager;
    }

    /**
     * themeLiveData starts without a value, unlike vendorTypeLiveData and the filter maps.
     * Example: a theme textColor of "" yields "#2F2F2F" when templateType is 11 and "#FFFFFF" for
     * any other templateType.
     */
    public final String getDefaultTextColor() {
        String color = DebugLogger.requireValue(themeLiveData).textColor;

        boolean isColorNullOrEmpty = true;
        if (color != null && color.length() != 0) {
            isColorNullOrEmpty = false;
        }

        return (color != null && !isColorNullOrEmpty)
                ? color : (templateType == 11) ? "#2F2F2F" : "#FFFFFF";
    }

    public final boolean isIabSelected() {
        return StringExtensions.equals("iab",
                DebugLogger.requireValue(vendorTypeLiveData), true);
    }

    public final void updateVendorList() {
        JSONObject vendorJsonObject;
        // Starts as an empty object. When no vendor JSON is obtained (null sdk, or null
        // vendorUtils with an active iab filter), this empty object is turned into the list and
        // passed to setFilteredList.
        JSONObject translationJsonObject = new JSONObject();

        String vendorType = vendorTypeLiveData.getValue();
        if (vendorType != null) {
            switch(vendorType) {
                case "iab":
                    // A non-empty filter map sends the SDK's full iab list through
                    // vendorUtils.getVendorsByPurpose, and an empty map uses the full list
                    // unchanged.
                    if (!DebugLogger.requireValue(iabFilterMap).isEmpty()) {
                        vendorJsonObject = vendorUtils != null ? vendorUtils.getVendorsByPurpose(
                                DebugLogger.requireValue(iabFilterMap),
                                sdk != null ? sdk.getVendorListUI("iab") : null) : null;
                    } else {
                        vendorJsonObject = sdk != null ? sdk.getVendorListUI("iab") : null;
                    }

                    if (vendorJsonObject != null) {
                        translationJsonObject = StringUtils.buildVendorJson(
                                false, selectedLanguage, vendorJsonObject, vendorJsonObject
                        );
                    }

                    iabVendorsLiveData.k(StringUtils.toVendorList(translationJsonObject, false));
                    break;

                case "google":
                    vendorJsonObject = sdk != null ? sdk.getVendorListUI("google") : null;
                    if (vendorJsonObject != null) {
                        translationJsonObject = StringUtils.buildVendorJson(
                                false, selectedLanguage, vendorJsonObject, vendorJsonObject
                        );
                    }

                    googleVendorsLiveData.k(StringUtils.toVendorList(translationJsonObject, false));
                    break;

                // Only this category passes true to buildVendorJson and toVendorList; iab and
                // google pass false.
                case "general":
                    if (!DebugLogger.requireValue(generalFilterMap).isEmpty()) {
                        vendorJsonObject = GeneralVendorsFilter.filter(
                                DebugLogger.requireValue(generalFilterMap),
                                sdk != null ? sdk.getVendorListUI("general") : null
                        );
                    } else {
                        vendorJsonObject = sdk != null ? sdk.getVendorListUI("general") : null;
                    }

                    if (vendorJsonObject != null) {
                        translationJsonObject = StringUtils.buildVendorJson(
                                true, selectedLanguage, vendorJsonObject, vendorJsonObject
                        );
                    }

                    generalVendorsLiveData.k(StringUtils.toVendorList(translationJsonObject, true));
                    break;

                // An unrecognised type builds nothing here, but the steps below still run:
                // setFilteredList receives the empty object and the consent state is computed from
                // iabVendorsLiveData.
                default:
                    break;
            }
        }

        // pass the built vendor object on to the utils class
        final String vt = vendorTypeLiveData.getValue();
        if (vt != null) {
            if (vendorUtils != null) {
                // Receives the type's JSON even when it is still the empty object.
                vendorUtils.setFilteredList(vt, translationJsonObject, true);
            }

            // Stays null when the chosen list has no value. Otherwise it becomes true at the first
            // vendor in Deny and stays false for an empty list or one with no Deny vendor.
            Boolean value = null;

            if (vt.equals("google")) {
                final List<VendorItem> vendors = googleVendorsLiveData.getValue();
                if (vendors != null) {
                    value = false;
                    if (!vendors.isEmpty()) {
                        Iterator it = vendors.iterator();

                        while (it.hasNext()) {
                            VendorItem vendor = (VendorItem) it.next();
                            if (vendor.consentState == VendorConsentState.Deny) {
                                value = true;
                                break;
                            }
                        }
                    }
                }
            } else if (vt.equals("general")) {
                final List<VendorItem> vendors = generalVendorsLiveData.getValue();
                if (vendors != null) {
                    value = false;
                    if (!vendors.isEmpty()) {
                        Iterator it = vendors.iterator();

                        while (it.hasNext()) {
                            VendorItem vendor = (VendorItem) it.next();
                            if (vendor.consentState == VendorConsentState.Deny) {
                                value = true;
                                break;
                            }
                        }
                    }
                }
            } else {
                final List<VendorItem> vendors = iabVendorsLiveData.getValue();
                if (vendors != null) {
                    value = false;
                    if (!vendors.isEmpty()) {
                        Iterator it = vendors.iterator();

                        while (it.hasNext()) {
                            VendorItem vendor = (VendorItem) it.next();
                            if (vendor.consentState == VendorConsentState.Deny) {
                                value = true;
                                break;
                            }
                        }
                    }
                }
            }

            // The flag is inverted before posting. Example: a list whose second vendor is Deny
            // gives value true and posts false, while an empty list gives value false and posts
            // true.
            consentStateLiveData.k(value != null ? !value : null);
        }
    }

    public static final class VendorListViewModelFactory implements ViewModelProvider.Factory {

        public final Application application;

        public VendorListViewModelFactory(@NonNull Application application) {
            this.application = application;
        }

        /**
         * modelClass is ignored, and the unchecked cast always yields a VendorListViewModel with a
         * new PreferencesManager for the application, so use this factory only for that class.
         */
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new VendorListViewModel(
                    application,
                    new PreferencesManager(application)
            );
        }
    }
}
