/*
 * Holds the binding id constants, here only the `_all` id 0.
 */
package com.brasator.attendance;

public class BR {
  public static final int _all = 0;
}
