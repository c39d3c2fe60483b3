/*
 * Iterator base holding one value of lookahead: hasNext asks computeNext to fill nextValue and set
 * state to Ready or Done, and next hands that value out and resets state to NotReady.
 */
package collections

abstract class StatefulIterator<T> : Iterator<T> {

    var nextValue: T? = null
    var state: IteratorState = IteratorState.NotReady

    abstract fun computeNext()

    override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        state = IteratorState.NotReady

        @Suppress("UNCHECKED_CAST")
        return nextValue as T
    }

    override fun hasNext(): Boolean {
        require(state != IteratorState.Failed)
        return when (state) {
            IteratorState.Done -> false
            IteratorState.Ready -> true
            else -> trySetNext()
        }
    }

    // computeNext() is expected to move the state to Ready or Done
    private fun trySetNext(): Boolean {
        // Marked Failed first, so a computeNext that throws or leaves state unchanged makes any
        // later hasNext fail its require.
        state = IteratorState.Failed
        computeNext()
        return state == IteratorState.Ready
    }
}
