// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: only the calls that
// the app makes are here; a call is answered only for a registered wallet's customer (see api/CSPApi.java).
package jp.cyvotec.sppay.sdk.factory;

import jp.cyvotec.sppay.sdk.api.CSPApi;

/** Makes a fresh call of the given kind. */
public final class CSPApiFactory {
    private CSPApiFactory() {
    }

    public static <T extends CSPApi<?, ?>> T getApi(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not an SDK call: " + type, e);
        }
    }
}
