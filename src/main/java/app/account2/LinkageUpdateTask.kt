/*
 * An RxJava Action that first sets the holder's dirty flag and then replaces its stored linkage
 * result, logging the stored value before and after the change.
 */
package app.account2

import android.util.Log
import com.quamenix.data.account.entity.AccountLinkageResult

class LinkageUpdateTask(
    val second: Boolean,
    val holder: LinkageHolder,
    val flag: Boolean,
    val result : AccountLinkageResult?
) : io.reactivex.functions.Action {

    override fun run() {
        Log.d("LinkageLocal", "pre likage data : $second : ${holder.linkageResult}")
        holder.dirty = flag

            // Either keep the stored uid on the new result, or keep the stored member, device and pay data.
            if (second) {
                // A null result makes the stored result null, because the copy is skipped.
                holder.linkageResult =
                    result?.copy( uid = holder.linkageResult?.uid )
            } else {
                // This branch always builds a non-null result: with a null result, every field
                // taken from it is null and both timestamps become 0.
                holder.linkageResult = AccountLinkageResult(
                    sub = result?.sub ,
                    accountEmail = result?.accountEmail ,
                    createTimestamp = result?.createTimestamp ?: 0 ,
                    updateTimestamp = result?.updateTimestamp ?:0 ,
                    uid = result?.uid ,
                    ecMemberId =  holder.linkageResult?.ecMemberId ,
                    deviceId =  holder.linkageResult?.deviceId ,
                    payStatus =  holder.linkageResult?.payStatus
                )
            }

        Log.d("LinkageLocal", "likage data : $second : ${holder.linkageResult}")
    }
}
