/*
 * Wraps Timber with a fixed tag per instance. Every method goes through tree(), which applies that
 * tag just before logging. The companion is itself an instance, so its five fields and
 * static-style calls share one tag.
 */
package logging

import timber.log.Timber

/**
 * The app's logger. Messages go to Timber under the tag set with [setTag] (or, for the next
 * message only, with [tag]). Callable through the class itself and through [instance], [logger],
 * [companion], [tree] and [INSTANCE], which are all the same logger.
 */
open class Logger2 {

    /**
     * Marked volatile so a tag set on one thread is seen by logging calls on other threads.
     */
    @Volatile
    private var fixedTag: String? = null

    /** Sets the tag for every later message. */
    fun setTag(tag: String?) {
        fixedTag = tag
    }

    /** Sets the tag for the next message only. */
    fun tag(tag: String) {
        // Timber keeps this one-shot tag per thread. A fixed tag overrides it, because tree()
        // retags first: setTag("A"), then tag("B"), then d("x") logs under A.
        Timber.tag(tag)
    }

    private fun tree(): Timber.Tree {
        val tag = fixedTag
        // Reads the volatile field once, so a concurrent setTag cannot change the tag between the
        // null check and its use.
        return if (tag != null) Timber.tag(tag) else Timber.asTree()
    }

    @JvmOverloads
    fun log(messageText: String?, t: Throwable? = null) = tree().d(t, messageText)

    @JvmOverloads
    fun debug(message: String?, t: Throwable? = null) = tree().d(t, message)

    fun d(message: String?) = tree().d(message)

    fun d(t: Throwable?) = tree().d(t)

    fun b(message: String?) = tree().d(message)

    fun verbose(message: String?) = tree().v(message)

    fun info(message: String?) = tree().i(message)

    fun i(message: String?) = tree().i(message)

    fun logI(message: String?) = tree().i(message)

    @JvmOverloads
    fun warn(message: String?, t: Throwable? = null) = tree().w(t, message)

    @JvmOverloads
    fun w(message: String?, t: Throwable? = null) = tree().w(t, message)

    @JvmOverloads
    fun error(message: String?, t: Throwable? = null) = tree().e(t, message)

    fun error(t: Throwable?) = tree().e(t)

    @JvmOverloads
    fun e(message: String?, t: Throwable? = null) = tree().e(t, message)

    fun e(t: Throwable?) = tree().e(t)

    /** Logs a failure that should not happen. */
    fun logF(message: String?) = tree().wtf(message)

    companion object : Logger2() {
        @JvmField
        val instance: Logger2 = this

        @JvmField
        val logger: Logger2 = this

        @JvmField
        val companion: Logger2 = this

        @JvmField
        val tree: Logger2 = this

        @JvmField
        val INSTANCE: Logger2 = this
    }
}
