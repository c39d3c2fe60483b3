// Stand-in for the cyvotec smartphone-payment SDK (jp.cyvotec.sppay.sdk), which no registry serves: no payment account
// is reached, so every call fails as unregistered; only the calls that the app makes are here.
package jp.cyvotec.sppay.sdk.api;

import jp.cyvotec.sppay.sdk.dto.CSPDto;
import jp.cyvotec.sppay.sdk.dto.CSPResultDtoBase;

/**
 * One SDK call: fill its request, run it, read its result. Here no payment account stands behind
 * the SDK, so execute() reports the call as refused and the result carries why.
 */
public abstract class CSPApi<D extends CSPDto, R extends CSPResultDtoBase> {
    /** The status of a refused call: no payment account is registered. */
    public static final int STATUS_UNREGISTERED = 404;
    public static final String CODE_UNREGISTERED = "E404000";

    private final D dto;
    private final R resultDto;

    protected CSPApi(D dto, R resultDto) {
        this.dto = dto;
        this.resultDto = resultDto;
    }

    public D getDto() { return dto; }

    public R getResultDto() { return resultDto; }

    public boolean execute() {
        resultDto.setError(STATUS_UNREGISTERED, "No payment account is registered.", CODE_UNREGISTERED, getClass().getSimpleName());
        return false;
    }
}
