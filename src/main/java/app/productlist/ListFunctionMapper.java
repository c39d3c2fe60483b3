package app.productlist;

import java.util.List;

import app.catalogue.model.ProductListBusinessModel;

import app.catalogue.model.ProductAggregations2;

/**
 * Same pattern as StoreFunctionMapper for product-list streams: index chooses only the cast
 * applied to the function's result.
 */
public final class ListFunctionMapper implements io.reactivex.functions.Function {
    public final int index;
    public final kotlin.jvm.functions.Function1 function;

    public ListFunctionMapper(kotlin.jvm.functions.Function1 function1, int i) {
        this.index = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Indices above 28 use the default case, which casts to ProductListBusinessModel; an index
        // whose function returns another type fails only at the cast.
        switch (this.index) {
            case 0:
                // Fails fast if the wrapped function is null, before it is invoked.
                ts.i_2.f(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 1:
                ts.i_2.f(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 2:
                ts.i_2.f(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 3:
                ts.i_2.f(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 4:
                ts.i_2.f(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 5:
                ts.i_2.f(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 6:
                ts.i_2.f(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 7:
                ts.i_2.f(this.function, "$tmp0");
                return (Boolean) this.function.invoke(obj);
            case 8:
                ts.i_2.f(this.function, "$tmp0");
                return (ProductAggregations2) this.function.invoke(obj);
            case 9:
                ts.i_2.f(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 10:
                ts.i_2.f(this.function, "$tmp0");
                return (io.reactivex.SingleSource) this.function.invoke(obj);
            case 11:
                ts.i_2.f(this.function, "$tmp0");
                return (io.reactivex.SingleSource) this.function.invoke(obj);
            case 12:
                ts.i_2.f(this.function, "$tmp0");
                return (Integer) this.function.invoke(obj);
            case 13:
                ts.i_2.f(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 14:
                ts.i_2.f(this.function, "$tmp0");
                return (io.reactivex.ObservableSource) this.function.invoke(obj);
            case 15:
                ts.i_2.f(this.function, "$tmp0");
                return (ProductTabList) this.function.invoke(obj);
            case 16:
                ts.i_2.f(this.function, "$tmp0");
                return (kotlin.Pair) this.function.invoke(obj);
            case 17:
                ts.i_2.f(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 18:
                ts.i_2.f(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 19:
                ts.i_2.f(this.function, "$tmp0");
                return (io.reactivex.CompletableSource) this.function.invoke(obj);
            case 20:
                ts.i_2.f(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 21:
                ts.i_2.f(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 22:
                ts.i_2.f(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 23:
                ts.i_2.f(this.function, "$tmp0");
                return (io.reactivex.ObservableSource) this.function.invoke(obj);
            case 24:
                ts.i_2.f(this.function, "$tmp0");
                return (ProductTabList) this.function.invoke(obj);
            case 25:
                ts.i_2.f(this.function, "$tmp0");
                return (io.reactivex.CompletableSource) this.function.invoke(obj);
            case 26:
                ts.i_2.f(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            case 27:
                ts.i_2.f(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
            case 28:
                ts.i_2.f(this.function, "$tmp0");
                return (List) this.function.invoke(obj);
            default:
                ts.i_2.f(this.function, "$tmp0");
                return (ProductListBusinessModel) this.function.invoke(obj);
        }
    }
}
