package androidx.databinding;

/**
 * The app's data-binding component, which the data binding compiler generates for each module
 * (the runtime names it but does not ship it). The bindings call no binding-adapter getters on
 * it, so it declares none.
 */
public interface DataBindingComponent {
}
