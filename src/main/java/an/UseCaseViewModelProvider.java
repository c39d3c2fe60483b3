/*
 * A Dagger factory that builds a new view model on every get call, casting what the use-case
 * provider yields to the type that id expects.
 */
package an;

import app.catalogue.ViewStateSource;
import app.review.ReviewUseCase;
import app.review.ReviewViewModel;
import dagger.internal.Factory;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Provider;

/**
 * Wraps one use case into its view model, picked by id. Id 1 is the review view model, observing
 * on the main thread and subscribing on the IO scheduler; id 0 is the store map view model (StoreMapViewModel).
 */
public final class UseCaseViewModelProvider implements Factory {
    /**
     * A raw Provider: a use case of the wrong type for the id fails with ClassCastException only
     * when get runs.
     */
    public final Provider useCaseProvider;
    public final int id;

    public UseCaseViewModelProvider(Provider useCaseProvider, int id) {
        this.useCaseProvider = useCaseProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new StoreMapViewModel((ViewStateSource) useCaseProvider.get(), AndroidSchedulers.mainThread(), Schedulers.io());
            case 1:
                return new ReviewViewModel((ReviewUseCase) useCaseProvider.get(), AndroidSchedulers.mainThread(), Schedulers.io());
            default:
                // Ids other than 0 and 1 fail at once, and the error carries the bad id.
                throw new AssertionError(id);
        }
    }
}
