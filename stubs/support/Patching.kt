// Play Core's patch-applying data types (R8 merged its patcher into app.util.DebugLogger), under the renamed names it
// uses: the base data a patch reads from.
package support

import java.io.InputStream

/** Base data that a patch copies byte ranges out of. */
abstract class PatchSource {
    abstract fun size(): Long

    /** A stream over [length] bytes from [offset]. */
    abstract fun openStream(offset: Long, length: Long): InputStream
}
