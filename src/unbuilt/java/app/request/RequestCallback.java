/*
 * On success, records the integer id returned for this callback's key and request id in the
 * RequestRegistry. It replaces any earlier id mapped to the same key and marks the new id
 * "Requested".
 */
package app.request;

import tasks.Callback;

public final class RequestCallback
implements Callback {
    public final String key;
    public final RequestRegistry registry;
    public final int requestId;

    public RequestCallback(int requestId, RequestRegistry requestRegistry, String key) {
        this.registry = requestRegistry;
        this.key = key;
        this.requestId = requestId;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be an Integer: another type throws ClassCastException, and null throws
        // on unboxing.
        Integer id = (Integer) result;
        this.registry.keysById.put(id.intValue(), this.key);
        this.registry.requestIdsById.put(id.intValue(), this.requestId);
        // Only the old id's status is dropped; its key and request-id entries stay. Example: key
        // held 3, result 7, so status 3 is removed and the key now maps to 7.
        if (this.registry.idsByKey.containsKey(this.key)) {
            this.registry.statusById.remove(((Integer) this.registry.idsByKey.get(this.key)).intValue());
        }
        this.registry.idsByKey.put(this.key, id);
        this.registry.statusById.put(id.intValue(), "Requested");
    }
}
