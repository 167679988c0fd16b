// Stand-in for the Zebra Link-OS SDK's printer status error (status.PrinterStatusException), which is not served by Maven.
package status;

/**
 * Thrown when the printer's status cannot be read. No call of this stand-in reads the status.
 */
public class PrinterStatusException extends Exception {

    public PrinterStatusException(String message) {
        super(message);
    }
}
