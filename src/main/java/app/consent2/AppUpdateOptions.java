/*
 * Supplies the fixed options that startUpdateFlow passes to pendingIntentFor.
 */
package app.consent2;

public abstract class AppUpdateOptions {

    public abstract boolean allowAssetPackDeletion();

    public abstract int appUpdateType();

    public static AppUpdateOptionsImpl create() {
        // Both required properties are marked as set before the check.
        byte set = (byte) ((byte) 1 | 2);
        if (set != 3) {
            StringBuilder sb = new StringBuilder();
            if ((set & 1) == 0) {
                sb.append(" appUpdateType");
            }
            if ((set & 2) == 0) {
                sb.append(" allowAssetPackDeletion");
            }
            throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
        }
        // Type 0 maps to the flexible intents, and with asset pack deletion off no fallback intent
        // can be chosen from these options.
        return new AppUpdateOptionsImpl(0, false);
    }
}
