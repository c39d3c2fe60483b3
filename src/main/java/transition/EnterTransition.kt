/*
 * Adds nothing to Transition; only the type itself tells it apart.
 */
package transition

public class EnterTransition : Transition()
