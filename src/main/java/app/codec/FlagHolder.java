package app.codec;

/**
 * Supplies a single boolean flag.
 */
public interface FlagHolder {

  /**
   * Implementations report whether the flag is currently on.
   */
  boolean isActive();
}
