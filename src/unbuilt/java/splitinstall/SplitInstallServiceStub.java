/*
 * Abstract base for the split-install service binder stub, built with a null descriptor.
 */
package splitinstall;

public abstract class SplitInstallServiceStub extends ContentData implements SplitInstallService {
    public static final int NONE = 0;

    protected SplitInstallServiceStub() {
        super(null);
    }
}
