package app.codec;

/**
 * Base class for strategies that merge and freeze list fields of messages.
 */
public abstract class MergeStrategy {
  /**
   * offset picks the list field inside message; DEFAULT and LITE are shared single instances.
   */
  public static final MergeStrategy DEFAULT = new DefaultMergeStrategy();
  public static final MergeStrategy LITE = new LiteMergeStrategy();

  public abstract void makeImmutable(Object message, long offset);

  public abstract <L> void mergeField(Object message, Object other, long offset);
}
