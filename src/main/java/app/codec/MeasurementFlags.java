package app.codec;

/**
 * Set of measurement flags.
 */
public interface MeasurementFlags {
  boolean primaryFlag();

  boolean secondaryFlag();

  boolean tertiaryFlag();

  /**
   * This is the only flag returned as a long instead of a boolean.
   */
  long limit();

  boolean isEnabled();
}
