package app.codec;

/**
 * Generic interface for long flags.
 */
public interface LongFlag {

  /**
   * Returns the value of the flag.
   */
  long getValue();
}
