// Stand-in for the Zebra Link-OS SDK's printer (printer.ZebraPrinter), which is not served by Maven.
package printer;

import zebra.ZebraConnection;

/**
 * A printer reached through a connection.
 */
public class ZebraPrinter {

    private final ZebraConnection connection;

    ZebraPrinter(ZebraConnection connection) {
        this.connection = connection;
    }

    public FileSender getFileSender() {
        return new FileSender(connection);
    }
}
