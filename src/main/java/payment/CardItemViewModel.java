package payment;

/** What a card-list row's binding is given to report taps and read the chosen card: the card list's view model. */
public interface CardItemViewModel {
}
