/*
 * Holds the app's custom permission names as string constants, each prefixed with the app package,
 * so code can pass them to permission APIs without repeating the literal values.
 */
package com.melnoto.palmtourism;

public final class Manifest {
  /**
   * Kept in a nested class so callers refer to each name as Manifest.permission.NAME.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.melnoto.palmtourism.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.melnoto.palmtourism.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.melnoto.palmtourism.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.melnoto.palmtourism.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.melnoto.palmtourism.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.melnoto.palmtourism.permission.PUSH_WRITE_PROVIDER";
  }
}
