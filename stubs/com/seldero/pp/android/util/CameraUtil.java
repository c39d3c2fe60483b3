// Stand-in for the recognition SDK's CameraUtil (com.seldero.pp.android.util; the rest of that SDK is in the tree, this class is not and no registry serves it): turns a camera preview frame into a bitmap.
package com.seldero.pp.android.util;

import android.graphics.Bitmap;
import android.hardware.Camera;

public final class CameraUtil {

    private CameraUtil() {
    }

    /**
     * Converts an NV21 preview frame (the camera's default preview format: a full-size luminance
     * plane, then interleaved V/U at half resolution) of {@code width} x {@code height} to ARGB.
     */
    public static Bitmap decodePreview(Camera camera, byte[] yuv, int width, int height) {
        int frameSize = width * height;
        int[] argb = new int[frameSize];
        for (int row = 0; row < height; row++) {
            int uvRow = frameSize + (row >> 1) * width;
            for (int col = 0; col < width; col++) {
                int y = Math.max(0, (yuv[row * width + col] & 0xff) - 16);
                int uvIndex = uvRow + (col & ~1);
                int v = (yuv[uvIndex] & 0xff) - 128;
                int u = (yuv[uvIndex + 1] & 0xff) - 128;
                int y1192 = 1192 * y;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                argb[row * width + col] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 262143);
    }
}
