package app.devices.auth

class RetryDelayMapper(
    private val owner: DevicesAuthRepository
) : (Long) -> Any {
    /**
     * The attempt count is not used.
     */
    override fun invoke(attempt: Long): Any {
        return pr.h(ProductSkuCacheEntityInfo(owner, 6), 1)
    }
}
