package payment3

/**
 * Only logs OpenId request failures; nothing is rethrown or published.
 */
object DocomoOpenIdErrorLogger: Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        pw.a_2.a.i("DocomoDataManager::ERROR :: requestOpenId :$throwable")
    }
}
