// Stand-in for Firebase Auth's internal record of an enrolled second factor (Firebase Auth is a stand-in here, see
// stubs/com/google/firebase/auth), with the accessors under their obfuscated names.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzady {
    private final String phoneInfo;
    private final Object totpInfo;
    private final String displayName;
    private final String enrollmentId;
    private final long enrolledAt;

    public zzady(String phoneInfo, Object totpInfo, String displayName, String enrollmentId, long enrolledAt) {
        this.phoneInfo = phoneInfo;
        this.totpInfo = totpInfo;
        this.displayName = displayName;
        this.enrollmentId = enrollmentId;
        this.enrolledAt = enrolledAt;
    }

    /** When the factor was enrolled, in ms. */
    public long zza() {
        return enrolledAt;
    }

    /** The TOTP factor's info, or null for another kind. */
    public Object zzc() {
        return totpInfo;
    }

    public String zzd() {
        return displayName;
    }

    public String zze() {
        return enrollmentId;
    }

    /** The phone number of a phone factor, or null for another kind. */
    public String zzf() {
        return phoneInfo;
    }
}
