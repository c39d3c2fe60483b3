// Stand-in for the SMC (State Machine Compiler) Java runtime: thrown when a state has no transition for an event.
package statemap;

/**
 * No no-argument constructor, unlike SMC's.
 */
public class TransitionUndefinedException extends RuntimeException {
    public TransitionUndefinedException(String reason) {
        super(reason);
    }
}
