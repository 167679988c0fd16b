// Stand-in for the measurement SDK's internal client (its tasks and lifecycle callbacks), for the library pieces app/codec/Activity*Callback; no job reaches them.
package app.codec;

public class MeasurementLifecycleClient {
    public MeasurementCallbacks service;

    /** A call to the service, stamped with the time it was made. */
    public abstract class Task {
        public final long timestamp = System.currentTimeMillis();

        // The flag's meaning lies in the client; nothing here reads it.
        public Task(boolean flag) {
        }

        public abstract void execute();
    }

    /** The client's activity lifecycle callbacks. */
    public static final class LifecycleCallbacks {
        public MeasurementLifecycleClient outer;
    }
}
