// Stand-in for protobuf's FieldSet, for the library piece app/codec/ExtensionSchema; no job reaches it.
package app.codec;

public abstract class ExtensionFieldSet<T extends ExtensionDescriptor<T>> {
}
