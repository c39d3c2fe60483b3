package app.home

import app.message.MessageBusinessModel

internal class MessageReadStatusMapper(private val homeUseCase: HomeUseCaseImpl): (Pair<List<String>, MessageBusinessModel>) -> MessageBusinessModel {

    override fun invoke(pair: Pair<List<String>, MessageBusinessModel>): MessageBusinessModel {
        // An item counts as a new arrival while it is unread and was delivered within the last 72 hours.
        val (readIds,model)=pair
        homeUseCase.executeWithDefaults(homeUseCase.preferencesDataManager.loadRetryCount(0).ignoreElement())
        val items= model.items.map {
            // Seconds become milliseconds before comparing with 259200000 ms, 72 hours. Ids in
            // readIds and null times are not new.
            it.copyWithNewArrival(!readIds.contains(it.id)&&(it.deliveryDatetime?.let { System.currentTimeMillis()-it*1000<=259200000L } ?: false))
        }
        return model.copyWithItems(items)
    }
}
