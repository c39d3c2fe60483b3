/*
 * Holds the store map use case and the two RxJava schedulers for its work, and also hands the use
 * case to ErrorAwareViewModel.
 */
package an;

import app.catalogue.ViewStateSource;
import app.viewmodel.ErrorAwareViewModel;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The store map view model, keyed as an.StoreMapViewModel in the view-model map and built by UseCaseViewModelProvider id 0 from the
 * store map use case (SwitchingProvider5 id 14); it shows that use case's loading and error states.
 */
public final class StoreMapViewModel extends ErrorAwareViewModel {
    public final ViewStateSource useCase;
    /**
     * UseCaseViewModelProvider id 0 passes the main-thread scheduler here and the IO scheduler as
     * subscribeOnScheduler.
     */
    public final Scheduler observeOnScheduler;
    public final Scheduler subscribeOnScheduler;

    public StoreMapViewModel(ViewStateSource useCase, Scheduler observeOnScheduler, Scheduler subscribeOnScheduler) {
        super(useCase);
        this.useCase = useCase;
        this.observeOnScheduler = observeOnScheduler;
        this.subscribeOnScheduler = subscribeOnScheduler;
    }
}
