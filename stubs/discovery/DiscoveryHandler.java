// Stand-in for the Zebra Link-OS SDK's discovery handler (discovery.DiscoveryHandler), which is not served by Maven.
package discovery;

import model.Printer;

/**
 * Receives the printers a discovery finds, then its end or its error.
 */
public interface DiscoveryHandler {
    void foundPrinter(Printer printer);

    void discoveryFinished();

    void discoveryError(String message);
}
