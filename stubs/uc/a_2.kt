// Stands for library helpers that the build merged into one obfuscated class `uc.a_2`: RxKotlin's addTo (H),
// AppCompat's AppCompatResources.getDrawable (p0) and data binding's ObservableField.get (x0); hands on to the real ones.
package uc

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ObservableField
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

object a_2 {
    /** addTo */
    @JvmStatic fun H(disposable: Disposable, compositeDisposable: CompositeDisposable): Disposable =
        disposable.addTo(compositeDisposable)

    /** AppCompatResources.getDrawable */
    @JvmStatic fun p0(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    /** ObservableField.get */
    @JvmStatic fun <T> x0(field: ObservableField<T>): T? = field.get()
}
