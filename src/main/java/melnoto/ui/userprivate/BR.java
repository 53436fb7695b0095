/*
 * Variable ids that setVariable and convertBrIdToString match on.
 */
package melnoto.ui.userprivate;

public final class BR {
  public static final int _all = 0;
  public static final int presenter = 2;
  public static final int vm = 4;
  public static final int title = 5;
}
