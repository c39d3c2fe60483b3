/*
 * One factory class serves four bindings: the id given at construction picks which view model get
 * builds, and the two providers feed its two constructor arguments in order. Every get builds a
 * new view model.
 */
package nl;

import analytics.AnalyticsTracker2;
import app.home.HomeUseCase;
import app.home.MessageListViewModel;
import app.model.home.MembershipViewModel;
import app.model.size.NewOnboardingUseCase;
import app.productlist.ProductCatalogL3ViewModel;
import app.productlist.ProductListGateway;
import app.settings.UiState;
import dagger.internal.Factory;
import home.CouponAnalyticsViewModel;
import home.HomeViewActions;
import javax.inject.Provider;

/**
 * Builds the view models that take one use case and one tracker or flag set, picked by id: 0 the
 * coupon analytics view model, 1 the message list view model, 2 the membership view model, 3 the
 * L3 product catalogue view model.
 */
public final class UseCaseViewModelProvider implements Factory {
    /**
     * Raw providers whose required types depend on id; for id 3, useCaseProvider must give a
     * ProductListGateway and secondProvider a UiState, or the cast throws ClassCastException.
     */
    public final Provider useCaseProvider;
    public final Provider secondProvider;
    /**
     * Fixed at construction; only 0 to 3 select a view model.
     */
    public final int id;

    public UseCaseViewModelProvider(Provider useCaseProvider, Provider secondProvider, int id) {
        this.useCaseProvider = useCaseProvider;
        this.secondProvider = secondProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new CouponAnalyticsViewModel((HomeViewActions) useCaseProvider.get(), (AnalyticsTracker2) secondProvider.get());
            case 1:
                return new MessageListViewModel((HomeUseCase) useCaseProvider.get(), (AnalyticsTracker2) secondProvider.get());
            case 2:
                return new MembershipViewModel((NewOnboardingUseCase) useCaseProvider.get(), (AnalyticsTracker2) secondProvider.get());
            case 3:
                return new ProductCatalogL3ViewModel((ProductListGateway) useCaseProvider.get(), (UiState) secondProvider.get());
            default:
                // Any other id makes get fail with an AssertionError carrying that id, rather than
                // return null.
                throw new AssertionError(id);
        }
    }
}
