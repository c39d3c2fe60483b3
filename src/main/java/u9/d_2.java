/*
 * Holds an immutable reference to a list of log requests as a BatchedLogRequest, with equality and
 * hashing based on that list alone.
 */
package u9;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogRequest;
import java.util.ArrayList;
import java.util.List;

public final class d_2 extends BatchedLogRequest {
    public final List<LogRequest> logRequests;

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getLogRequests. A null list makes equals and hashCode throw.
     */
    public d_2(ArrayList arrayList) {
        this.logRequests = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equal when the lists hold equal requests in the same order.
        if (obj instanceof BatchedLogRequest) {
            return this.logRequests.equals(((BatchedLogRequest) obj).getLogRequests());
        }
        return false;
    }

    @Override
    public final List<LogRequest> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public final int hashCode() {
        // Example: an empty list hashes to 1, so the result is 1 ^ 1000003 = 1000002.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
