// Stand-in for protobuf's ArrayDecoders.Registers, for the library piece app/codec/MessageSchema; no job reaches it.
package app.codec;

public abstract class DecodeState {
}
