// Stand-in for protobuf's UnsafeUtil (q1_2.r = getObject, q1_2.f = putObject), for the library pieces app/codec/UnsafeMergeStrategy and DefaultMergeStrategy; no job reaches them.
package com.google.android.gms.internal.measurement;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class q1_2 {
    private static final Unsafe UNSAFE = unsafe();

    private static Unsafe unsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object r(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    public static void f(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
