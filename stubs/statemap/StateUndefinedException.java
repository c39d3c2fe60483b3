// Stand-in for the SMC (State Machine Compiler) Java runtime: thrown when a state machine has no current state.
package statemap;

/**
 * No message constructor, unlike SMC's.
 */
public class StateUndefinedException extends RuntimeException {
    public StateUndefinedException() {
        super();
    }
}
