// Stand-in for protobuf's InvalidProtocolBufferException, for the library pieces app/codec/LinearBarcodeEncoder and MessageSchema; no job reaches them.
package app.codec;

import java.io.IOException;

public class CodecException extends IOException {
}
