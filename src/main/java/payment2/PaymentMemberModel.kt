package payment2

/**
 * Links a member to a basket; both ids are required.
 */
data class PaymentMemberModel
constructor(val memberId: String,
            val basketId: String)
