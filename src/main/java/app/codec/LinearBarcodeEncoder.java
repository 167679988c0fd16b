/*
 * Base for one-dimensional barcode writers. A subclass turns the text into a row of modules with
 * encode(String), and the zxing encode method checks the input, adds side margins and scales that
 * row into a BitMatrix. appendRuns lets subclasses lay down alternating bar and space runs.
 */
package app.codec;

import com.google.zxing.Writer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import java.util.Map;

public abstract class LinearBarcodeEncoder implements Writer {
    public LinearBarcodeEncoder(int value) {
    }

    public abstract boolean[] encode(String data);


    public int getDefaultMargin() {
        return 10;
    }

    /**
     * Writes runs[i] cells starting at position and flips the colour after each run, then returns
     * the total written; e.g. runs {2,1,3} starting with true gives T T F T T T and returns 6.
     * target needs room for that many cells past position.
     */
    public static int appendRuns(boolean[] target, int position, int[] runs, boolean startColor) {
        int numBits = 0;

        boolean color = startColor;
        int pos = position;


        for (int length : runs) {
            for (int i = 0; i < length; i++) {
                target[pos++] = color;
            }
            numBits += length;
            color = !color;
        }

        return numBits;
    }

    @Override
    public com.google.zxing.common.BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        } else {
            int sidesMargin = getDefaultMargin();
            if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
                // A MARGIN hint replaces the default margin; its text must parse as an int or
                // NumberFormatException propagates.
                sidesMargin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }

            boolean[] code = encode(contents);

            int inputWidth = code.length;
            int outputWidth = Math.max(width, inputWidth + sidesMargin);
            int outputHeight = Math.max(1, height);
            // Worked case: 50 modules, margin 10 and width 200 give outputWidth max(200,60)=200,
            // multiple 200/60=3 and leftPadding (200-150)/2=25, so the bars span columns 25 to
            // 174.
            int multiple = outputWidth / (inputWidth + sidesMargin);
            int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;

            com.google.zxing.common.BitMatrix output = new com.google.zxing.common.BitMatrix(outputWidth, outputHeight);


        // Each true module fills a column multiple wide across the full height.
        for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (code[inputX]) {
                    output.setRegion(outputX, 0, multiple, outputHeight);
                }
            }

            return output;
        }
    }

    public abstract int encodeBytes(int state, byte[] bytes, int index, int limit);

    public abstract int encodeChars(CharSequence text, byte[] bytes, int index, int limit);

    public abstract String decodeBytes(byte[] bytes, int index, int size) throws CodecException;

}
