package app.handler.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceDefaults {

    /**
     * Handlers keyed by MultiClassKey; pending holds at most one MultiClassKey at a time.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> handlers = new ArrayMap();
    public final AtomicReference<MultiClassKey> pending = new AtomicReference();

    /**
     * Fallback built from Object.class throughout, with one DecodePath entry and no further entries.
     */
    public static final LoadPath<?, ?, ?> defaultInstance =
            new LoadPath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder(),
                                    null)),
                    null);
}
