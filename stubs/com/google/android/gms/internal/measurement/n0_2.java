// Stand-in for a synthetic constructor-access marker of protobuf (X$1), for the library piece app/codec/LazyFieldEntry; callers pass null; no job reaches it.
package com.google.android.gms.internal.measurement;

public final class n0_2 {
    private n0_2() {
    }
}
