/*
 * Holds two instance schemas: a lite one that is always built, and a full-runtime one that is
 * loaded by reflection.
 */
package app.codec;

public final class SchemaLoader {
    public static final InstanceSchema fullSchema = loadSchemaForFullRuntime();
    public static final InstanceSchema liteSchema = new com.google.android.gms.internal.measurement.LiteInstanceSchema();

    private static InstanceSchema loadSchemaForFullRuntime() {
        try {
            return (InstanceSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            // Any reflective failure, such as the class being absent, leaves fullSchema null, so
            // callers must check it.
            return null;
        }
    }
}
