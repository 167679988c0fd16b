package app.codec;

import android.os.IBinder;

import binder.BaseBinderProxy;

/**
 * Proxy implementation of the remote string provider IInterface.
 */
public final class StringProviderProxy extends BaseBinderProxy
    implements StringProvider {
  public StringProviderProxy(IBinder iBinder) {
    // Binds the interface descriptor; this proxy declares no calls of its own.
    super(iBinder, "com.google.android.gms.measurement.api.internal.IStringProvider", 1);
  }
}
