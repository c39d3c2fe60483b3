/*
 * Intercepts client calls: a wraps the call obtained from next in a HeaderForwardingCall, whose e
 * passes the constructor's extraHeaders to the call's headers object before starting the wrapped
 * call. The same extraHeaders instance is reused by every call this interceptor creates.
 */
package app.grpc;

import app.oblanex.p0_2;

import tp.d_2;
import tp.e0;
import tp.e_2;
import tp.f0_2;
import tp.r_2;

public final class HeaderClientInterceptor implements e_2 {

    public final e0 extraHeaders;

    public HeaderClientInterceptor(e0 extraHeaders) {
        p0_2.O(extraHeaders, "extraHeaders");
        this.extraHeaders = extraHeaders;
    }

    @Override
    public final <ReqT, RespT> HeaderForwardingCall<ReqT, RespT> a(f0_2<ReqT, RespT> method, io.grpc.b_2 callOptions, tp.b_2 next) {
        // Each call gets its own wrapper; method and callOptions are forwarded unchanged.
        return new HeaderForwardingCall<ReqT, RespT>(next.b(method, callOptions));
    }

    /**
     * An inner class, so every wrapper reads the extraHeaders of the interceptor that created it.
     */
    public final class HeaderForwardingCall<ReqT, RespT> extends r_2.a_2<ReqT, RespT> {
        public HeaderForwardingCall(d_2<ReqT, RespT> delegate) {
            super(delegate);
        }

        @Override
        public final void e(d_2.a_2<RespT> responseListener, e0 headers) {
            // Merge the extra headers, then start the wrapped call
            headers.d(HeaderClientInterceptor.this.extraHeaders);
            a.e(responseListener, headers);
        }
    }
}
