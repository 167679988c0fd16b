package app.codec;

/**
 * Base class for strategies that merge and freeze list fields of messages.
 */
public abstract class MergeStrategy {
  public static final MergeStrategy UNSAFE = new DefaultMergeStrategy();
  public static final MergeStrategy LITE = new UnsafeMergeStrategy();

  public abstract void makeImmutable(Object messageInfo, long offset);

  public abstract <L> void mergeField(Object messageInfo, Object extensionsInfo, long offset);
}
