// Okio's sources and sinks under the renamed names that app.util.DebugLogger uses (R8 merged okio's Okio.sink/source
// helpers into it): each hands on to okio's public API (Sink, Source, Timeout, AsyncTimeout, buffer()).
package streams

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okio.AsyncTimeout
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.Timeout
import okio.buffer

typealias SinkBuffer = BufferedSink
typealias SourceBuffer = BufferedSource

/** A buffered sink over [sink] (okio's buffer()). */
fun SinkBuffer(sink: Sink): BufferedSink = sink.buffer()

/** A buffered source over [source] (okio's buffer()). */
fun SourceBuffer(source: Source): BufferedSource = source.buffer()

/** A timeout that never runs out and ignores what it is set to (okio's Timeout.NONE). */
class NoDeadline : Timeout() {
    override fun timeout(timeout: Long, unit: TimeUnit): Timeout = this
    override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout = this
    override fun throwIfReached() {}
}

/** Reads an InputStream as a Source, checking [timeout] before each read. */
class InputSource(private val input: InputStream, private val timeout: Timeout) : Source {
    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount == 0L) return 0L
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        timeout.throwIfReached()
        val bytes = ByteArray(minOf(byteCount, 8192L).toInt())
        // Okio wraps Android's getsockname AssertionError from this read in an IOException, but
        // here it passes out as is.
        val read = input.read(bytes)
        if (read == -1) return -1L
        sink.write(bytes, 0, read)
        return read.toLong()
    }

    override fun timeout(): Timeout = timeout
    override fun close() = input.close()
    override fun toString(): String = "source($input)"
}

/** Writes a Sink's bytes to an OutputStream, checking [timeout] before each chunk. */
class OutputSink(private val out: OutputStream, private val timeout: Timeout) : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        require(byteCount in 0L..source.size) { "byteCount $byteCount of ${source.size}" }
        var remaining = byteCount
        while (remaining > 0L) {
            timeout.throwIfReached()
            val chunk = minOf(remaining, 8192L)
            out.write(source.readByteArray(chunk))
            remaining -= chunk
        }
    }

    override fun flush() = out.flush()
    override fun timeout(): Timeout = timeout
    override fun close() = out.close()
    override fun toString(): String = "sink($out)"
}

/** Closes [socket] when a read or write on it takes too long. */
class SocketWatchdog(private val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val e = SocketTimeoutException("timeout")
        if (cause != null) e.initCause(cause)
        return e
    }

    override fun timedOut() {
        // Okio also logs a failed close and catches Android's getsockname AssertionError, but here
        // nothing is logged and an AssertionError passes out.
        try {
            socket.close()
        } catch (e: Exception) {
            // the socket is being given up anyway
        }
    }
}

/** [sink] with [timeout] watching each write. */
class WatchedSink(timeout: AsyncTimeout, sink: Sink) : Sink by timeout.sink(sink)

/** [source] with [timeout] watching each read. */
class WatchedSource(timeout: AsyncTimeout, source: Source) : Source by timeout.source(source)

/** Bytes held in segments; directory[i] is the end offset of segments[i] (okio's SegmentedByteString). */
class SegmentedBytes(@JvmField val segments: Array<ByteArray>, @JvmField val directory: IntArray)
