/*
 * Serializes a Mapping to JSON with Gson and writes it to the given file, reporting whether the
 * write worked as a Boolean. Only the file and Gson instance are kept as properties.
 */
package app.mapping

import android.content.res.AssetManager
import com.google.gson.Gson
import java.io.File
import java.io.FileWriter
import java.io.IOException

/**
 * @param file to write
 */
class FileMappingWriter (
        fileName: String,
        assetManager: AssetManager,
        private val file: File,
        private val gson: Gson
) : MappingWriter {

    override fun write(mapping: Mapping): Boolean {

        return try {

            // Passing false opens the file in overwrite mode, so each write replaces the earlier
            // content, and use closes the writer even when writing throws.
            FileWriter(file, false).use { stream ->

                val entityString = gson.toJson(mapping)

                stream.write(entityString)
            }

            true

        } catch (exception: IOException) {

            // Only IOException is turned into false; any other exception raised by Gson or the
            // writer reaches the caller.
            false
        }
    }
}
