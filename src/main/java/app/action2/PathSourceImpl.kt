/*
 * Loads one CMS page per fetch call and publishes its converted model to subscribers of observe.
 */
package app.action2

import app.response.Converter
import com.quamenix.data.cms.entity.CmsInfoResultSpaList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.PublishSubject

class PathSourceImpl<BUSINESS_MODEL : Any>(
    private val api: CmsRepository,
    private val mapper: Converter<BUSINESS_MODEL, CmsInfoResultSpaList>
) : PathSource<BUSINESS_MODEL> {
    /**
     * Does not replay, so a model fetched before anyone subscribes is lost.
     */
    private val subject = PublishSubject.create<BUSINESS_MODEL>()
    override fun observe() = subject.hide()
    override fun fetch(path: String): Completable =
        api.loadCmsInfo(path)
            .doOnSuccess {
                // A null result completes without emitting; otherwise the page is wrapped as a
                // one-element list flagged true before conversion.
                it.result?.let { data ->
                    subject.onNext(
                        mapper.convert(CmsInfoResultSpaList(listOf(data), true))
                    )
                }
            }
            .ignoreElement()
}
