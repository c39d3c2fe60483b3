/*
 * Parses ZIP local file headers from bytes that may arrive in chunks of any size. feed first
 * buffers the fixed 30-byte part and reads the signature, method, size and lengths from it. It
 * then buffers up to dataStart and reads the name. buildEntry packages the buffered header, and
 * resets the state for the next entry only once the header is complete.
 */
package app.oblanex;

import java.util.Arrays;

public final class ZipEntryParser {
    public byte[] buffer = new byte[4096];
    public int bufferLength = 0;
    public int fileNameLength = -1;
    public long signature = -1;
    public boolean badSignature = false;
    public int dataStart = 30;
    public long compressedSize = -1;
    public int compressionMethod = -1;
    public String entryName = null;

    /**
     * Collects the bytes of a local file header and reads its fields once enough have arrived.
     *
     * @param b The bytes to consume.
     * @param off The offset into b.
     * @param len The number of bytes available in b.
     * @return the number of bytes consumed, or -1 if the header is not complete yet.
     */
    public final int feed(
            byte[] b,
            int off,
            int len
    ) {
        int s = fillBuffer(30, b, off, len);
        if (s == -1) {
            return -1;
        }
        // The signature stays set after parsing, so later feed calls for the same header skip this
        // block.
        if (signature == -1) {
            // Joins the halves at offsets 0 and 2, low half first, into an unsigned 32-bit value;
            // the mask keeps it non-negative.
            signature = (BufferOpsJs.readUnsignedShort(0, buffer) | (BufferOpsJs.readUnsignedShort(2, buffer) << 16)) & 0xFFFFFFFFL;
            // local file header signature "PK\3\4"
            if (signature == 67324752L) {
                badSignature = false;
                compressedSize = (BufferOpsJs.readUnsignedShort(18, buffer) | (BufferOpsJs.readUnsignedShort(20, buffer) << 16))   & 0xFFFFFFFFL;
                compressionMethod = BufferOpsJs.readUnsignedShort(8, buffer);
                fileNameLength = BufferOpsJs.readUnsignedShort(26, buffer);
                int extraFieldLength = BufferOpsJs.readUnsignedShort(28, buffer);
                // For example, a 10-byte name and a 4-byte extra field give dataStart 30 + 10 + 4
                // = 44.
                dataStart = fileNameLength + 30 + extraFieldLength;
                // Doubles until dataStart fits, for example 4096 to 8192 for 5000; the buffer
                // never shrinks, even across resets.
                if (buffer.length < dataStart) {
                    int newLen = buffer.length;
                    while (newLen < dataStart) {
                        newLen = newLen + newLen;
                    }
                    buffer = Arrays.copyOf(buffer, newLen);
                }
            } else {
                // With a bad signature, dataStart stays 30, so only the fixed part is collected
                // and no name is read.
                badSignature = true;
            }
        }
        int s2 = fillBuffer(dataStart, b, off + s, len - s);
        if (s2 == -1) {
            return -1;
        }
        if (!badSignature && entryName == null) {
            // The name is decoded with the platform default charset.
            entryName = new String(buffer, 30, fileNameLength);
        }
        return s + s2;
    }

    /**
     * Before dataStart bytes are buffered, it returns a partial entry flagged true and keeps the
     * state; otherwise it resets every field except the buffer.
     */
    public final BaseRecentlyViewedRepository buildEntry() {
        if (bufferLength < dataStart) {
            return new BaseRecentlyViewedRepository(entryName, compressedSize, compressionMethod, true, badSignature,
                    Arrays.copyOf(buffer, bufferLength));
        } else {
            BaseRecentlyViewedRepository entry = new BaseRecentlyViewedRepository(
                    entryName,
                    compressedSize,
                    compressionMethod,
                    false,
                    badSignature,
                    Arrays.copyOf(buffer, dataStart)
            );
            bufferLength = 0;
            fileNameLength = -1;
            signature = -1;
            badSignature = false;
            dataStart = 30;
            compressedSize = -1;
            compressionMethod = -1;
            entryName = null;
            return entry;
        }
    }

    /**
     * Returns -1 only when all len bytes were buffered and the goal is still short. For example,
     * with bufferLength 10 and goal 30, len 5 gives -1, while len 25 copies 20 and returns 20.
     */
    public final int fillBuffer(
            int goal,
            byte[] b,
            int off,
            int len
    ) {
        if (bufferLength >= goal) {
            return 0;
        }
        int contributed = Math.min(len, goal - bufferLength);
        System.arraycopy(b, off, buffer, bufferLength, contributed);
        bufferLength = bufferLength + contributed;
        if (bufferLength < goal) {
            return -1;
        }
        return contributed;
    }
}
