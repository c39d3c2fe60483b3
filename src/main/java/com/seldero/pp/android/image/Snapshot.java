/*
 * Turns a camera preview frame or a bitmap into a small grayscale JPEG, stored in the static
 * _snapshot, after cropping it to the trim rectangle set through setTrimming. The trim rectangle
 * and the last result are static, so every instance shares them. The byte[] overload stops the
 * preview, decodes the frame, delegates to the Bitmap overload, and restarts the preview in
 * finally, even if decoding fails.
 */
package com.seldero.pp.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.Camera;

import com.seldero.pp.android.util.CameraUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

@SuppressWarnings("deprecation")
public class Snapshot {
	private static final int SNAPSHOT_WIDTH = 240;
	private static final int SNAPSHOT_HEIGHT = 240;
	private static final int SNAPSHOT_JPEG_QUALITY = 80;

	private static double _x = 0.0;
	private static double _y = 0.0;
	private static double _width = 1.0;
	private static double _height = 1.0;
	private static byte[] _snapshot;

	public Snapshot() {

	}

	public Snapshot(Context context) {

	}

	public static byte[] getSnapshot() {
		return _snapshot;
	}

	public static void setTrimming(double x, double y, double width, double height) {
		// Each value is a fraction of the frame: x and y lie in [0,1), and width and height in
		// (0,1]. The rectangle must also fit inside the frame, so x=0.5 with width=0.6 is rejected
		// because the sum is 1.1.
		if (x < 0.0D || 1.0D <= x)
			throw new IllegalArgumentException();
		if (y < 0.0D || 1.0D <= y)
			throw new IllegalArgumentException();
		if (width <= 0.0D || 1.0D < width)
			throw new IllegalArgumentException();
		if (height <= 0.0D || 1.0D < height)
			throw new IllegalArgumentException();
		if (1.0D < x + width)
			throw new IllegalArgumentException();
		if (1.0D < y + height) {
			throw new IllegalArgumentException();
		}
		_x = x;
		_y = y;
		_width = width;
		_height = height;
	}

	public void createSnapshot(byte[] yuv, Camera currentCamera) {
		try {
			currentCamera.stopPreview();

			Camera.Size previewsize = currentCamera.getParameters()
					.getPreviewSize();
			Bitmap orgBitmap = CameraUtil.decodePreview(currentCamera, yuv,
					previewsize.width, previewsize.height);
			createSnapshot(orgBitmap);
			orgBitmap.recycle();
		} finally {
			currentCamera.startPreview();
		}
	}

	public void createSnapshot(Bitmap orgBitmap) {
		Matrix matrix = new Matrix();

		// ・trim

		int srcX;
		int srcY;
		int srcWidth;
		int srcHeight;

		boolean isPortrait = true;
		// Rotating by 90 degrees swaps the axes, so the trim's x and width apply to the bitmap's
		// height, and its y and height to its width. For a 640x480 frame with x=0.25, y=0,
		// width=0.5, height=1, the crop is srcX=0, srcY=120, 640 wide and 240 tall, which becomes
		// 240x640 after rotation.
		if (isPortrait) {
			matrix.postRotate(90);
			srcX = (int) (orgBitmap.getWidth() * _y);
			srcY = (int) (orgBitmap.getHeight() * _x);
			srcWidth = (int) (orgBitmap.getWidth() * _height);
			srcHeight = (int) (orgBitmap.getHeight() * _width);
		} else {
			matrix.postRotate(0);
			srcX = (int) (orgBitmap.getWidth() * _x);
			srcY = (int) (orgBitmap.getHeight() * _y);
			srcWidth = (int) (orgBitmap.getWidth() * _width);
			srcHeight = (int) (orgBitmap.getHeight() * _height);
		}

		Bitmap snapshotBitmap = Bitmap.createBitmap(orgBitmap, srcX, srcY,
				srcWidth, srcHeight, matrix, true);
		orgBitmap.recycle();

		// ・resize
		matrix.reset();
		// The smaller ratio keeps the aspect ratio within 240x240. For 240x640 the ratios are 1.0
		// and 0.375, so the result is 90x240.
		float scale = Math.min((float)SNAPSHOT_WIDTH / snapshotBitmap.getWidth(),
				(float)SNAPSHOT_HEIGHT / snapshotBitmap.getHeight());
		matrix.postScale(scale, scale);
		Bitmap snapshotScaledBitmap = Bitmap.createBitmap(snapshotBitmap, 0, 0,
				snapshotBitmap.getWidth(), snapshotBitmap.getHeight(), matrix, true);
		snapshotBitmap.recycle();

		// ・monochrome
		Bitmap grayscaleBitmap = toGrayScaleBitmap(snapshotScaledBitmap);
		snapshotScaledBitmap.recycle();

		ByteArrayOutputStream baos = null;

		try {
			baos = new ByteArrayOutputStream();
			grayscaleBitmap.compress(Bitmap.CompressFormat.JPEG, SNAPSHOT_JPEG_QUALITY, baos);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (baos != null) {
				try {
					// The result is taken in finally, so _snapshot is replaced even when compress
					// throws.
					_snapshot = baos.toByteArray();
					baos.close();
				} catch (IOException e) {
				}
			}
		}
		grayscaleBitmap.recycle();

		System.gc();
	}

	private Bitmap toGrayScaleBitmap(Bitmap colorBitmap) {
		Bitmap resultBitmap = Bitmap.createBitmap(colorBitmap.getWidth(),
				colorBitmap.getHeight(), Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(resultBitmap);
		Paint paint = new Paint();
		ColorMatrix currentColorMatrix = new ColorMatrix();
		// Saturation 0 removes colour. RGB_565 stores no alpha, so transparent source pixels come
		// out opaque.
		currentColorMatrix.setSaturation(0.0F);
		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(
				currentColorMatrix);
		paint.setColorFilter(filter);
		canvas.drawBitmap(colorBitmap, 0.0F, 0.0F, paint);

		return resultBitmap;
	}
}
