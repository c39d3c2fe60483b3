/*
 * Holds a priority value together with the SessionRegistry that owns it.
 */
package app.splitinstall;

public final class SessionRecord {

  public final SessionRegistry owner;
  public final int priority;

  public SessionRecord(SessionRegistry owner, int priority) {
    this.priority = priority;
    this.owner = owner;
  }
}
