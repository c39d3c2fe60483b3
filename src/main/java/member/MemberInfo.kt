package member

/**
 * The signed-in member as the account linkage reports it. memberId is the EC member id, sub the
 * sign-in subject and payStatus the payment provisioning state's text; all are empty when nobody is
 * linked.
 */
data class MemberInfo(
    val memberId: String,
    val email: String,
    val sub: String,
    val deviceId: String,
    val payStatus: String?,
    val uid: String?,
    val isCodeChecked: Boolean = false
) {
    /** Signed in: the linkage gave a subject. */
    val isLoggedIn: Boolean
        get() = sub.isNotEmpty()

    /** Linked: the linkage gave an EC member id. */
    val isLinked: Boolean
        get() = memberId.isNotEmpty()

    /** The linkage reports the account's email address, which it does once the address is verified. */
    val isEmailVerified: Boolean
        get() = email.isNotEmpty()

    /** The EC member id, as payment stores it. */
    val ecMemberId: String
        get() = memberId

    /** The payment part of the linkage: the wallet's device id and the pay status text. */
    val payInfo: Pair<String, String?>
        get() = deviceId to payStatus

    /** The payment provisioning text, for ProvisionState.fromText. */
    val provisionText: String?
        get() = payStatus

    /** What the session stores as the linkage status: the provisioning text, empty when none. */
    val linkageStatus: String
        get() = payStatus.orEmpty()
}
