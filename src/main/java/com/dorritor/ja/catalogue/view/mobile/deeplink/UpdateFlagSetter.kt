/*
 * Holds one process-wide flag in an eagerly created singleton that is reached through getInstance.
 */
package com.dorritor.ja.catalogue.view.mobile.deeplink

/** Remembers, for this process, that the flexible update prompt was answered from a deep link. */
class UpdateFlagSetter private constructor() {

    @Volatile
    private var flag = false

    fun setFlag(value: Boolean) {
        flag = value
    }

    companion object {
        private val instance = UpdateFlagSetter()

        @JvmStatic
        fun getInstance(): UpdateFlagSetter = instance
    }
}
