/*
 * Data-binding variable ids; setVariable and convertBrIdToString match on these numbers.
 */
package melnoto.ui.module_special_offer;

public final class BR {
  public static final int _all = 0;
  public static final int presenter = 2;
  public static final int data = 3;
  public static final int vm = 4;
}
