/*
 * Passes StateSubject a start value and a flag saying whether it counts: create gives null and
 * false, createDefault the value and true. The private constructor leaves the two factories as the
 * only way in.
 */
package subjects

/**
 * A [StateSubject] made through factories: [create] starts empty, [createDefault] starts with a
 * value that each new subscriber gets first.
 */
class ValueSubject<T> private constructor(initial: T?, hasInitial: Boolean) :
    StateSubject<T>(initial, hasInitial) {

    companion object {
        @JvmStatic
        fun <T> create(): ValueSubject<T> = ValueSubject(null, false)

        @JvmStatic
        fun <T> createDefault(value: T): ValueSubject<T> = ValueSubject(value, true)
    }
}
