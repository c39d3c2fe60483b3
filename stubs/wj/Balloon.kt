// The enums of skydoves' Balloon (package com.skydoves.balloon) under the obfuscated package `wj` (another build's names).
package wj

typealias a_2 = com.skydoves.balloon.ArrowOrientation
typealias b_2 = com.skydoves.balloon.ArrowOrientationRules
typealias c_2 = com.skydoves.balloon.ArrowPositionRules
typealias n_2 = com.skydoves.balloon.BalloonAnimation
