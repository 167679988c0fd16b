/*
 * Client-side binder proxy for a remote event handler. onEvent marshals an event and sends it
 * without reading a reply, and getVersion makes a call that reads back one int.
 */
package app.codec;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import binder.BaseBinderProxy;

/**
 * Proxy implementation of the remote event handler IInterface.
 */
public final class EventHandlerProxy extends BaseBinderProxy implements EventHandler {
  public EventHandlerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 1);
  }

  @Override
  public final void onEvent(String origin, String name, Bundle bundle, long time) {
    // The write order is origin, name, bundle, then time, and it must match the order in which the
    // receiving side reads the fields.
    Parcel parcel = newParcel();
    parcel.writeString(origin);
    parcel.writeString(name);
    ParcelHelper.writeParcelable(parcel, bundle);
    parcel.writeLong(time);
    transactNoResult(1, parcel);
  }

  @Override
  public final int getVersion() {
    // The reply is recycled once its int is read, returning the Parcel to the pool.
    Parcel reply = transactForResult(2, newParcel());
    int version = reply.readInt();
    reply.recycle();
    return version;
  }
}
