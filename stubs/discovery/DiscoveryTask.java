// Stand-in for the Zebra Link-OS SDK's network discoverer (discovery.DiscoveryTask), which is not served by Maven.
package discovery;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import model.DiscoveryException;
import model.Printer;

/**
 * Looks for printers at the addresses named by the system property zebra.discovery.addresses
 * (comma-separated, default 127.0.0.1) on the port zebra.discovery.port (default 6101). Each
 * address that accepts a TCP connection is reported as a printer. Nothing is broadcast and no
 * range is scanned.
 */
public class DiscoveryTask implements Runnable {

    public static final String ADDRESSES_PROPERTY = "zebra.discovery.addresses";
    public static final String PORT_PROPERTY = "zebra.discovery.port";
    private static final int CONNECT_TIMEOUT_MS = 500;

    private final DiscoveryRequest request;
    private final List<String> addresses = new ArrayList<>();
    private final int port;

    public DiscoveryTask(DiscoveryRequest request) throws DiscoveryException {
        this.request = request;
        for (String address : System.getProperty(ADDRESSES_PROPERTY, "127.0.0.1").split(",")) {
            if (!address.trim().isEmpty()) {
                addresses.add(address.trim());
            }
        }
        String portText = System.getProperty(PORT_PROPERTY, "6101");
        try {
            port = Integer.parseInt(portText.trim());
        } catch (NumberFormatException e) {
            throw new DiscoveryException("Invalid discovery port: " + portText);
        }
    }

    @Override
    public void run() {
        DiscoveryHandler callback = request.getCallback();
        for (String address : addresses) {
            InetAddress inetAddress;
            try {
                inetAddress = InetAddress.getByName(address);
            } catch (IOException e) {
                callback.discoveryError("Unknown address: " + address);
                return;
            }
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(inetAddress, port), CONNECT_TIMEOUT_MS);
            } catch (IOException e) {
                // nothing listens there
                continue;
            }
            callback.foundPrinter(new Printer(address, inetAddress.getHostAddress(), port));
        }
        callback.discoveryFinished();
    }
}
