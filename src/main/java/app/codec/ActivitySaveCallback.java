/*
 * Queued task that forwards an activity's save-instance-state event to the measurement service of
 * the client owning the callbacks, together with the receiver for the resulting bundle and the
 * task's timestamp.
 */
package app.codec;

import android.app.Activity;

import wrapper.ObjectHolder;

public final class ActivitySaveCallback extends MeasurementLifecycleClient.Task {

  public final Activity activity;
  public final BundleReceiver receiver;

  public final MeasurementLifecycleClient.LifecycleCallbacks callbacks;

  public ActivitySaveCallback(MeasurementLifecycleClient.LifecycleCallbacks callbacks, Activity activity, BundleReceiver receiver) {
    callbacks.outer.super(true);
    this.callbacks = callbacks;
    this.activity = activity;
    this.receiver = receiver;
  }

  @Override
  public final void execute() {
    // The service is read from the client when the task runs, not when it is created.
    MeasurementCallbacks service = this.callbacks.outer.service;
    service.onActivitySaveInstanceState(new ObjectHolder<>(this.activity), this.receiver, this.timestamp);
  }
}
