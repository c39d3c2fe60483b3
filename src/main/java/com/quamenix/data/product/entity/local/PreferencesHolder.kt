/*
 * Wraps a SharedPreferences instance so it can be passed as one type.
 */
package com.quamenix.data.product.entity.local

import android.content.SharedPreferences

class PreferencesHolder(val preferences: SharedPreferences)
