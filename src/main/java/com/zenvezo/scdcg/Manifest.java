/*
 * Declares one custom permission name as a string constant in a nested class.
 */
package com.zenvezo.scdcg;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.zenvezo.wodgg.openadsdk.permission.TT_PANGOLIN";
  }
}
