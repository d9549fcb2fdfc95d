package com.melvetro.cloud.electwaybill;

public final class R$xml {
  /**
   * Type byte 0x12 marks these XML resources; indices 0 to 2 follow name order.
   */
  public static final int image_picker = 0x7f120000;
  public static final int network_security_config = 0x7f120001;
  public static final int update_apk_paths = 0x7f120002;
}
