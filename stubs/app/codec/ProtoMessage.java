// Stand-in for protobuf's MessageLite, for the library pieces in app/codec; no job reaches them.
package app.codec;

public interface ProtoMessage {
}
