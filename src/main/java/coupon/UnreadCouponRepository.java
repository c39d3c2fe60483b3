/*
 * Holds the three dependencies of the unread-coupon calls as public final fields that are set once
 * in the constructor. It has no methods of its own, so its users read the fields directly.
 */
package coupon;

import app.devices.auth.AuthStateSource;
import app.response.Converter;
import com.quamenix.data.coupon.entity.CouponUnreads;
import t7.SpaApiClient;

/**
 * The unread-coupon repository (payment.ProviderFactory case 5): the coupon remote, the mapper from the
 * service's unread answer to the count type T, and the device's auth state the calls are made under.
 */
public final class UnreadCouponRepository<T> {
    public final SpaApiClient remote;
    public final Converter<T, CouponUnreads> unreadCouponMapper;
    public final AuthStateSource devicesDataManager;

    /**
     * No argument is checked for null.
     */
    public UnreadCouponRepository(SpaApiClient remote, Converter<T, CouponUnreads> unreadCouponMapper, AuthStateSource devicesDataManager) {
        this.remote = remote;
        this.unreadCouponMapper = unreadCouponMapper;
        this.devicesDataManager = devicesDataManager;
    }
}
