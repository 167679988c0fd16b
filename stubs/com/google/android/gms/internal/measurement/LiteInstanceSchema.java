// Stand-in for protobuf's NewInstanceSchemaLite, for the library piece app/codec/SchemaLoader; no job reaches it.
package com.google.android.gms.internal.measurement;

import app.codec.InstanceSchema;

public final class LiteInstanceSchema implements InstanceSchema {
}
