// Stand-in for the measurement SDK's internal client (its pending calls and event listeners), for the library piece app/codec/ListenerRegistration; no job reaches it.
package app.codec;

public class MeasurementClient {
    public MeasurementCallbacks service;

    /** A call to the service, run once the service is there. */
    public abstract class PendingCall {
        // The flag's meaning lies in the client; nothing here reads it.
        public PendingCall(boolean flag) {
        }

        public abstract void execute();
    }

    /** An event listener as the service sees it. */
    public abstract static class EventListenerWrapper {
    }
}
