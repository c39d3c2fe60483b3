/*
 * Supplies a value read from the repository's preferences data manager each time an RxJava
 * Supplier is asked for one. The integer kind, fixed at construction, picks whether K0 or N is
 * returned.
 */
package app.checkout;

import io.reactivex.rxjava3.functions.Supplier;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerStateSupplier implements Supplier {
    public final int kind;
    public final PaymentRepository owner;

    /**
     * Takes the owner first and the kind second, which is the reverse of the field order.
     */
    public OwnerStateSupplier(PaymentRepository owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        PaymentRepository owner = this.owner;
        // Kinds 0 and 3 (and any unknown kind) read K0, kinds 1 and 2 read N. The value is fetched
        // on every get call, never cached.
        switch (kind) {
            case 0:
                // The null check runs inside get rather than in the constructor, so a null owner
                // is only reported when a value is requested.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                return owner.commonPreferencesDataManager.K0();
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                return owner.commonPreferencesDataManager.N();
            case 2:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                return owner.commonPreferencesDataManager.N();
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                return owner.commonPreferencesDataManager.K0();
        }
    }
}
