package home

/**
 * Pushes each emitted boolean into the view model's loadingVisible observable.
 */
class BindingBooleanSetter(val viewModel: GlobalNavViewModel) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        viewModel.loadingVisible.set(show)
    }
}
