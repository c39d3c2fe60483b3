/*
 * Its companion is a separate Logger instance, so its tag is independent of Logger2's companion.
 */
package logging

/**
 * The same logger as [Logger2] under its older name: messages go through Timber.
 */
open class Logger : Logger2() {

    companion object : Logger() {
        @JvmField
        val instance: Logger = this
    }
}
