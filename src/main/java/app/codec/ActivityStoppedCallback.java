package app.codec;

import android.app.Activity;

import wrapper.ObjectHolder;

public final class ActivityStoppedCallback extends ConsolidationPresenter.Task {

  public final Activity activity;

  public final ConsolidationPresenter.LifecycleCallbacks callbacks;

  public ActivityStoppedCallback(ConsolidationPresenter.LifecycleCallbacks callbacks, Activity activity) {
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
