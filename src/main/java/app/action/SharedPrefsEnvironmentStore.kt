/*
 * Keeps the environment string in SharedPreferences under one fixed key used for both writing and
 * reading.
 */
package app.action

import android.content.SharedPreferences
import common.putStringPref

class SharedPrefsEnvironmentStore(
    val prefs: SharedPreferences
) : EnvironmentStore {

    override fun setEnvironment(environment: String) {
        prefs.putStringPref("environment(1:stgcanary, 2:prd, 3:prdcanary, 4:stg)", environment)
    }

    override fun get(): String? {
        // Returns null when nothing has been stored.
        return prefs.getString("environment(1:stgcanary, 2:prd, 3:prdcanary, 4:stg)", null)
    }

}
