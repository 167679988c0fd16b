// Stand-in for protobuf's CodedOutputStream, for the library pieces app/codec/MessageSchema and ProtoWriter; no job reaches them.
package app.codec;

import java.io.IOException;

public abstract class CodedOutput {
    public ProtoWriter wrapper;

    public static int encodeZigZag32(int n) {
        return (n << 1) ^ (n >> 31);
    }

    public static long encodeZigZag64(long n) {
        return (n << 1) ^ (n >> 63);
    }

    public abstract void writeTag(int fieldNumber, int wireType) throws WriteException;

    /**
     * Unlike protobuf's CodedOutputStream, whose writeUInt32 declares IOException, this stub's
     * declares no checked exception.
     */
    public abstract void writeUInt32(int fieldNumber, int value);

    public abstract void writeUInt64(int fieldNumber, long value) throws WriteException;

    public abstract void writeFixed32(int fieldNumber, int value) throws WriteException;

    public abstract void writeFixed64(int fieldNumber, long value) throws WriteException;

    public abstract void writeBytes(int fieldNumber, ByteSequence value) throws WriteException;

    public abstract void writeMessage(int fieldNumber, ProtoMessage value) throws WriteException;

    public abstract void writeMessageWithSchema(int fieldNumber, ProtoMessage value, MessageSchema schema)
            throws WriteException;

    /** The output has no room left. */
    public static class WriteException extends IOException {
    }
}
