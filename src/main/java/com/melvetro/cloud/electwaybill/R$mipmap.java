package com.melvetro.cloud.electwaybill;

/**
 * Android resource IDs for mipmap images. Each value packs three fields. The top byte 0x7f marks
 * the app's own package, the next byte (0x0d here) is the resource type, and the low 16 bits are
 * the entry index. These are compile-time constants, so Java copies them into every class that
 * reads them.
 */
public final class R$mipmap {
  /**
   * Indices run densely from 0 in name order, so adding or removing one image shifts every later
   * ID. For example, inserting a name between back and bei would move bei from 0x7f0d0003 to
   * 0x7f0d0004. Never persist these numbers or carry them across builds; refer to images by
   * constant or by name.
   */
  public static final int asp_list_line = 0x7f0d0000;
  public static final int asp_pagewait = 0x7f0d0001;
  public static final int back = 0x7f0d0002;
  public static final int bei = 0x7f0d0003;
  public static final int bg = 0x7f0d0004;
  public static final int bg_edit = 0x7f0d0005;
  public static final int bj_fail_loading = 0x7f0d0006;
  public static final int bt_dynamic_del_focused = 0x7f0d0007;
  public static final int bt_dynamic_del_unfocused = 0x7f0d0008;
  public static final int car = 0x7f0d0009;
  public static final int cc_me_qrcode_card = 0x7f0d000a;
  public static final int cc_me_qrcode_leftdown_blue = 0x7f0d000b;
  public static final int cc_me_qrcode_leftup_blue = 0x7f0d000c;
  public static final int cc_me_qrcode_rightdown_blue = 0x7f0d000d;
  public static final int cc_me_qrcode_rightup_blue = 0x7f0d000e;
  public static final int cha = 0x7f0d000f;
  public static final int chat_profile_normal = 0x7f0d0010;
  public static final int chat_profile_pressed = 0x7f0d0011;
  public static final int check_no = 0x7f0d0012;
  public static final int cheng = 0x7f0d0013;
  public static final int chevronleft = 0x7f0d0014;
  public static final int chevronright = 0x7f0d0015;
  public static final int daiqueren = 0x7f0d0016;
  public static final int daizijian = 0x7f0d0017;
  public static final int dianhua = 0x7f0d0018;
  public static final int ding = 0x7f0d0019;
  public static final int edittext_multiline_focus = 0x7f0d001a;
  public static final int edittext_multiline_normal = 0x7f0d001b;
  public static final int gouxuan = 0x7f0d001c;
  public static final int gua = 0x7f0d001d;
  public static final int guan = 0x7f0d001e;
  public static final int guide = 0x7f0d001f;
  public static final int head_img = 0x7f0d0020;
  public static final int home_daiqueren = 0x7f0d0021;
  public static final int home_daizijian = 0x7f0d0022;
  public static final int home_daozhan = 0x7f0d0023;
  public static final int home_fache = 0x7f0d0024;
  public static final int home_icon = 0x7f0d0025;
  public static final int home_shouche = 0x7f0d0026;
  public static final int home_zijiantongguo = 0x7f0d0027;
  public static final int huo = 0x7f0d0028;
  public static final int ic_dialog_loading = 0x7f0d0029;
  public static final int ic_join_dialing_norm = 0x7f0d002a;
  public static final int ic_launcher = 0x7f0d002b;
  public static final int ic_launcher_round = 0x7f0d002c;
  public static final int ic_password_hidden = 0x7f0d002d;
  public static final int ic_password_show = 0x7f0d002e;
  public static final int ic_table_code = 0x7f0d002f;
  public static final int ico = 0x7f0d0030;
  public static final int icon_actionbar_back = 0x7f0d0031;
  public static final int icon_album_index = 0x7f0d0032;
  public static final int icon_end = 0x7f0d0033;
  public static final int icon_failed = 0x7f0d0034;
  public static final int icon_gcoding = 0x7f0d0035;
  public static final int icon_gif = 0x7f0d0036;
  public static final int icon_image_camera = 0x7f0d0037;
  public static final int icon_image_check = 0x7f0d0038;
  public static final int icon_image_checked = 0x7f0d0039;
  public static final int icon_image_default = 0x7f0d003a;
  public static final int icon_image_folder = 0x7f0d003b;
  public static final int icon_image_folder_checked = 0x7f0d003c;
  public static final int icon_start = 0x7f0d003d;
  public static final int icon_video = 0x7f0d003e;
  public static final int icon_video_play = 0x7f0d003f;
  public static final int jia = 0x7f0d0040;
  public static final int line = 0x7f0d0041;
  public static final int loading = 0x7f0d0042;
  public static final int location = 0x7f0d0043;
  public static final int msg_bg = 0x7f0d0044;
  public static final int mu = 0x7f0d0045;
  public static final int mudedi = 0x7f0d0046;
  public static final int neterror = 0x7f0d0047;
  public static final int nocollection = 0x7f0d0048;
  public static final int pop_floor_more2_1 = 0x7f0d0049;
  public static final int qi = 0x7f0d004a;
  public static final int qishouxitongtubiao = 0x7f0d004b;
  public static final int rcode = 0x7f0d004c;
  public static final int ren = 0x7f0d004d;
  public static final int riqi = 0x7f0d004e;
  public static final int scan = 0x7f0d004f;
  public static final int shijian = 0x7f0d0050;
  public static final int shou = 0x7f0d0051;
  public static final int sky_icon = 0x7f0d0052;
  public static final int suo = 0x7f0d0053;
  public static final int time = 0x7f0d0054;
  public static final int tongguo = 0x7f0d0055;
  public static final int tuo = 0x7f0d0056;
  public static final int tuoyuan = 0x7f0d0057;
  public static final int wenhao = 0x7f0d0058;
  public static final int ya = 0x7f0d0059;
  public static final int yidaoda = 0x7f0d005a;
  public static final int yifachu = 0x7f0d005b;
  public static final int yun = 0x7f0d005c;
  public static final int zhanghu = 0x7f0d005d;
  public static final int zhuang = 0x7f0d005e;
  /**
   * The last entry has index 0x5f = 95, so this type holds 96 images, with IDs 0x7f0d0000 to
   * 0x7f0d005f.
   */
  public static final int zu = 0x7f0d005f;
}
