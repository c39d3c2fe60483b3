/*
 * Action that carries a millisecond timestamp and a target, with mode picking the job. Mode 0
 * stores the timestamp as the registration-block time in PaymentDataManager's preferences. Mode 1
 * logs it as a formatted date and publishes it on blockRegistrationSubject. Any other mode hands
 * it to a SearchHistoryStore's data source. The target is cast according to mode, so a target of
 * the wrong type for a mode fails with ClassCastException at run time.
 */
package payment3;

import android.content.SharedPreferences;

import logging.Logger2;
import app.search.SearchHistoryStore;

import io.reactivex.functions.Action;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TimestampRunnable implements Action {
    public final int mode;
    public final long timestamp;
    public final Object target;

    /**
     * This two-argument form always uses mode 1, so it needs a PaymentDataManager.
     */
    public TimestampRunnable(long timestamp, PaymentDataManager target) {
        this.mode = 1;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PaymentDataManager paymentDataManager = (PaymentDataManager) this.target;
                long j = this.timestamp;
                Intrinsics.checkNotNullParameter(paymentDataManager, "this$0");
                PaymentLocalStorage paymentLocalStorage = paymentDataManager.local;
                if (paymentLocalStorage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("local");
                    throw null;
                }
                SharedPreferences sharedPreferences = paymentLocalStorage.sharedPreferences;
                if (sharedPreferences != null) {
                    // putLong with apply updates the in-memory preferences at once and writes to
                    // disk asynchronously.
                    sharedPreferences.edit().putLong("block_registration_time", j).apply();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            case 1:
                PaymentDataManager paymentDataManager2 = (PaymentDataManager) this.target;
                long j2 = this.timestamp;
                Intrinsics.checkNotNullParameter(paymentDataManager2, "this$0");
                Logger2 logger2 = Logger2.instance;
                StringBuilder sb = new StringBuilder("[PaymentDataManager] registration blocked util : ");
                // The pattern is applied in the device's default time zone, not one taken from the
                // locale; with a UTC zone, a timestamp of 0 logs as 1970-01-01 00:00:00.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
                sb.append(simpleDateFormat.format(new Date(j2)));
                logger2.debug(sb.toString());
                io.reactivex.subjects.BehaviorSubject<Long> subject = paymentDataManager2.blockRegistrationSubject;
                if (subject != null) {
                    subject.onNext(Long.valueOf(j2));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("blockRegistrationSubject");
                    throw null;
                }
            default:
                SearchHistoryStore searchHistoryStore = (SearchHistoryStore) this.target;
                long j4 = this.timestamp;
                Intrinsics.checkNotNullParameter(searchHistoryStore, "this$0");
                searchHistoryStore.dataSource.saveTimestamp(j4);
                return;
        }
    }

    /**
     * General form: the caller supplies mode, target and timestamp and must pair them so that the
     * cast in run matches.
     */
    public TimestampRunnable(Object obj, int i, long j) {
        this.mode = i;
        this.target = obj;
        this.timestamp = j;
    }
}
