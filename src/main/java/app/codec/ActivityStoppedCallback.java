/*
 * Queued task that reports an activity stop to the lifecycle client's measurement service with the
 * wrapped activity and the task's timestamp.
 */
package app.codec;

import android.app.Activity;

import wrapper.ObjectHolder;

public final class ActivityStoppedCallback extends MeasurementLifecycleClient.Task {

  public final Activity activity;

  public final MeasurementLifecycleClient.LifecycleCallbacks callbacks;

  public ActivityStoppedCallback(MeasurementLifecycleClient.LifecycleCallbacks callbacks, Activity activity) {
    // Task is an inner class of the client, so it is constructed against the client these
    // callbacks belong to.
    callbacks.outer.super(true);
    this.callbacks = callbacks;
    this.activity = activity;
  }

  @Override
  public final void execute() {
    MeasurementCallbacks service = this.callbacks.outer.service;
    service.onActivityStopped(new ObjectHolder<>(this.activity), this.timestamp);
  }
}
