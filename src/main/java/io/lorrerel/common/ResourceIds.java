package io.lorrerel.common;

public final class ResourceIds {
  public static final int RESOURCE_ID;

  static {
    // Assigned in a static block, so other classes read it at run time instead of inlining it.
    RESOURCE_ID = 0x7f01001a;
  }
}
