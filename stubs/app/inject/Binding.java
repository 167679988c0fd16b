// Stand-in for the binding interface that the library piece app/util2/ConstantProvider implements (its origin is unsure); no job reaches it.
package app.inject;

public interface Binding {
}
