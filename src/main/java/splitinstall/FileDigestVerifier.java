/*
 * Contract for a source of known length whose byte range, given by offset and length, is processed
 * with an array of message digests.
 */
package splitinstall;

import java.io.IOException;
import java.security.MessageDigest;

public interface FileDigestVerifier {
    void verifyDigests(MessageDigest[] digestArr, long offset, int length) throws IOException;

    long getLength();
}
