/*
 * The base of the transition kinds; being sealed, its subclasses stay within this module and
 * package.
 */
package transition

public sealed class Transition
