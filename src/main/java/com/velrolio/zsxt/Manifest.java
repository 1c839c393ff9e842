/*
 * Holds the app's custom permission names as string constants for code that checks them.
 */
package com.velrolio.zsxt;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.velrolio.zsxt.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.velrolio.zsxt.permission.MIPUSH_RECEIVE";
  }
}
