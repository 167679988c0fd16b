// Stand-in for the Zebra Link-OS SDK's discovery request (discovery.DiscoveryRequest), which is not served by Maven.
package discovery;

/**
 * What a discovery reports to.
 */
public interface DiscoveryRequest {
    DiscoveryHandler getCallback();

    void setCallback(DiscoveryHandler callback);
}
