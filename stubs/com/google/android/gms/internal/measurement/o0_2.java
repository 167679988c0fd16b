// Stand-in for a synthetic constructor-access marker of protobuf (X$1), for the library pieces app/codec/MergeStrategy, UnsafeMergeStrategy and DefaultMergeStrategy; callers pass null; no job reaches them.
package com.google.android.gms.internal.measurement;

public final class o0_2 {
    private o0_2() {
    }
}
