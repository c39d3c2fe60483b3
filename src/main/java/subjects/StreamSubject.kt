/*
 * Hands StateSubject null and false, so no value is held until one is published; z is the only way
 * to build one.
 */
package subjects

/**
 * A [StateSubject] for list and count streams; [z] makes an empty one, so a subscriber gets the
 * latest value once one was published.
 */
class StreamSubject<T> private constructor() : StateSubject<T>(null, false) {

    companion object {
        @JvmStatic
        fun <T> z(): StreamSubject<T> = StreamSubject()
    }
}
