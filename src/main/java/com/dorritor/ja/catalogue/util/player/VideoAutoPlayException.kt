/*
 * Defines an HTTP data source exception for media playback that carries the failed request's
 * DataSpec and an unspecified playback error code.
 */
package com.dorritor.ja.catalogue.util.player

import androidx.media3.common.PlaybackException
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource

class VideoAutoPlayException(dataSpec: DataSpec) : HttpDataSource.HttpDataSourceException(dataSpec, PlaybackException.ERROR_CODE_UNSPECIFIED)
