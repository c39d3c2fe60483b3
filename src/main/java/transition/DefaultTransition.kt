/*
 * A Transition subtype with one shared instance in DEFAULT.
 */
package transition

public class DefaultTransition : Transition() {

    public companion object {
        public val DEFAULT: DefaultTransition = DefaultTransition()
    }
}
