/*
 * Content provider kept only for its onCreate, which runs ProcessInitializer with the context once
 * per process. Every query, insert, update, delete and getType call returns null or zero, so it
 * serves no data.
 */
package com.dorritor.ja.catalogue.util

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.startup.ProcessInitializer

class HyperionCrashProcessContentProvider : ContentProvider() {

    companion object {
        /**
         * Static in the companion, so the flag is shared by every instance in the process.
         */
        @Deprecated("")
        private var initialized: Boolean = false
    }

    override fun onCreate(): Boolean {
        // checkNotNull throws IllegalStateException if the context is not attached yet.
        val initialize = {
            ProcessInitializer.initialize(checkNotNull(context))
        }
        // Initialize only once per process
        if (!initialized) {
            // If initialize throws, the flag stays false and a later onCreate tries again.
            initialize()
            initialized = true
        }
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }
}
