// Stand-in for the two BoxStore members that R8 folded into the app's open-file check task (objectbox-java 3.7.1 keeps
// them out of reach: isFileOpenSync package-private, openFilesCheckerThread private): D waits for the store file at the
// path to be closed, handing on to the library's own check; G is the checker thread, cleared once the check is done.
package io.objectbox;

public final class BoxStoreFiles {
    public static Thread G;

    private BoxStoreFiles() {
    }

    public static boolean D(String canonicalPath, boolean runFinalization) {
        return BoxStore.isFileOpenSync(canonicalPath, runFinalization);
    }
}
