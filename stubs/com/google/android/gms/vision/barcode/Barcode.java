// Stand-in for com.google.android.gms.vision.barcode.Barcode (play-services-vision, not served): one decoded code.
package com.google.android.gms.vision.barcode;

public class Barcode {

    public static final int ALL_FORMATS = 0;
    public static final int QR_CODE = 256;

    public int format;
    public String rawValue;
    public String displayValue;

    public Barcode() {
    }

    public Barcode(int format, String rawValue, String displayValue) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
    }
}
