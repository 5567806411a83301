/*
 * Empty class with only a public no-argument constructor.
 */
package com.brasator.attendance;

public class DataBindingInfo {

  public DataBindingInfo() {
  }
}
