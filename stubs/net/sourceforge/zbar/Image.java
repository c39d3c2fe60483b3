// Stand-in for ZBar's Image (net.sourceforge.zbar; no registry serves it): a grey ("Y800") frame and the rectangle to scan in it.
package net.sourceforge.zbar;

public final class Image {

    final int width;
    final int height;
    final String format;
    byte[] data;
    int cropX;
    int cropY;
    int cropWidth;
    int cropHeight;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
        setCrop(0, 0, width, height);
    }

    /** The luminance plane comes first in the bytes; anything after it is ignored. */
    public void setData(byte[] data) {
        this.data = data;
    }

    /** Limits the scan to this rectangle, clipped to the frame. */
    public void setCrop(int x, int y, int w, int h) {
        cropX = Math.max(0, Math.min(x, width));
        cropY = Math.max(0, Math.min(y, height));
        cropWidth = Math.max(0, Math.min(w, width - cropX));
        cropHeight = Math.max(0, Math.min(h, height - cropY));
    }
}
