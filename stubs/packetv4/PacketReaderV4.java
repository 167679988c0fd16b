// Stand-in for the Zebra Link-OS SDK's version 4 discovery packet reader, for the library piece app/util/Utils; no job reaches it.
package packetv4;

public final class PacketReaderV4 {
    public final byte[] data;

    public PacketReaderV4(byte[] packet) {
        this.data = packet;
    }

    // The packet's bytes; decoding its fields is the SDK's work.
    public byte[] parse() {
        return data.clone();
    }
}
