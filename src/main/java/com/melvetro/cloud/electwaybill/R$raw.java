package com.melvetro.cloud.electwaybill;

public final class R$raw {
  /**
   * The only raw entry: type byte 0x0e and index 0, giving 0x7f0e0000.
   */
  public static final int beep = 0x7f0e0000;
}
