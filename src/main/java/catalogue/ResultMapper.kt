package catalogue

import com.quamenix.data.preferences.entity.VideoSetting
import io.flutter.plugin.common.MethodChannel
import member.MemberInfo
import member.MemberStatus

/**
 * The mapping steps of the Flutter single container's streams, by the reply they serve.
 */
object ResultMapper {
    /** Kind 0: a video setting as the id that Flutter reads. */
    operator fun invoke(callback: MethodChannel.Result, kind: Int): (VideoSetting) -> Int? = { it.id }

    /** Kind 2: the linkage's member as a member status; a member is one linked to an EC member id. */
    operator fun invoke(owner: Any, kind: Int): (MemberInfo) -> MemberStatus? = { MemberStatus(it.isLinked) }
}
