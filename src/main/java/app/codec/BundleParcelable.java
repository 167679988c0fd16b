/*
 * Immutable event record that writes itself to a Parcel as numbered fields: two timestamps, a
 * boolean, three strings and an extras Bundle.
 */
package app.codec;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcelable.BaseSafeParcelable;
import parcelwriter.ParcelWriter;

/**
 * Parcelable event data with timestamps, a flag, strings and an extras bundle.
 */
public final class BundleParcelable extends BaseSafeParcelable {

  public static final Parcelable.Creator<BundleParcelable> CREATOR = new BundleParcelableCreator();

  public final String name;

  public final boolean enabled;

  public final String origin;

  public final String value;

  public final long timestamp;

  public final Bundle extras;

  public final long previousTimestamp;

  public BundleParcelable(
          long timestamp, long previousTimestamp, boolean enabled, String name, String origin,
          String value, Bundle extras) {
    this.timestamp = timestamp;
    this.name = name;
    this.origin = origin;
    this.value = value;
    this.extras = extras;
    this.previousTimestamp = previousTimestamp;
    this.enabled = enabled;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The start position returned here is handed to finishObjectHeader after the last field, so
    // every field write has to stay between those two calls.
    int headerStart = ParcelWriter.beginObjectHeader(out, 20293);
    // Fields are written in id order 1 to 7, not constructor order. Each header's size matches the
    // bytes that follow it: 8 for a long and 4 for the int.
    ParcelWriter.writeHeader(out, 1, 8);
    out.writeLong(timestamp);
    ParcelWriter.writeHeader(out, 2, 8);
    out.writeLong(previousTimestamp);
    ParcelWriter.writeHeader(out, 3, 4);
    // The boolean is stored as an int, 1 for true and 0 for false.
    out.writeInt(enabled ? 1 : 0);
    ParcelWriter.writeString(out, 4, name, false);
    ParcelWriter.writeString(out, 5, origin, false);
    ParcelWriter.writeString(out, 6, value, false);
    ParcelWriter.writeBundle(out, 7, extras, false);
    ParcelWriter.finishObjectHeader(out, headerStart);
  }
}
