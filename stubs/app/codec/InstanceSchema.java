// Stand-in for protobuf's NewInstanceSchema, for the library piece app/codec/SchemaLoader; no job reaches it.
package app.codec;

public interface InstanceSchema {
}
