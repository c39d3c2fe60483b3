package com.dorritor.global.fragments;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * PluggableFragmentBaseのマルチタッチ禁止を無効化
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DisableMultiTouchPreventation {
}
