// Stand-in for the Zebra Link-OS SDK's connection error (zebra.ConnectionException), which is not served by Maven.
package zebra;

/**
 * Thrown when the connection to a printer cannot be opened, written or closed.
 */
public class ConnectionException extends Exception {

    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
