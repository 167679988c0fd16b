/*
 * MessageLayout built from a default instance, an info string and an object table. The constructor
 * decodes a flags integer from the start of the string.
 */
package app.codec;

public final class RawMessageInfo implements MessageLayout {
  public final ProtoMessage defaultInstance;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public RawMessageInfo(
      ProtoMessage defaultInstance,
      String info,
      Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;

    // Decode the flags.
    // We use 13 bits before moving on to the next char in the string.
    int position = 0;
    // A first char below 0xD800 is the whole value. Otherwise each char at or above 0xD800 adds
    // its low 13 bits, and the first smaller char ends the value: 0xD801 then 0x0002 gives 0x1801
    // | (2 << 13) = 0x5801. info must not be empty, or charAt throws.
    int current = info.charAt(position++);
    if (current < 0xD800) {
      this.flags = current;
    } else {
      int result = current & 0x1FFF;
      int shift = 13;
      while ((current = info.charAt(position++)) >= 0xD800) {
        result |= (current & 0x1FFF) << shift;
        shift += 13;
      }
      this.flags = result | (current << shift);
    }
  }

  @Override
  public boolean isProto2() {
    return (flags & 0x1) == 0x1;
  }

  @Override
  public ProtoMessage getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public int getSyntax() {
    // Both this method and isProto2 read only bit 0 of flags.
    return (flags & 0x1) == 0x1
        ? 1 : 2;
  }
}
