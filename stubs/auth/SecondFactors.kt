// Stand-in for Firebase Auth's multi-factor info (MultiFactorInfo, PhoneMultiFactorInfo, TotpMultiFactorInfo; Firebase
// Auth is a stand-in here, see stubs/com/google/firebase/auth), under the renamed names that app.util.DebugLogger makes.
package auth

/** A second factor that a user enrolled: its id, its display name and when it was enrolled (ms). */
abstract class SecondFactor(val uid: String?, val displayName: String?, val enrollmentTimestamp: Long)

/**
 * Unlike Firebase's MultiFactorInfo, these classes keep no factor id (its getFactorId), so only
 * the subclass tells a phone factor from a TOTP one.
 */
class PhoneSecondFactor(enrollmentTimestamp: Long, uid: String?, displayName: String?, val phoneNumber: String) :
    SecondFactor(uid, displayName, enrollmentTimestamp)

class TotpSecondFactor(uid: String?, displayName: String?, enrollmentTimestamp: Long, val totpInfo: Any) :
    SecondFactor(uid, displayName, enrollmentTimestamp)
