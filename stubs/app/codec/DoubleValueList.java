// Stand-in for protobuf's Internal.DoubleList, for the library piece app/codec/DoubleArrayList; no job reaches it.
package app.codec;

public interface DoubleValueList {
}
