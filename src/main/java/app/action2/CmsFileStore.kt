/*
 * Pairs the snapshot file with the Gson used to serialize into it.
 */
package app.action2

import com.google.gson.Gson
import java.io.File

class CmsFileStore(val file: File?, val gson: Gson) {}
