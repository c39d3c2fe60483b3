/*
 * Extension reads over the wallet's preference file. Each call fetches the file from the context
 * and takes one value, defaulting to false or to an empty list. The reference ids come from a
 * string set, so their list order is not the order they were stored in.
 */
package app.prefs

import android.content.Context
import payment3.PaymentDataManager

/** Reads of the wallet's own preferences (the file [PaymentDataManager] writes) from any context. */
private fun Context.paymentPrefs() =
    getSharedPreferences(PaymentDataManager.PREFS_NAME, Context.MODE_PRIVATE)

/** Whether the last biometric/PIN check of the pay screen failed. */
fun Context.readAuthFailed(): Boolean = paymentPrefs().getBoolean(PaymentDataManager.KEY_AUTH_FAILED, false)

/** The reference ids kept for the pay screen; none when nothing was stored. */
fun Context.readRefList(): List<String> =
    paymentPrefs().getStringSet(KEY_REF_LIST, null)?.toList() ?: emptyList()

/**
 * The key of the string set that readRefList reads. Nothing in this file writes it.
 */
const val KEY_REF_LIST = "ref_list"
