// Stand-in for protobuf's FieldSet.FieldDescriptorLite, for the library piece app/codec/ExtensionSchema; no job reaches it.
package app.codec;

public interface ExtensionDescriptor<T extends ExtensionDescriptor<T>> {
}
