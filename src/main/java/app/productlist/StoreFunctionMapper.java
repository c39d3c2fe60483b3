/*
 * Wraps a Kotlin one-argument function as an RxJava Function whose index, fixed at construction,
 * decides the checked cast applied to the function's result. Every branch calls the same function
 * on the incoming item, so the index changes only the result type, covering list, product, store,
 * review, keyword suggestion and reactive-source results from one class. Cases 20 and 21 also read
 * a static field before calling the function.
 */
package app.productlist;

import com.dorritor.ja.catalogue.screen.storelist.StoreListUseCaseImpl;

import java.util.List;

import app.catalogue.model.ProductListBusinessModel;

import app.search2.KeywordSuggestionModel;

import app.review2.ReviewBusinessModel;

import app.model.store.StoreListBusinessModel;

import kotlin.jvm.internal.Intrinsics;
import store.search.model.SearchRecommendedStoresBusinessModel;

public final class StoreFunctionMapper implements io.reactivex.functions.Function {
    /**
     * Values 0 through 28 have their own case; anything else, including negatives, takes the
     * default branch and is cast to SingleSource like case 28.
     */
    public final int index;
    /**
     * Does all the mapping work; apply only checks that it is non-null and casts its result.
     */
    public final kotlin.jvm.functions.Function1 function;

    /**
     * No argument is checked here, so a null function surfaces only on the first apply.
     */
    public StoreFunctionMapper(kotlin.jvm.functions.Function1 function1, int i) {
        this.index = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // A mismatched result throws ClassCastException inside apply, while a null result passes
        // any cast; for example, index 14 with a function returning a List fails at the
        // KeywordSuggestionModel cast.
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // Cases 0, 3, 6 and 17 cast to List and cases 1, 4 and 7 to
                // ProductListBusinessModel; list element types are not checked.
                return (List) this.function.invoke(obj);
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 2:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // Cases 2, 5, 18 and 27 cast to CompletableSource, and 10, 21 and 25 to
                // ObservableSource.
                return (io.reactivex.CompletableSource) this.function.invoke(obj);
            case 3:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 4:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 5:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.CompletableSource) this.function.invoke(obj);
            case 6:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 7:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // Cases 8, 9, 11, 12, 13, 15, 28 and the default cast to SingleSource, the most
                // frequent result type in this switch.
                return (io.reactivex.SingleSource) this.function.invoke(obj);
            case 9:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.SingleSource) this.function.invoke(obj);
            case 10:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.ObservableSource) this.function.invoke(obj);
            case 11:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.SingleSource) this.function.invoke(obj);
            case 12:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.SingleSource) this.function.invoke(obj);
            case 13:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.SingleSource) this.function.invoke(obj);
            case 14:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // Cases 14 and 16 cast to KeywordSuggestionModel, 19 to ReviewBusinessModel and 26
                // to Boolean.
                return (KeywordSuggestionModel) this.function.invoke(obj);
            case 15:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.SingleSource) this.function.invoke(obj);
            case 16:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (KeywordSuggestionModel) this.function.invoke(obj);
            case 17:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 18:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.CompletableSource) this.function.invoke(obj);
            case 19:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (ReviewBusinessModel) this.function.invoke(obj);
            case 20:
                // Reading this static field makes the JVM initialise StoreListUseCaseImpl, if it
                // is not yet initialised, before the function runs; case 21 does the same.
                kotlin.Pair<Double, Double> pair2 = StoreListUseCaseImpl.unsetRange;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // The Pair's component types are not checked by this cast.
                return (kotlin.Pair) this.function.invoke(obj);
            case 21:
                kotlin.Pair<Double, Double> pair3 = StoreListUseCaseImpl.unsetRange;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.ObservableSource) this.function.invoke(obj);
            case 22:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // Cases 22 and 24 cast to StoreListBusinessModel, case 23 to
                // SearchRecommendedStoresBusinessModel.
                return (StoreListBusinessModel) this.function.invoke(obj);
            case 23:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (SearchRecommendedStoresBusinessModel) this.function.invoke(obj);
            case 24:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (StoreListBusinessModel) this.function.invoke(obj);
            case 25:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.ObservableSource) this.function.invoke(obj);
            case 26:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 27:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.CompletableSource) this.function.invoke(obj);
            case 28:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.SingleSource) this.function.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (io.reactivex.SingleSource) this.function.invoke(obj);
        }
    }
}
