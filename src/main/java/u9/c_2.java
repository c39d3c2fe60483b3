/*
 * Holds Android device and build details as immutable fields and exposes them through
 * AndroidClientInfo's getters. equals, hashCode and toString all walk the same twelve fields in
 * the same order, so adding or removing a field means updating the constructor, the getters and
 * all three of those methods together.
 */
package u9;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;

public final class c_2 extends AndroidClientInfo {
    /**
     * The only non-String field. It is boxed, so null means "not set".
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Takes its twelve values by position, matching the field order. Swapping two String arguments
     * still compiles and silently stores values in the wrong fields.
     */
    public c_2(Integer num, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11) {
        this.sdkVersion = num;
        this.model = str;
        this.hardware = str2;
        this.device = str3;
        this.product = str4;
        this.osBuild = str5;
        this.manufacturer = str6;
        this.fingerprint = str7;
        this.locale = str8;
        this.country = str9;
        this.mccMnc = str10;
        this.applicationBuild = str11;
    }

    @Override
    public final String getApplicationBuild() {
        return this.applicationBuild;
    }

    @Override
    public final String getCountry() {
        return this.country;
    }

    @Override
    public final String getDevice() {
        return this.device;
    }

    /**
     * Equal to any AndroidClientInfo, not only c_2, when every getter matches. Each field is
     * compared null-safely, so two nulls count as equal, and the first mismatch stops the
     * comparison.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AndroidClientInfo) {
            AndroidClientInfo other = (AndroidClientInfo) obj;
            return (this.sdkVersion == null ? other.getSdkVersion() == null : this.sdkVersion.equals(other.getSdkVersion()))
                    && (this.model == null ? other.getModel() == null : this.model.equals(other.getModel()))
                    && (this.hardware == null ? other.getHardware() == null : this.hardware.equals(other.getHardware()))
                    && (this.device == null ? other.getDevice() == null : this.device.equals(other.getDevice()))
                    && (this.product == null ? other.getProduct() == null : this.product.equals(other.getProduct()))
                    && (this.osBuild == null ? other.getOsBuild() == null : this.osBuild.equals(other.getOsBuild()))
                    && (this.manufacturer == null ? other.getManufacturer() == null : this.manufacturer.equals(other.getManufacturer()))
                    && (this.fingerprint == null ? other.getFingerprint() == null : this.fingerprint.equals(other.getFingerprint()))
                    && (this.locale == null ? other.getLocale() == null : this.locale.equals(other.getLocale()))
                    && (this.country == null ? other.getCountry() == null : this.country.equals(other.getCountry()))
                    && (this.mccMnc == null ? other.getMccMnc() == null : this.mccMnc.equals(other.getMccMnc()))
                    && (this.applicationBuild == null ? other.getApplicationBuild() == null : this.applicationBuild.equals(other.getApplicationBuild()));
        }
        return false;
    }

    @Override
    public final String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    public final String getHardware() {
        return this.hardware;
    }

    @Override
    public final String getLocale() {
        return this.locale;
    }

    @Override
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public final String getMccMnc() {
        return this.mccMnc;
    }

    @Override
    public final String getModel() {
        return this.model;
    }

    @Override
    public final String getOsBuild() {
        return this.osBuild;
    }

    @Override
    public final String getProduct() {
        return this.product;
    }

    @Override
    public final Integer getSdkVersion() {
        return this.sdkVersion;
    }

    /**
     * Starts from 1000003, then for each field XORs in its hash (0 for null) and multiplies by
     * 1000003, with int overflow wrapping. The last field is XORed without a multiply. Example: a
     * null sdkVersion makes the first step 1000003 * 1000003, which wraps to -721379959.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        Integer num = this.sdkVersion;
        int hashCode = ((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003;
        String str = this.model;
        int hashCode1 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str10 = this.hardware;
        int hashCode10 = (hashCode1 ^ (str10 == null ? 0 : str10.hashCode())) * 1000003;
        String str11 = this.device;
        int m = (hashCode10 ^ (str11 == null ? 0 : str11.hashCode())) * 1000003;
        String str2 = this.product;
        int hashCode2 = (m ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.osBuild;
        int hashCode3 = (hashCode2 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        String str4 = this.manufacturer;
        int hashCode4 = (hashCode3 ^ (str4 == null ? 0 : str4.hashCode())) * 1000003;
        String str5 = this.fingerprint;
        int hashCode5 = (hashCode4 ^ (str5 == null ? 0 : str5.hashCode())) * 1000003;
        String str6 = this.locale;
        int hashCode6 = (hashCode5 ^ (str6 == null ? 0 : str6.hashCode())) * 1000003;
        String str7 = this.country;
        int hashCode7 = (hashCode6 ^ (str7 == null ? 0 : str7.hashCode())) * 1000003;
        String str8 = this.mccMnc;
        int hashCode8 = (hashCode7 ^ (str8 == null ? 0 : str8.hashCode())) * 1000003;
        String str9 = this.applicationBuild;
        if (str9 != null) {
            i = str9.hashCode();
        }
        return hashCode8 ^ i;
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("AndroidClientInfo{sdkVersion=");
        m.append(this.sdkVersion);
        m.append(", model=");
        m.append(this.model);
        m.append(", hardware=");
        m.append(this.hardware);
        m.append(", device=");
        m.append(this.device);
        m.append(", product=");
        m.append(this.product);
        m.append(", osBuild=");
        m.append(this.osBuild);
        m.append(", manufacturer=");
        m.append(this.manufacturer);
        m.append(", fingerprint=");
        m.append(this.fingerprint);
        m.append(", locale=");
        m.append(this.locale);
        m.append(", country=");
        m.append(this.country);
        m.append(", mccMnc=");
        m.append(this.mccMnc);
        m.append(", applicationBuild=");
        return t0.c_2.i(m, this.applicationBuild, "}");
    }
}
