// Play Core's slice of patch base data, under the renamed name that app.util.DebugLogger uses: [length] bytes of
// [source] from [start], read with offsets inside the slice.
package slicing

import java.io.IOException
import java.io.InputStream
import support.PatchSource

class SlicedSource(private val source: PatchSource, val start: Long, length: Long) : PatchSource() {
    val end: Long = start + length

    init {
        if (start < 0 || length < 0 || end > source.size()) throw IOException("Invalid slice $start+$length of ${source.size()}")
    }

    override fun size(): Long = end - start

    override fun openStream(offset: Long, length: Long): InputStream {
        if (offset < 0 || length < 0 || offset + length > size()) throw IOException("Invalid range $offset+$length of ${size()}")
        return source.openStream(start + offset, length)
    }
}
