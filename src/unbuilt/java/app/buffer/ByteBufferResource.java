/*
 * Wraps a ByteBuffer as a resource, and the nested factory builds one wrapper per data object.
 * Each get rewinds the same buffer to position 0, so every caller starts reading at the beginning
 * but shares one buffer and its position. recycle does nothing.
 */
package app.buffer;

import resource.Resource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferResource implements Resource {
    public final ByteBuffer buffer;

    public ByteBufferResource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public Object get() {
        // Rewinding on every call matters because an earlier reader may have moved the position.
        ByteBuffer current = buffer;
        ((Buffer) current).position(0);
        return current;
    }

    @Override
    public void recycle() {
    }

    public static final class ByteBufferResourceFactory implements Resource.ResourceFactory {
        @Override
        public Class<ByteBuffer> getResourceClass() {
            return ByteBuffer.class;
        }

        @Override
        public Resource create(Object data) {
            ByteBuffer buffer = (ByteBuffer) data;
            return new ByteBufferResource(buffer);
        }
    }
}
