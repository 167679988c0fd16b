// Stand-in for the Zebra Link-OS SDK's discovery error (model.DiscoveryException), which is not served by Maven.
package model;

/**
 * Thrown when a discovery cannot be set up.
 */
public class DiscoveryException extends Exception {

    public DiscoveryException(String message) {
        super(message);
    }
}
