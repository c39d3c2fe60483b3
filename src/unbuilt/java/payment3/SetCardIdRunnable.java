/*
 * Action that records whether PaymentDataManager has a default card, based on whether the id is
 * empty. When publishId is set, it also resets the card segment index and publishes the id on
 * defaultCardSubject.
 */
package payment3;

import data.index.SegmentIndex;

import kotlin.jvm.internal.Intrinsics;

public final class SetCardIdRunnable implements io.reactivex.functions.Action {
    public SetCardIdRunnable(PaymentDataManager paymentDataManager, String str, boolean z) {
        this.dataManager = paymentDataManager;
        this.id = str;
        this.publishId = z;
    }

    @Override
    public final void run() {
        PaymentDataManager paymentDataManager = this.dataManager;
        String str = this.id;
        Intrinsics.checkNotNullParameter(paymentDataManager, "this$0");
        Intrinsics.checkNotNullParameter(str, "$id");
        // Any non-empty id, even one made only of whitespace, counts as a default card; an empty
        // id clears the flag.
        paymentDataManager.hasDefaultCard = str.length() > 0;
        if (this.publishId) {
            SegmentIndex segmentIndex = paymentDataManager.cardSegmentIndex;
            // The segment index's table and offset are cleared before the id is emitted, so
            // subscribers that react to the new id see the reset state.
            segmentIndex.table = null;
            segmentIndex.offset = 0L;
            io.reactivex.subjects.BehaviorSubject<String> subject = paymentDataManager.defaultCardSubject;
            if (subject != null) {
                subject.onNext(str);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("defaultCardSubject");
                throw null;
            }
        }
    }

    public final PaymentDataManager dataManager;
    public final String id;
    public final boolean publishId;
}
