package app.codec;

import java.util.Map;

/**
 * T is self-bounded, so one schema works with a single descriptor type throughout.
 */
public abstract class ExtensionSchema<T extends ExtensionDescriptor<T>> {
  /** Returns true if the given message type supports extensions. */
  public abstract boolean hasExtensions(ProtoMessage prototype);

  /** Extract the message extensions from the given message object. */
  public abstract ExtensionFieldSet<T> getExtensions(Object message);

  /** Extract the message extensions from the given message object. */
  public abstract ExtensionFieldSet<T> getMutableExtensions(Object message);

  /**
   * Takes the message object itself, as getExtensions and getMutableExtensions do.
   */
  public abstract void makeImmutable(Object message);

  /** Parse an extension from the input and returns the value. */
  public abstract Object parseExtension(
      com.google.android.gms.internal.measurement.FieldReader reader, ProtoMessage extensionDefaultInstance, int number);

  /** Serialize the extension to the output. */
  public abstract void serializeExtension(FieldWriter writer, Map.Entry<?, ?> extension);

  /** Returns the number of bytes needed to encode the extension. */
  public abstract int getSerializedSize(Map.Entry<?, ?> extension);
}
