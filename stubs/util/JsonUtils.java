// Stand-in for an outside library's task queue that R8 folded under util.JsonUtils: the tasks waiting to run
// (player.AutoPlayMode each), in order, and the one that holds the queue while set.
package util;

import java.util.ArrayList;

public class JsonUtils {
    public final ArrayList<Object> pendingTasks = new ArrayList<>();
    public Object current;
}
