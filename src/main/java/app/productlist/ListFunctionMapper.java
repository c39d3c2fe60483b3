/*
 * Wraps a Kotlin one-argument function as an RxJava Function, with an index that fixes which type
 * the result is cast to. Each apply invokes the same function on the incoming item; the switch
 * only chooses the checked cast applied to what comes back. The index and the function are set
 * once in the constructor and never change, so one class can stand in for many differently typed
 * mapping lambdas.
 */
package app.productlist;

import java.util.List;

import app.catalogue.model.ProductListBusinessModel;

import app.catalogue.model.ProductAggregations2;
import kotlin.jvm.internal.Intrinsics;

public final class ListFunctionMapper implements io.reactivex.functions.Function {
    /**
     * Branch selector: 0 through 28 each have a case, and any other value, including negatives,
     * takes the default branch, which casts to ProductListBusinessModel.
     */
    public final int index;
    /**
     * Performs the actual mapping; apply adds only a null check on it and a cast of what it
     * returns.
     */
    public final kotlin.jvm.functions.Function1 function;

    /**
     * Neither argument is checked here, so a null function is only detected when apply first runs.
     */
    public ListFunctionMapper(kotlin.jvm.functions.Function1 function1, int i) {
        this.index = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // A result of the wrong type throws ClassCastException when apply runs, while a null
        // result passes every cast; for example, index 7 with a function returning a List fails at
        // the Boolean cast.
        switch (this.index) {
            case 0:
                // checkNotNullParameter throws if the function is null, naming it by the label
                // passed here; every branch repeats this check.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // Cases 1, 5, 13, 17, 18, 20, 22, 26 and 28 cast to List; the element type is not
                // checked, since generic arguments are erased at run time.
                return (List) this.function.invoke(obj);
            case 2:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 3:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 4:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 5:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 6:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 7:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // Case 7 is the only Boolean branch, 8 the only ProductAggregations2 one and 12
                // the only Integer one.
                return (Boolean) this.function.invoke(obj);
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ProductAggregations2) this.function.invoke(obj);
            case 9:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 10:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // Cases 10 and 11 cast to SingleSource, 14 and 23 to ObservableSource, and 19 and
                // 25 to CompletableSource: these return a reactive source to subscribe to rather
                // than a plain value.
                return (io.reactivex.SingleSource) this.function.invoke(obj);
            case 11:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.SingleSource) this.function.invoke(obj);
            case 12:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Integer) this.function.invoke(obj);
            case 13:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 14:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.ObservableSource) this.function.invoke(obj);
            case 15:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // Cases 15 and 24 cast to ProductTabList and case 16 to kotlin.Pair, whose
                // component types are not checked.
                return (ProductTabList) this.function.invoke(obj);
            case 16:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (kotlin.Pair) this.function.invoke(obj);
            case 17:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 18:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 19:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.CompletableSource) this.function.invoke(obj);
            case 20:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 21:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 22:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 23:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.ObservableSource) this.function.invoke(obj);
            case 24:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ProductTabList) this.function.invoke(obj);
            case 25:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.CompletableSource) this.function.invoke(obj);
            case 26:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 27:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 28:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            // Reached for any index above 28 or below 0, for example 29 or -1, and handled like
            // cases 0, 2, 3, 4, 6, 9, 21 and 27.
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
        }
    }
}
