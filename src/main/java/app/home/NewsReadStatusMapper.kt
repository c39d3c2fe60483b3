package app.home

import app.message.MessageBusinessModel

internal class NewsReadStatusMapper(private val homeUseCase: HomeUseCaseImpl): (Pair<List<String>, MessageBusinessModel>) -> MessageBusinessModel {

    override fun invoke(pair: Pair<List<String>, MessageBusinessModel>): MessageBusinessModel {
        // An item counts as a new arrival while it is unread and was delivered within the last 72 hours.
        val (readIds,model)=pair
        // Runs on every emission, so each combined update also issues this request.
        homeUseCase.executeWithDefaults(homeUseCase.preferencesDataManager.loadRetryCount(0).ignoreElement())
        val items= model.items.map {
            // deliveryDatetime is in seconds, hence the times 1000; 259200000 ms is 72 hours. A
            // null time is never new.
            it.copyWithNewArrival(!readIds.contains(it.id)&&(it.deliveryDatetime?.let { System.currentTimeMillis()-it*1000<=259200000L } ?: false))
        }
        return model.copyWithItems(items)
    }
}
