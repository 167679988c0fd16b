// Stand-in for the Zebra Link-OS SDK's file utility (printer.FileSender), which is not served by Maven.
package printer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import zebra.ConnectionException;
import zebra.ZebraConnection;

/**
 * Sends a file's contents to the printer unchanged.
 */
public class FileSender {

    private final ZebraConnection connection;

    FileSender(ZebraConnection connection) {
        this.connection = connection;
    }

    public void send(String filePath) throws ConnectionException, PrinterException {
        byte[] contents;
        try {
            contents = Files.readAllBytes(Paths.get(filePath));
        } catch (IOException e) {
            throw new PrinterException("Could not read " + filePath, e);
        }
        connection.write(contents);
    }
}
