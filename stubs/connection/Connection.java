// Stand-in for the Zebra Link-OS SDK's Connection, for the library piece app/util/Utils; no job reaches it.
package connection;

public interface Connection {
    boolean isOpen();

    void write(byte[] data, int offset, int length) throws ConnectionException;
}
