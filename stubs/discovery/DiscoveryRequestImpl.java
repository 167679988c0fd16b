// Stand-in for the Zebra Link-OS SDK's discovery request (discovery.DiscoveryRequestImpl), which is not served by Maven.
package discovery;

/**
 * A discovery request holding its callback.
 */
public class DiscoveryRequestImpl implements DiscoveryRequest {

    private DiscoveryHandler callback;

    @Override
    public DiscoveryHandler getCallback() {
        return callback;
    }

    @Override
    public void setCallback(DiscoveryHandler callback) {
        this.callback = callback;
    }
}
