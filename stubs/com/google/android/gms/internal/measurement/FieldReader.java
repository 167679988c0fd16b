// Stand-in for protobuf's Reader, for the library piece app/codec/ExtensionSchema; no job reaches it.
package com.google.android.gms.internal.measurement;

public interface FieldReader {
}
