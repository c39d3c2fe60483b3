/*
 * A plain value holder with equality over both ids.
 */
package payment2

/**
 * Links a member to a basket; both ids are required.
 */
data class PaymentMember
constructor(val memberId: String,
            val basketId: String)
