// Dagger's dagger.Lazy under the renamed name `lazy.LazyValue`.
package lazy;

public interface LazyValue<T> extends dagger.Lazy<T> {
}
