package app.mypage.settings

import member.MemberInfo
import account.settings.SettingGroup
import app.catalogue.ViewStateSource
import app.remoteconfig.RemoteConfigBusinessModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

/**
 * View contract for the account settings screen; errorSubject is redeclared to narrow the type
 * inherited from ViewStateSource.
 */
interface SettingsView : ViewStateSource {
    val settingList: SettingGroup

    fun linkage(): Flowable<MemberInfo>

    fun linkageWithAccount(): Flowable<MemberInfo>

    val remoteConfigStream: Flowable<RemoteConfigBusinessModel>

    fun refreshAccount()

    fun loadRemoteConfig()

    fun refreshLinkage()

    /**
     * forceRefresh is passed through to the linkage state fetch.
     */
    fun refreshLinkageState(forceRefresh: Boolean)

    fun observeNewsletterOptIn(): Flowable<Boolean>

    val email: Flowable<String>

    val errorSubject: PublishSubject<Throwable>?

    fun logout()

    /** Syncs the account again and then clears the web caches and resyncs payment; a failure is shown and completes. */
    fun refresh(): Completable
}
