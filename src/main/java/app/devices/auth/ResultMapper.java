/*
 * Adapts the app's Function1 to RxJava 2's Function so it can be handed to operators such as map
 * or flatMap. apply calls the stored function on its argument and casts the result to a type
 * chosen by kind. The value itself is never changed, so kind decides only whether a result of the
 * wrong type passes or throws ClassCastException.
 */
package app.devices.auth;

import kotlin.Pair;
import java.util.List;
import app.function.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper implements io.reactivex.functions.Function {
    /**
     * Values 0 to 28 have their own case. Any other value, including a negative one, runs the
     * default branch, which returns the result without a cast.
     */
    public final int kind;
    /**
     * Must be non-null when apply runs. The check happens on each call, so a null passed to the
     * constructor fails only on the first apply.
     */
    public final Function1 mapper;

    /**
     * Takes the function first and the kind second, and validates neither.
     */
    public ResultMapper(Function1 function1, int i) {
        this.kind = i;
        this.mapper = function1;
    }

    /**
     * Casts are checked at run time, and a null result passes any of them. RxJava 2 operators such
     * as map reject a null mapper result with NullPointerException. An exception thrown here is
     * delivered by the operator to the stream as an error.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Kind 0 expects a String; any other non-null result throws ClassCastException.
            case 0:
                Function1 function1 = this.mapper;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (String) function1.invoke(obj);
            // Kinds 1, 4, 11, 14 to 17, 25 and 26 all behave the same way: they cast to
            // SingleSource, which is the return type that flatMap on a Single expects.
            case 1:
                Function1 function12 = this.mapper;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                return (io.reactivex.SingleSource) function12.invoke(obj);
            // Kind 2 expects DevicesAuthRepository.TmpData.
            case 2:
                Function1 function13 = this.mapper;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                return (DevicesAuthRepository.TmpData) function13.invoke(obj);
            // Kinds 3, 6, 7 and 12 cast to CompletableSource, the type that flatMapCompletable
            // expects.
            case 3:
                Function1 function14 = this.mapper;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                return (io.reactivex.CompletableSource) function14.invoke(obj);
            case 4:
                Function1 function15 = this.mapper;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                return (io.reactivex.SingleSource) function15.invoke(obj);
            // Kinds 5, 8, 9, 18, 19, 22 and the default branch return the result without a cast,
            // so any type passes.
            case 5:
                Function1 function16 = this.mapper;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                return function16.invoke(obj);
            case 6:
                Function1 function17 = this.mapper;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                return (io.reactivex.CompletableSource) function17.invoke(obj);
            case 7:
                Function1 function18 = this.mapper;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                return (io.reactivex.CompletableSource) function18.invoke(obj);
            case 8:
                Function1 function19 = this.mapper;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                return function19.invoke(obj);
            case 9:
                Function1 function110 = this.mapper;
                Intrinsics.checkNotNullParameter(function110, "$tmp0");
                return function110.invoke(obj);
            // Kinds 10 and 13 cast to Boolean. A String such as "true" throws ClassCastException;
            // it is not parsed.
            case 10:
                Function1 function111 = this.mapper;
                Intrinsics.checkNotNullParameter(function111, "$tmp0");
                return (Boolean) function111.invoke(obj);
            case 11:
                Function1 function112 = this.mapper;
                Intrinsics.checkNotNullParameter(function112, "$tmp0");
                return (io.reactivex.SingleSource) function112.invoke(obj);
            case 12:
                Function1 function113 = this.mapper;
                Intrinsics.checkNotNullParameter(function113, "$tmp0");
                return (io.reactivex.CompletableSource) function113.invoke(obj);
            case 13:
                Function1 function114 = this.mapper;
                Intrinsics.checkNotNullParameter(function114, "$tmp0");
                return (Boolean) function114.invoke(obj);
            case 14:
                Function1 function115 = this.mapper;
                Intrinsics.checkNotNullParameter(function115, "$tmp0");
                return (io.reactivex.SingleSource) function115.invoke(obj);
            case 15:
                Function1 function116 = this.mapper;
                Intrinsics.checkNotNullParameter(function116, "$tmp0");
                return (io.reactivex.SingleSource) function116.invoke(obj);
            case 16:
                Function1 function117 = this.mapper;
                Intrinsics.checkNotNullParameter(function117, "$tmp0");
                return (io.reactivex.SingleSource) function117.invoke(obj);
            case 17:
                Function1 function118 = this.mapper;
                Intrinsics.checkNotNullParameter(function118, "$tmp0");
                return (io.reactivex.SingleSource) function118.invoke(obj);
            case 18:
                Function1 function119 = this.mapper;
                Intrinsics.checkNotNullParameter(function119, "$tmp0");
                return function119.invoke(obj);
            case 19:
                Function1 function120 = this.mapper;
                Intrinsics.checkNotNullParameter(function120, "$tmp0");
                return function120.invoke(obj);
            // Kind 20 casts to ObservableSource.
            case 20:
                Function1 function121 = this.mapper;
                Intrinsics.checkNotNullParameter(function121, "$tmp0");
                return (io.reactivex.ObservableSource) function121.invoke(obj);
            // Kind 21 casts to kotlin.Unit, so only the Unit instance or null passes.
            case 21:
                Function1 function122 = this.mapper;
                Intrinsics.checkNotNullParameter(function122, "$tmp0");
                return (kotlin.Unit) function122.invoke(obj);
            case 22:
                Function1 function123 = this.mapper;
                Intrinsics.checkNotNullParameter(function123, "$tmp0");
                return function123.invoke(obj);
            // Kinds 23, 24 and 27 cast to List. The element type is not checked, because generics
            // are erased at run time.
            case 23:
                Function1 function124 = this.mapper;
                Intrinsics.checkNotNullParameter(function124, "$tmp0");
                return (List) function124.invoke(obj);
            case 24:
                Function1 function125 = this.mapper;
                Intrinsics.checkNotNullParameter(function125, "$tmp0");
                return (List) function125.invoke(obj);
            case 25:
                Function1 function126 = this.mapper;
                Intrinsics.checkNotNullParameter(function126, "$tmp0");
                return (io.reactivex.SingleSource) function126.invoke(obj);
            case 26:
                Function1 function127 = this.mapper;
                Intrinsics.checkNotNullParameter(function127, "$tmp0");
                return (io.reactivex.SingleSource) function127.invoke(obj);
            case 27:
                Function1 function128 = this.mapper;
                Intrinsics.checkNotNullParameter(function128, "$tmp0");
                return (List) function128.invoke(obj);
            // Kind 28 casts to kotlin.Pair.
            case 28:
                Function1 function129 = this.mapper;
                Intrinsics.checkNotNullParameter(function129, "$tmp0");
                return (Pair) function129.invoke(obj);
            default:
                Function1 function130 = this.mapper;
                Intrinsics.checkNotNullParameter(function130, "$tmp0");
                return function130.invoke(obj);
        }
    }
}
