/*
 * Reads a sequence of files as one continuous byte stream. The constructor opens the first File
 * from the enumeration. Each read drains the current FileInputStream, and at its end
 * openNextStream closes it and opens the next file. Once the enumeration runs out, currentStream
 * becomes null, and both read methods then report -1.
 */
package app.oblanex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

public final class ConcatenatedFileInputStream extends InputStream {
    /**
     * Null once every file has been read or the stream closed; both read methods treat null as end
     * of stream.
     */
    public FileInputStream currentStream;
    public final Enumeration files;

    public ConcatenatedFileInputStream(Enumeration files) throws IOException {
        this.files = files;
        openNextStream();
    }

    /**
     * Closes the previous file before advancing, so at most one file handle is open at a time.
     */
    public final void openNextStream() throws IOException {
        InputStream inputStream = this.currentStream;
        if (inputStream != null) {
            inputStream.close();
        }
        Enumeration enumeration = this.files;
        if (enumeration.hasMoreElements()) {
            this.currentStream = new FileInputStream((File) enumeration.nextElement());
        } else {
            this.currentStream = null;
        }
    }

    @Override
    public final void close() throws IOException {
        super.close();
        InputStream inputStream = this.currentStream;
        if (inputStream != null) {
            inputStream.close();
            this.currentStream = null;
        }
    }

    @Override
    public final int read() throws IOException {
        while (true) {
            InputStream inputStream = this.currentStream;
            if (inputStream != null) {
                int i = inputStream.read();
                if (i == -1) {
                    openNextStream();
                } else {
                    return i;
                }
            } else {
                return -1;
            }
        }
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        int read;
        if (this.currentStream == null) {
            return -1;
        }
        // Throws NullPointerException for a null array before the bounds are checked.
        bytes.getClass();
        if (offset < 0 || length < 0 || length > bytes.length - offset) {
            throw new IndexOutOfBoundsException();
        } else if (length == 0) {
            return 0;
        } else {
            do {
                read = this.currentStream.read(bytes, offset, length);
                // A count of zero or less from the current file is taken as its end and moves to
                // the next file; a short positive read is returned as is, without topping up from
                // the next file.
                if (read <= 0) {
                    openNextStream();
                } else {
                    return read;
                }
            } while (this.currentStream != null);
            return -1;
        }
    }
}
