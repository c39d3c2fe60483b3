// Stands in for RequestOptions' members under their obfuscated names: f diskCacheStrategy, B skipMemoryCache.
package com.dorritor.ja.catalogue.ext

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

fun RequestOptions.f(strategy: DiskCacheStrategy): RequestOptions = diskCacheStrategy(strategy)

fun RequestOptions.B(skip: Boolean): RequestOptions = skipMemoryCache(skip)
