// Stand-in for protobuf's LazyField, for the library piece app/codec/LazyFieldEntry; no job reaches it.
package app.codec;

public class LazyField extends LazyFieldBase {
    public static int state;
}
