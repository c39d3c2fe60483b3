package payment3

import android.os.CountDownTimer

/**
 * Ticks once per second; only expiry matters, because onTick does nothing.
 */
class ResendCooldownTimer(millis: Long, private val manager: PaymentDataManager) : CountDownTimer(millis, 1000L) {
    override fun onFinish() {
        // When the countdown ends, true is pushed to resendEnabled.
        manager.resendEnabled.onNext(true)
    }

    override fun onTick(millisUntilFinished: Long) {}
}
