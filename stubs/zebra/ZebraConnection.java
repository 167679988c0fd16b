// Stand-in for the Zebra Link-OS SDK's TCP connection (zebra.ZebraConnection), which is not served by Maven.
package zebra;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A raw TCP connection to a network printer at address:port.
 */
public class ZebraConnection {

    private static final int CONNECT_TIMEOUT_MS = 5000;

    private final String address;
    private final int port;
    private Socket socket;

    public ZebraConnection(String address, int port) {
        this.address = address;
        this.port = port;
    }

    public void open() throws ConnectionException {
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(address, port), CONNECT_TIMEOUT_MS);
        } catch (IOException e) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
            throw new ConnectionException("Could not connect to " + address + ":" + port, e);
        }
        socket = s;
    }

    public boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    /** Writes all of data to the printer. */
    public void write(byte[] data) throws ConnectionException {
        if (!isConnected()) {
            throw new ConnectionException("Connection is not open");
        }
        try {
            OutputStream out = socket.getOutputStream();
            out.write(data);
            out.flush();
        } catch (IOException e) {
            throw new ConnectionException("Could not write to " + address + ":" + port, e);
        }
    }

    public void close() throws ConnectionException {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
            throw new ConnectionException("Could not close the connection", e);
        } finally {
            socket = null;
        }
    }
}
