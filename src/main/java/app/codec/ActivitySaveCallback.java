package app.codec;

import android.app.Activity;

import wrapper.ObjectHolder;

public final class ActivitySaveCallback extends ConsolidationPresenter.Task {

  public final Activity activity;
  public final BundleReceiver receiver;

  public final ConsolidationPresenter.LifecycleCallbacks callbacks;

  public ActivitySaveCallback(ConsolidationPresenter.LifecycleCallbacks callbacks, Activity activity, BundleReceiver receiver) {
    callbacks.outer.super(true);
    this.callbacks = callbacks;
    this.activity = activity;
    this.receiver = receiver;
  }

  @Override
  public final void execute() {
    MeasurementCallbacks service = this.callbacks.outer.service;
    service.onActivitySaveInstanceState(new ObjectHolder<>(this.activity), this.receiver, this.timestamp);
  }
}
