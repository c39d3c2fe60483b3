/*
 * Contract for a view exposing a float scale factor.
 */
package com.dorritor.global.views;

/**
 * ScalableView
 * 
 * 任意の拡大・縮小率でレイアウトすることができるView
 */
public interface ScalableView {
	
	public float getScaleFactor();
	
	public void setScaleFactor(float scaleFactor);
	
}
