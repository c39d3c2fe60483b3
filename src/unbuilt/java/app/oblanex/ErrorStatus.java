/*
 * A status exception that carries a status code, a downloaded byte count and a message, on top of
 * the error code and pack name passed to the base class.
 */
package app.oblanex;

import errors.StatusException;

public final class ErrorStatus extends StatusException {
    public final int statusCode;
    public final long bytesDownloaded;
    public final String message;

    public ErrorStatus(
            int errorCode,
            String packName,
            int statusCode,
            long bytesDownloaded,
            String message
    ) {
        super(errorCode, packName);
        this.statusCode = statusCode;
        this.bytesDownloaded = bytesDownloaded;
        this.message = message;
    }

}
