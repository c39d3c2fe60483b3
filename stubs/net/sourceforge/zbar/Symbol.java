// Stand-in for ZBar's Symbol (net.sourceforge.zbar; no registry serves it): one decoded barcode, its type and text.
package net.sourceforge.zbar;

/**
 * In ZBar, NONE marks no symbol decoded.
 */
public final class Symbol {

    /** Any barcode that is not a QR code. */
    public static final int NONE = 0;
    public static final int QRCODE = 64;

    private final int type;
    private final String data;

    Symbol(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
