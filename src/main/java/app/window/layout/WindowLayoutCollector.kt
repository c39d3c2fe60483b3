package app.window.layout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * WindowLayoutCollector는 주어진 Flow를 수집하여, 수집된 각 값을 지정된 Consumer 객체로 전달하는 작업을 나타내는 클래스입니다.
 *
 * @param flow 수집할 Flow입니다.
 * @param consumer 수집된 값을 전달받을 Consumer 인스턴스입니다.
 */

internal class WindowLayoutCollector(
    private val flow: Flow<Any>,
    private val consumer: androidx.core.util.Consumer<Any>,
) {
    /**
     * 내부 Flow를 수집하고, 수집한 값을 지정된 Consumer 객체로 전달하기 위한 커스텀 FlowCollector 구현체입니다.
     *
     * @param consumer 수집된 객체를 전달받아 처리하기 위한 Consumer 인스턴스입니다.
     */

    class CallbackFlowCollector(
        private val consumer: androidx.core.util.Consumer<Any>,
    ) : FlowCollector<Any> {

        /**
         * 수집한 항목을 지정된 Consumer 객체로 전달합니다.
         *
         * @param value 수집된 항목입니다.
         */

        override suspend fun emit(value: Any) {
            // The call is made directly in the collecting coroutine, so a slow consumer also slows
            // the upstream flow.
            consumer.accept(value)
        }
    }

    /**
     * 내부 Flow를 수집하고, 수집한 각 값을 지정된 Consumer 객체로 전달합니다.
     */

    suspend fun collect() {
        // This suspends until the flow completes or the calling coroutine is cancelled, and only
        // then returns.
        flow.collect(CallbackFlowCollector(consumer))

    }
}
