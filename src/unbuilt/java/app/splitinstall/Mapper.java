/*
 * A single-method interface that turns a session state into a status update; CallScheduler and
 * StackTraceFilter implement it.
 */
package app.splitinstall;

import install.SessionState;
import install.SessionStatusUpdate;

public interface Mapper {
  SessionStatusUpdate map(SessionState state);
}
