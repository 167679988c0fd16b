// Stand-in for the Zebra Link-OS SDK's discovery packet exception, for the library piece app/util/Utils; no job reaches it.
package errors;

public class DiscoveryPacketException extends Exception {
    public DiscoveryPacketException(String message) {
        super(message);
    }
}
