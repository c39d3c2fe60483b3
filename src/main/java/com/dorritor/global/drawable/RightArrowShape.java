/*
 * Right-pointing arrow outline for a PathShape, built once into a static Path from six vertices in
 * an 18-by-26 design box; PathShape stretches it to whatever size the shape is given.
 */
package com.dorritor.global.drawable;

import android.graphics.Path;
import android.graphics.drawable.shapes.PathShape;

public class RightArrowShape extends PathShape {
	private static final float BASE_WIDTH = 18.0F;
	private static final float BASE_HEIGHT = 26.0F;
	private static final float[] PATH_DATA = {
		 5.0F,  0.0F,
		18.0F, 13.0F,
		 5.0F, 26.0F,
		 0.5F, 21.5F,
		 9.0F, 13.0F,
		 0.5F,  4.5F
	};
	
	private static final Path PATH = new Path();
	
	static {
		PATH.reset();
		PATH.moveTo(PATH_DATA[0], PATH_DATA[1]);
		for(int i = 2; i + 1 < PATH_DATA.length; i += 2) {
			PATH.lineTo(PATH_DATA[i], PATH_DATA[i + 1]);
		}
	}
	
	public RightArrowShape() {
		super(PATH, BASE_WIDTH, BASE_HEIGHT);
	}
	
}
