// Stand-in for the measurement SDK's service interface, for the library pieces app/codec/Activity*Callback and ListenerRegistration; no job reaches them.
package app.codec;

import wrapper.ObjectHolder;

public interface MeasurementCallbacks {
    void onActivityResumed(ObjectHolder<?> activity, long timestamp);

    void onActivitySaveInstanceState(ObjectHolder<?> activity, BundleReceiver receiver, long timestamp);

    void onActivityStopped(ObjectHolder<?> activity, long timestamp);

    void registerOnMeasurementEventListener(MeasurementClient.EventListenerWrapper listener);
}
