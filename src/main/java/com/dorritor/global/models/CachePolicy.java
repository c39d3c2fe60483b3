/*
 * Supplies the directory where cached files are kept.
 */
package com.dorritor.global.models;

import java.io.File;

public interface CachePolicy {
	File getCacheDir();
}
