package disposables

/** The bag that a screen or model keeps its subscriptions in, to clear or dispose them together. */
typealias DisposableBag = io.reactivex.disposables.CompositeDisposable
