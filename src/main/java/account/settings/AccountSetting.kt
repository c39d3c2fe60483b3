/*
 * Lists the account settings screen entries, each tied to a string resource for its label. It lets
 * a SettingGroup ask whether an entry ends one of its two lists.
 */
package account.settings

import com.dorritor.ja.catalogue.R

/**
 * label is an Android string resource ID, not text, so it must be resolved through a Context
 * before it is shown.
 */
enum class AccountSetting(val label: Int) {
    EDIT_ACCOUNT(R.string.text_memberinfo_edit),
    E_NEWS_LETTER(R.string.text_enewsletter_title),
    EDIT_EMAIL(R.string.text_change_email_title),
    EDIT_PASSWORD(R.string.text_edit_pw_title),
    ORDER_SETTING(R.string.text_express_order_setting_title),
    CREDIT_CARD(R.string.text_creditcard_list),
    GIFT_CARD(R.string.text_uq_gift_card_balance_expire_date_check),
    ADDRESS_BOOK(R.string.text_addressbook_edit),
    CONFIRM_MYSIZE(R.string.text_mysize_confirm_edit),
    SUBMITTED_REVIEW(R.string.text_see_all_submited_review),
    LOGOUT(R.string.text_logout),
    WITHDRAW(R.string.text_withdraw_from_app_membership);

    /**
     * True when this entry equals the value lastOrNull returns for either list of the group, checked
     * against primary and then secondary.
     */
    fun isLast(group: SettingGroup): Boolean {
        // Example: with primary [EDIT_ACCOUNT, LOGOUT] and secondary [WITHDRAW], both LOGOUT and
        // WITHDRAW give true. An empty list yields null, which never matches.
        return this == group.primary.lastOrNull() || this == group.secondary.lastOrNull()
    }

    companion object {
        /**
         * Exposed to Java as a static field. It holds the first ten entries in declaration order
         * and leaves out LOGOUT and WITHDRAW.
         */
        @JvmField
        val setting = listOf(
            EDIT_ACCOUNT,
            E_NEWS_LETTER,
            EDIT_EMAIL,
            EDIT_PASSWORD,
            ORDER_SETTING,
            CREDIT_CARD,
            GIFT_CARD,
            ADDRESS_BOOK,
            CONFIRM_MYSIZE,
            SUBMITTED_REVIEW
        )
    }
}
