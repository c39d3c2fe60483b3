/*
 * Holds one flag, false until setMainBrand runs; the private setter means only that method can
 * change it.
 */
package com.dorritor.ja.catalogue

/**
 * App-wide settings that screens set while the app runs: whether this build runs as the main brand
 * (the onboarding sets it when it initialises its services).
 */
class RuntimeSettings {

    var isMainBrand = false
        private set

    fun setMainBrand(mainBrand: Boolean) {
        isMainBrand = mainBrand
    }
}
