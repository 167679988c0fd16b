/*
 * Expands a compressed digit string to its long form: the sixth digit after the first picks how
 * the other five are split and where runs of zeros go. A trailing eighth character, if present, is
 * kept at the end.
 */
package app.codes;

public final class CodeFormatter extends BaseCodeFormatter {
    public static final int[][] table = {
        {0x38, 0x34, 0x32, 0x31, 0x2c, 0x26, 0x23, 0x2a, 0x29, 0x25},
        {0x07, 0x0b, 0x0d, 0x0e, 0x13, 0x19, 0x1c, 0x15, 0x16, 0x1a}
    };

    /** Expands a compressed code into its long form, padding the digits with zeros depending on the sixth digit. */
    public static String padCode(String code) {
        char[] block = new char[6];
        // Needs at least seven characters, or getChars throws StringIndexOutOfBoundsException;
        // block then holds the six characters after the first.
        code.getChars(1, 7, block, 0);

        StringBuilder builder = new StringBuilder(12);
        builder.append(code.charAt(0));
        // Each case yields 11 characters; e.g. "0123450" gives 0+12+0+0000+345 = "01200000345",
        // and "01234565" gives 0+12345+0000+6, then 5, = "012345000065".
        switch (block[5]) {
        default:
            builder.append(block, 0, 5);
            builder.append("0000");
            builder.append(block[5]);
            break;
        case '0':
        case '1':
        case '2':
            builder.append(block, 0, 2);
            builder.append(block[5]);
            builder.append("0000");
            builder.append(block, 2, 3);
            break;
        case '3':
            builder.append(block, 0, 3);
            builder.append("00000");
            builder.append(block, 3, 2);
            break;
        case '4':
            builder.append(block, 0, 4);
            builder.append("00000");
            builder.append(block[4]);
            break;
        }

        // The eighth character is appended only when present, so a seven-character input yields 11
        // characters and an eight-character one yields 12.
        if (code.length() >= 8) {
            builder.append(code.charAt(7));
        }
        return builder.toString();
    }
}
