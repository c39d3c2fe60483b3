/*
 * Supplies a default RemoteConfigBusinessModel for any error and ignores the throwable it
 * receives.
 */
package com.dorritor.ja.catalogue.view.mobile.deeplink

import app.remoteconfig.RemoteConfigBusinessModel

object DefaultRemoteConfigFactory : (Throwable) -> RemoteConfigBusinessModel {
    override fun invoke(p1: Throwable): RemoteConfigBusinessModel {
        return RemoteConfigBusinessModel(
            )
    }
}
