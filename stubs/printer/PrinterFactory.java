// Stand-in for the Zebra Link-OS SDK's printer factory (printer.PrinterFactory), which is not served by Maven.
package printer;

import zebra.ConnectionException;
import zebra.ZebraConnection;

/**
 * Makes a printer on an open connection.
 */
public class PrinterFactory {

    private PrinterFactory() {
    }

    public static ZebraPrinter getInstance(ZebraConnection connection) throws ConnectionException {
        if (!connection.isConnected()) {
            throw new ConnectionException("Connection is not open");
        }
        return new ZebraPrinter(connection);
    }
}
