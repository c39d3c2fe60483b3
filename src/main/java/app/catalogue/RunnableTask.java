/*
 * An RxJava Action that hides its NetworkBoundPresenter's loading indicator when run; both
 * branches make the same hideLoading call, so kind does not change behaviour.
 */
package app.catalogue;

public final class RunnableTask implements io.reactivex.functions.Action {

    public final int kind;
    public final NetworkBoundPresenter owner;

    public RunnableTask(NetworkBoundPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.hideLoading();
                return;
            default:
                this.owner.hideLoading();
                return;
        }
    }
}
