/*
 * Base for call wrappers: it passes 5 to ResultBase and routes success and error to whatever
 * ResultSink the subclass returns from sink().
 */
package result.channel;

import java.io.Serializable;
import java.util.HashMap;

import request.ResultBase;

public abstract class ResultWrapper extends ResultBase {

    public ResultWrapper() {
        super(5);
    }

    @Override
    public final void success(Serializable result) {
      sink().success(result);
    }

    @Override
    public final void error(String message, HashMap details) {
        sink().error(message, details);
    }

    public abstract ResultSink sink();

}
