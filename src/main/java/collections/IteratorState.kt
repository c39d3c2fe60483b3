/*
 * Declares the states only; the transitions between them are made in StatefulIterator.
 */
package collections

/**
 * The states StatefulIterator moves through: NotReady until computeNext runs, then Ready or Done,
 * or Failed when computeNext set neither.
 */
enum class IteratorState {
    Ready,
    NotReady,
    Done,
    Failed
}
