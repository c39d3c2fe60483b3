/*
 * Member identity with an optional basket and merge flag. hashCode and toString are written by
 * hand over the same four fields that the generated equals compares.
 */
package app.storelist.model

data class MemberBusinessModel(
    val memberId: String,
    val basketId: String?,
    val mergeNotifyFlag: String?,
    val changeAccount: Boolean
) {
    /**
     * Folds the fields with factor 31 and lets null fields add 0, so models that compare equal
     * also hash equal.
     */
    override fun hashCode(): Int {
        var result = memberId.hashCode()
        result = 31 * result + (basketId?.hashCode() ?: 0)
        result = 31 * result + if (changeAccount) 1 else 0
        result = 31 * result + (mergeNotifyFlag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MemberBusinessModel(memberId=$memberId, basketId=$basketId, changeAccount=$changeAccount, mergeNotifyFlag=$mergeNotifyFlag)"
}
