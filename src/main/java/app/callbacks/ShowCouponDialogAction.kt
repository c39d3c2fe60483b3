/*
 * Shows a coupon-received dialog for a promotion. The image URL is passed as the "image" argument,
 * and the dialog is tagged coupon_dialog in the parent fragment manager.
 */
package app.callbacks

import android.os.Bundle
import app.payment.PromotionImage
import app.paycard.CouponReceivedDialog
import util.AppSettings

class ShowCouponDialogAction(private val fragment: FlutterSingleContainerFragment) :
    (PromotionImage) -> Unit {
    override fun invoke(promoImage: PromotionImage) {
        val couponDialog = CouponReceivedDialog()
        val bundle = Bundle()
        bundle.putString("image", promoImage.url)
        couponDialog.arguments = bundle
        AppSettings.showDialog(couponDialog, fragment.parentFragmentManager, "coupon_dialog")
    }
}
