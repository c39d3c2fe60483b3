// The enums of skydoves' Balloon (package com.skydoves.balloon) under the obfuscated package `xj`.
package xj

typealias a_2 = com.skydoves.balloon.ArrowOrientation
typealias b_2 = com.skydoves.balloon.ArrowOrientationRules
typealias c_2 = com.skydoves.balloon.ArrowPositionRules
typealias k_2 = com.skydoves.balloon.BalloonAnimation
