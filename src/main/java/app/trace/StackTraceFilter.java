/*
 * One method: filter takes a stack trace array and returns one.
 */
package app.trace;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] src);
}
