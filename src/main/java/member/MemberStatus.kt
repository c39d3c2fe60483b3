package member

/**
 * Whether the signed-in user is a member, as the Flutter screens are told it.
 */
data class MemberStatus(val isMember: Boolean)
