/*
 * Contract for a feature flag that reports primary enablement, secondary enablement and whether it
 * is supported.
 */
package app.codec;

public interface FlagProvider {
    boolean isEnabled();

    boolean isSecondaryEnabled();

    boolean isSupported();
}
