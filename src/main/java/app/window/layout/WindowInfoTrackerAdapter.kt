package app.window.layout

import android.app.Activity
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.flow.Flow

/**
 * WindowInfoTrackerAdapter는 기존 WindowInfoTracker를 감싸고, 호출을 그대로 위임하는 어댑터 클래스입니다.
 *
 * @param delegate 실제 WindowInfoTracker 인스턴스로, 윈도우 레이아웃 정보를 제공하는 기본 구현체입니다.
 */

class WindowInfoTrackerAdapter(
    private val delegate: WindowInfoTracker,
) : WindowInfoTracker {
    /**
     * The lock and the cache are never read in the shown methods, and every call is passed through
     * to the delegate.
     */
    private val lock = ReentrantLock()
    private val cache = LinkedHashMap<Any, Any?>()

    /**
     * 주어진 Activity에 대한 윈도우 레이아웃 정보 Flow를 위임 대상에서 그대로 반환합니다.
     *
     */

    override fun windowLayoutInfo(activity: Activity) : Flow<WindowLayoutInfo> {
        // The flow comes from the delegate, so collecting it has the same lifecycle and threading
        // as the underlying tracker.
        return delegate.windowLayoutInfo(activity)
    }
}
