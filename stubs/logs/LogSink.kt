// A library log interface that R8 merged into app.util.DebugLogger: debug lines by tag.
package logs

interface LogSink {
    fun debug(tag: String, message: String)
}
