// Stand-in for an R8 outline (a StringBuilder's capacity), for the library piece app/util/Utils; no job reaches it.
package app.util;

public final class StringSizes {
    public static int lengthPlus(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }
}
