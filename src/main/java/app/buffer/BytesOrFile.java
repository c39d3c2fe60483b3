/*
 * Wraps either a byte array (kind 0) or a File (kind 1) as a cache resource. The kind set by the
 * constructor decides how getSize, getResourceClass and get report the stored value.
 */
package app.buffer;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;
import util.BooleanParser;

public final class BytesOrFile implements Resource {
    public final Object data;
    public final int kind;

    public BytesOrFile(byte[] data) {
        this.kind = 0;
        BooleanParser.checkNotNull(data);
        this.data = data;
    }

    public BytesOrFile(File data) {
        this.kind = 1;
        BooleanParser.checkNotNull(data);
        this.data = data;
    }

    @Override
    public void recycle() {
    }

    @Override
    public int getSize() {
        // A byte array reports its length in bytes, so a 2048-byte array has size 2048; a file
        // always counts as size 1.
        switch (kind) {
            case 0:
                return ((byte[]) data).length;
            default:
                return 1;
        }
    }

    @Override
    public Class<?> getResourceClass() {
        switch (kind) {
            case 0:
                return byte[].class;
            default:
                // For a file this returns the runtime class of the stored object rather than a
                // fixed class.
                return data.getClass();
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return (byte[]) data;
            default:
                return data;
        }
    }
}
