/*
 * Receives a call's outcome: either a serializable success value or an error message with a
 * details map.
 */
package result.channel;

import java.io.Serializable;
import java.util.HashMap;

public interface ResultSink {

    void success(Serializable result);

    void error(String message, HashMap details);

}
