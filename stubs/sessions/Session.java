// Stand-in for an outside library's session that R8 folded under sessions.Session: it is active until closed, and its
// Timeout (this$0 the session) ends it when the session runs out of time.
package sessions;

public class Session {
    public boolean active = true;

    public void close() {
        active = false;
    }

    public static final class Timeout {
        public final Session this$0;

        public Timeout(Session session) {
            this.this$0 = session;
        }
    }
}
