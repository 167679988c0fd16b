/*
 * Abstract FlagsView base whose FLAGS is always 0 and whose HolderBase receives null.
 */
package app.codec;

public abstract class BaseFlagsHolder extends HolderBase implements FlagsView {

  public static final int FLAGS;
  static {
    FLAGS = 0;
  }

  protected BaseFlagsHolder() {
    super(null);
  }
}
