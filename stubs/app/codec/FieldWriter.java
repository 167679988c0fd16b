// Stand-in for protobuf's Writer, for the library pieces app/codec/ExtensionSchema, MessageSchema and ProtoWriter; no job reaches them.
package app.codec;

public interface FieldWriter {
}
