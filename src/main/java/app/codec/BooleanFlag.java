package app.codec;

/**
 * A single boolean flag.
 */
public interface BooleanFlag {
  /**
   * Implementations return the flag's current value.
   */
  boolean value();
}
