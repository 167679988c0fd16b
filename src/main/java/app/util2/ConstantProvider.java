/*
 * Stateless Binding exposed as one shared INSTANCE.
 */
package app.util2;

import app.inject.Binding;

public final class ConstantProvider implements Binding {

    public static final ConstantProvider INSTANCE = new ConstantProvider();
}
