// Stand-in for the Zebra Link-OS SDK's discovery packet, for the library piece app/util/Utils; no job reaches it.
package discovery;

public final class DiscoveryPacket {
    public final byte[] data;

    public DiscoveryPacket(byte[] data) {
        this.data = data;
    }
}
