// Stand-in for the Zebra Link-OS SDK's discovered printer (model.Printer), which is not served by Maven.
package model;

/**
 * A printer found by discovery: the name it was looked up by, its address and port.
 */
public class Printer {

    private final String name;
    private final String address;
    private final int port;

    public Printer(String name, String address, int port) {
        this.name = name;
        this.address = address;
        this.port = port;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return name + " (" + address + ":" + port + ")";
    }
}
