/*
 * Encoder base passing 1 upward, with a default margin of 9.
 */
package app.codes;

import app.codec.LinearBarcodeEncoder;

public abstract class BaseRecord extends LinearBarcodeEncoder {
    public BaseRecord() {
        super(1);
    }

    @Override public int getDefaultMargin() {
        return 9;
    }
}
