package an;

import app.catalogue.ViewStateSource;
import app.viewmodel.ErrorAwareViewModel;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The store map view model, keyed as an.c_2 in the view-model map and built by d_2 id 0 from the
 * store map use case (SwitchingProvider5 id 14); it shows that use case's loading and error states.
 */
public final class c_2 extends ErrorAwareViewModel {
    public final ViewStateSource useCase;
    public final Scheduler observeOnScheduler;
    public final Scheduler subscribeOnScheduler;

    public c_2(ViewStateSource useCase, Scheduler observeOnScheduler, Scheduler subscribeOnScheduler) {
        super(useCase);
        this.useCase = useCase;
        this.observeOnScheduler = observeOnScheduler;
        this.subscribeOnScheduler = subscribeOnScheduler;
    }
}
