/*
 * Invokes the wrapped callback when it is present; a null callback does nothing.
 */
package home

class OnCloseCallback(private val callback: Function0<Unit>?) : Function0<Unit> {
  override fun invoke() {
    callback?.invoke()
  }
}
