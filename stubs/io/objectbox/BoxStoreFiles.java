// Stand-in for the two BoxStore members that R8 folded into the app's open-file check task (the BoxStore keeps them
// out of reach: isFileOpenSync package-private, openFilesCheckerThread private): D tells whether the store at the
// path is still open, handing on to the BoxStore stand-in's own check; G is the checker thread, cleared once done.
package io.objectbox;

public final class BoxStoreFiles {
    public static Thread G;

    private BoxStoreFiles() {
    }

    public static boolean D(String canonicalPath, boolean runFinalization) {
        return BoxStore.isFileOpenSync(canonicalPath, runFinalization);
    }
}
