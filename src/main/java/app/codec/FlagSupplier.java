package app.codec;

/**
 * Set of measurement flags.
 */
public interface FlagSupplier {
  boolean primaryFlag();

  boolean secondaryFlag();

  boolean tertiaryFlag();

  long limit();

  boolean isEnabled();
}
