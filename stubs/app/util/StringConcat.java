// Stand-in for an R8 outline (string concatenation), for the library piece app/util/Utils; no job reaches it.
package app.util;

public final class StringConcat {
    public static String concat(String first, String second) {
        return first + second;
    }
}
