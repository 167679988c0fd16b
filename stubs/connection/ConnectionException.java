// Stand-in for the Zebra Link-OS SDK's ConnectionException, for the library piece app/util/Utils; no job reaches it.
package connection;

public class ConnectionException extends Exception {
    public ConnectionException(String message) {
        super(message);
    }
}
