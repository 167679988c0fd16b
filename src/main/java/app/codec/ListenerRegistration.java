/*
 * A pending call tied to a MeasurementClient that, when executed, registers the wrapped event
 * listener with that client's service.
 */
package app.codec;

public final class ListenerRegistration extends MeasurementClient.PendingCall {
    public final MeasurementClient client;
    public final MeasurementClient.EventListenerWrapper listener;

    public ListenerRegistration(MeasurementClient client, MeasurementClient.EventListenerWrapper listener) {
        // PendingCall is an inner class of MeasurementClient, so it is constructed on the given
        // client.
        client.super(true);
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        this.client.service.registerOnMeasurementEventListener(this.listener);
    }
}
