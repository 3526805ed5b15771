/*
 * A read-only List of ByteStrings backed by an array, with an int trie stored beside it. get and
 * getSize read the array directly. The search methods turn away non-ByteString arguments before
 * reaching the inherited lookup.
 */
package stream;

import java.util.RandomAccess;

import okio.ByteString;

public final class Options extends kotlin.collections.c implements RandomAccess {
  public static final OptionsCompanion Companion = new OptionsCompanion(0);
  public final ByteString[] byteStrings;
  /**
   * Stored as given alongside the array; nothing in this class reads or checks it.
   */
  public final int[] trie;

  public Options(ByteString[] byteStrings, int[] trie) {

    this.byteStrings = byteStrings;
    this.trie = trie;
  }

  /**
   * Any argument that is not a ByteString, null included, gives false or -1 here without reaching
   * the superclass.
   */
  @Override
  public final boolean contains(Object obj) {
      if (!(obj instanceof ByteString)) {
          return false;
      }
      return super.contains((ByteString) obj);
  }

  @Override
  public final Object get(int index) {
    // An index outside the array throws ArrayIndexOutOfBoundsException from the array access.
    return this.byteStrings[index];
  }

  @Override
  public final int getSize() {
    return byteStrings.length;
  }

  @Override
  public final int indexOf(Object obj) {
      if (!(obj instanceof ByteString)) {
          return -1;
      }
      return super.indexOf((ByteString) obj);
  }

  @Override
  public final int lastIndexOf(Object obj) {
      if (!(obj instanceof ByteString)) {
          return -1;
      }
      return super.lastIndexOf((ByteString) obj);
  }
}
