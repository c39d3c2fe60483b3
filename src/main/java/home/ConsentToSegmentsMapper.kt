/*
 * Maps device consent settings to three delivery segments and submits them through the
 * notification setting manager. It returns the update chain with error and completion hooks
 * attached.
 */
package home

import app.home.HomeViewModel2

import app.account2.CacheUpdateTask
import app.remoteconfig.RemoteConfigBusinessModel
import app.search.CallbackConsumer
import com.quamenix.data.setting.entity.Consent
import com.quamenix.data.setting.entity.DeliverySegment
import com.quamenix.data.setting.entity.DeviceConsentSettings
import app.model.home.DeliverySegment2 as DeliverySegmentId

class ConsentToSegmentsMapper(val viewModel: HomeViewModel2, val remoteConfig: RemoteConfigBusinessModel) : Function1<DeviceConsentSettings, Any> {
    override fun invoke(allConsents: DeviceConsentSettings): Any {
        val segments = buildList<DeliverySegment> {
            // contains compares by equals against Consent(name, true). A null consent list, a
            // missing entry or a false entry all give false.
            val order = allConsents.consents?.contains(Consent("PUSH_NOTIFICATION_MAIN", true)) ?: false
            val catalog = allConsents.consents?.contains(Consent("PUSH_NOTIFICATION_AD", true)) ?: false
            // ORDER_STATUS follows the main consent, while MESSAGE and NEWS both follow the ad
            // consent.
            add(DeliverySegment(DeliverySegmentId.ORDER_STATUS.deliverySegmentId, order))
            add(DeliverySegment(DeliverySegmentId.MESSAGE.deliverySegmentId, catalog))
            add(DeliverySegment(DeliverySegmentId.NEWS.deliverySegmentId, catalog))
        }
        // Errors reach NotificationErrorHandler through CallbackConsumer, and completion runs
        // CacheUpdateTask.
        return viewModel.notificationSettingDataManager.updateDeliverySegments(segments, true)
            .doOnError(CallbackConsumer(NotificationErrorHandler(viewModel), 8))
            .doOnComplete(CacheUpdateTask(15, viewModel, remoteConfig))
    }
}
