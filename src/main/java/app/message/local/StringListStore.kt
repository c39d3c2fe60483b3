/*
 * Parses listFile as a JSON string list each time readStringList is read. A missing file,
 * malformed JSON or a Gson I/O error gives null, which MessageRepositoryImpl turns into an empty
 * list.
 */
package app.message.local

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader

class StringListStore(
    val primaryFile: File,
    val listFile: File,
    val gson: Gson,
) {
    val readStringList: List<String>?
        get() = try {
            FileReader(listFile).use { reader ->
                gson.fromJson<List<String>>(reader, StringListTypeToken().type)
            }
        } catch (e: JsonIOException) {
            null
        } catch (e: JsonSyntaxException) {
            null
        } catch (e: FileNotFoundException) {
            null
        }
}
