/*
 * FieldWriter adapter that turns typed field writes into CodedOutput calls. The constructor links
 * the CodedOutput back to this wrapper, and writeGroupField relies on that link so nested fields
 * go through the same adapter.
 */
package app.codec;

/**
 * Writes message fields through a wrapped {@link CodedOutput}.
 */
public final class ProtoWriter implements FieldWriter {

  public final CodedOutput writer;

  /** Create a new instance that wraps the provided {@link CodedOutput}. */
  public ProtoWriter(CodedOutput writer) {
    this.writer = writer;
    writer.wrapper = this;
  }

   public final void writeDouble(int fieldNumber, double value) throws CodedOutput.WriteException {
     // Raw bits keep NaN payloads unchanged, unlike doubleToLongBits.
     writer.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
  }

   public final void writeFloat(int fieldNumber, float value) throws CodedOutput.WriteException {
     writer.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
  }

   public final void writeSInt32(int fieldNumber, int value) {
    // ZigZag maps signed values to unsigned so small magnitudes stay short: 0 becomes 0, -1
    // becomes 1, 1 becomes 2 and -2 becomes 3.
    writer.writeUInt32(fieldNumber, CodedOutput.encodeZigZag32(value));
  }

   public final void writeInt64(int fieldNumber, long value) throws CodedOutput.WriteException {
    // int64 takes the unsigned varint path, so a negative value is written as its 64-bit
    // two's-complement pattern.
    writer.writeUInt64(fieldNumber, value);
  }

  public final void writeMessageOrString(int fieldNumber, Object value) throws CodedOutput.WriteException {
    // ByteSequence values are written as bytes. Anything else must be a ProtoMessage, or the cast
    // throws ClassCastException.
    if (value instanceof ByteSequence) {
      writer.writeBytes(fieldNumber, (ByteSequence) value);
    } else {
      writer.writeMessage(fieldNumber, (ProtoMessage) value);
    }
  }

  public final void writeGroup(int fieldNumber, Object value, MessageSchema schema)
          throws CodedOutput.WriteException {
    writer.writeMessageWithSchema(fieldNumber, (ProtoMessage) value, schema);
  }

  /**
   * Writes a group field, including both start and end tags.
   */
   public final void writeGroupField(
      int fieldNumber, Object value, MessageSchema schema) throws CodedOutput.WriteException {
    final ProtoMessage message = (ProtoMessage) value;
    // Wire types 3 and 4 are the protobuf start-group and end-group tags that bracket the group's
    // fields.
    writer.writeTag(fieldNumber, 3);
    schema.writeTo(message, writer.wrapper);
    writer.writeTag(fieldNumber, 4);
  }
}
