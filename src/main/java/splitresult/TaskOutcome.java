/*
 * Abstract task result that exposes its failure exception and a message.
 */
package splitresult;

public abstract class TaskOutcome {
    public abstract Exception getException();

    public abstract String getMessage();
}
