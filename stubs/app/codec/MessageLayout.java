// Stand-in for protobuf's MessageInfo, for the library piece app/codec/RawMessageInfo; no job reaches it.
package app.codec;

public interface MessageLayout {
    boolean isProto2();

    ProtoMessage getDefaultInstance();

    int getSyntax();
}
