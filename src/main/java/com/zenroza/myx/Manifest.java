/*
 * Holds one permission name as a string constant, grouped under permission.
 */
package com.zenroza.myx;

public final class Manifest {

  public Manifest() {
  }

  public static final class permission {
    public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
  }
}
