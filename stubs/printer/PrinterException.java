// Stand-in for the Zebra Link-OS SDK's printer error (printer.PrinterException), which is not served by Maven.
package printer;

/**
 * Thrown when the printer cannot carry out a request.
 */
public class PrinterException extends Exception {

    public PrinterException(String message, Throwable cause) {
        super(message, cause);
    }
}
