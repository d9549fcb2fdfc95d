package com.melvetro.cloud.electwaybill;

/**
 * String resource IDs, with type byte 0x0f in the same 0x7f package as the other resource types.
 * Because the type byte differs, an ID here never equals a mipmap, raw or xml ID even when the
 * entry indices match.
 */
public final class R$string {
  /**
   * Names sort by character code, and uppercase letters come before lowercase. That is why
   * QRcode_fail_click_retry takes index 0, ahead of every abc_ entry.
   */
  public static final int QRcode_fail_click_retry = 0x7f0f0000;
  /**
   * The abc_ strings share one index run with the app's own strings. A new name sorting among
   * them, say between abc_toolbar_collapse_description and aboutActivityTitle, would push every
   * later string ID up by one.
   */
  public static final int abc_action_bar_home_description = 0x7f0f0001;
  public static final int abc_action_bar_up_description = 0x7f0f0002;
  public static final int abc_action_menu_overflow_description = 0x7f0f0003;
  public static final int abc_action_mode_done = 0x7f0f0004;
  public static final int abc_activity_chooser_view_see_all = 0x7f0f0005;
  public static final int abc_activitychooserview_choose_application = 0x7f0f0006;
  public static final int abc_capital_off = 0x7f0f0007;
  public static final int abc_capital_on = 0x7f0f0008;
  public static final int abc_font_family_body_1_material = 0x7f0f0009;
  public static final int abc_font_family_body_2_material = 0x7f0f000a;
  public static final int abc_font_family_button_material = 0x7f0f000b;
  public static final int abc_font_family_caption_material = 0x7f0f000c;
  public static final int abc_font_family_display_1_material = 0x7f0f000d;
  public static final int abc_font_family_display_2_material = 0x7f0f000e;
  public static final int abc_font_family_display_3_material = 0x7f0f000f;
  public static final int abc_font_family_display_4_material = 0x7f0f0010;
  public static final int abc_font_family_headline_material = 0x7f0f0011;
  public static final int abc_font_family_menu_material = 0x7f0f0012;
  public static final int abc_font_family_subhead_material = 0x7f0f0013;
  public static final int abc_font_family_title_material = 0x7f0f0014;
  public static final int abc_menu_alt_shortcut_label = 0x7f0f0015;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f0f0016;
  public static final int abc_menu_delete_shortcut_label = 0x7f0f0017;
  public static final int abc_menu_enter_shortcut_label = 0x7f0f0018;
  public static final int abc_menu_function_shortcut_label = 0x7f0f0019;
  public static final int abc_menu_meta_shortcut_label = 0x7f0f001a;
  public static final int abc_menu_shift_shortcut_label = 0x7f0f001b;
  public static final int abc_menu_space_shortcut_label = 0x7f0f001c;
  public static final int abc_menu_sym_shortcut_label = 0x7f0f001d;
  public static final int abc_prepend_shortcut_label = 0x7f0f001e;
  public static final int abc_search_hint = 0x7f0f001f;
  public static final int abc_searchview_description_clear = 0x7f0f0020;
  public static final int abc_searchview_description_query = 0x7f0f0021;
  public static final int abc_searchview_description_search = 0x7f0f0022;
  public static final int abc_searchview_description_submit = 0x7f0f0023;
  public static final int abc_searchview_description_voice = 0x7f0f0024;
  public static final int abc_shareactionprovider_share_with = 0x7f0f0025;
  public static final int abc_shareactionprovider_share_with_application = 0x7f0f0026;
  public static final int abc_toolbar_collapse_description = 0x7f0f0027;
  public static final int aboutActivityTitle = 0x7f0f0028;
  public static final int action_settings = 0x7f0f0029;
  public static final int action_sign_in = 0x7f0f002a;
  public static final int action_sign_in_short = 0x7f0f002b;
  public static final int alias_hint = 0x7f0f002c;
  public static final int all_media = 0x7f0f002d;
  public static final int all_video = 0x7f0f002e;
  public static final int android_auto_update_download_progress = 0x7f0f002f;
  public static final int android_auto_update_notify_ticker = 0x7f0f0030;
  public static final int android_auto_update_toast_no_new_update = 0x7f0f0031;
  /**
   * These four are separate resources with consecutive IDs 0x32 to 0x35. Adjacent IDs say nothing
   * about how the strings relate, so never derive one ID from another by adding an offset.
   */
  public static final int app_name = 0x7f0f0032;
  public static final int app_name_debug = 0x7f0f0033;
  public static final int app_name_release = 0x7f0f0034;
  public static final int app_name_type = 0x7f0f0035;
  public static final int appbar_scrolling_view_behavior = 0x7f0f0036;
  public static final int arrival_str = 0x7f0f0037;
  public static final int bottom_sheet_behavior = 0x7f0f0038;
  public static final int btn_code = 0x7f0f0039;
  public static final int btn_recording = 0x7f0f003a;
  public static final int btn_register = 0x7f0f003b;
  public static final int button_ok = 0x7f0f003c;
  public static final int character_counter_content_description = 0x7f0f003d;
  public static final int character_counter_pattern = 0x7f0f003e;
  public static final int close_flash = 0x7f0f003f;
  public static final int confirm = 0x7f0f0040;
  public static final int confirm_msg = 0x7f0f0041;
  public static final int empty_info = 0x7f0f0042;
  public static final int error_alias_empty = 0x7f0f0043;
  public static final int error_network = 0x7f0f0044;
  public static final int error_style_empty = 0x7f0f0045;
  public static final int error_tag_empty = 0x7f0f0046;
  public static final int error_tag_gs_empty = 0x7f0f0047;
  public static final int fab_transformation_scrim_behavior = 0x7f0f0048;
  public static final int fab_transformation_sheet_behavior = 0x7f0f0049;
  public static final int gallery = 0x7f0f004a;
  public static final int hello = 0x7f0f004b;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f004c;
  public static final int image_num = 0x7f0f004d;
  public static final int image_picker = 0x7f0f004e;
  public static final int image_select = 0x7f0f004f;
  public static final int invalid_password = 0x7f0f0050;
  public static final int invalid_username = 0x7f0f0051;
  /**
   * These are ordered by name, not by the level they name: default, high, low and min get indices
   * 0x52 to 0x55.
   */
  public static final int jg_channel_name_p_default = 0x7f0f0052;
  public static final int jg_channel_name_p_high = 0x7f0f0053;
  public static final int jg_channel_name_p_low = 0x7f0f0054;
  public static final int jg_channel_name_p_min = 0x7f0f0055;
  /**
   * This shares its name with R$mipmap.loading, but the two are different resources with different
   * IDs (0x7f0f0056 here, 0x7f0d0042 there). Pass this one only to string lookups.
   */
  public static final int loading = 0x7f0f0056;
  public static final int login_failed = 0x7f0f0057;
  public static final int login_hit_momoid = 0x7f0f0058;
  public static final int login_hit_password = 0x7f0f0059;
  public static final int logining = 0x7f0f005a;
  public static final int mapActivityShouTitle = 0x7f0f005b;
  public static final int mapActivityShou_empty = 0x7f0f005c;
  public static final int mapActivityTitle = 0x7f0f005d;
  public static final int mapActivityTuoTitle = 0x7f0f005e;
  public static final int mapActivityTuo_empty = 0x7f0f005f;
  public static final int mapActivityZhuangTitle = 0x7f0f0060;
  public static final int mapActivityZhuang_empty = 0x7f0f0061;
  public static final int menu_gallery = 0x7f0f0062;
  public static final int menu_home = 0x7f0f0063;
  public static final int menu_modify = 0x7f0f0064;
  public static final int menu_send = 0x7f0f0065;
  public static final int menu_share = 0x7f0f0066;
  public static final int menu_slideshow = 0x7f0f0067;
  public static final int menu_tools = 0x7f0f0068;
  public static final int mobilenumber_empty_guide = 0x7f0f0069;
  public static final int mobilenumber_hint = 0x7f0f006a;
  public static final int msg_camera_framework_bug = 0x7f0f006b;
  public static final int mtrl_chip_close_icon_content_description = 0x7f0f006c;
  public static final int nav_header_desc = 0x7f0f006d;
  public static final int nav_header_subtitle = 0x7f0f006e;
  public static final int nav_header_title = 0x7f0f006f;
  public static final int navigation_drawer_close = 0x7f0f0070;
  public static final int navigation_drawer_open = 0x7f0f0071;
  public static final int net_error = 0x7f0f0072;
  public static final int open_flash = 0x7f0f0073;
  public static final int orderDetailActivityTitle = 0x7f0f0074;
  public static final int orderListActivityTitle = 0x7f0f0075;
  public static final int password_toggle_content_description = 0x7f0f0076;
  public static final int path_password_eye = 0x7f0f0077;
  public static final int path_password_eye_mask_strike_through = 0x7f0f0078;
  public static final int path_password_eye_mask_visible = 0x7f0f0079;
  public static final int path_password_strike_through = 0x7f0f007a;
  public static final int permission_tip = 0x7f0f007b;
  public static final int person_one = 0x7f0f007c;
  public static final int person_two = 0x7f0f007d;
  public static final int prompt_email = 0x7f0f007e;
  public static final int prompt_password = 0x7f0f007f;
  public static final int pushImgActivityTitle = 0x7f0f0080;
  public static final int push_img = 0x7f0f0081;
  public static final int qrcodeActivityTitle = 0x7f0f0082;
  public static final int qrcodeShareTitle = 0x7f0f0083;
  public static final int scan_code = 0x7f0f0084;
  public static final int scan_failed_tip = 0x7f0f0085;
  public static final int scan_qrcode_add_faction = 0x7f0f0086;
  public static final int scan_qrcode_download = 0x7f0f0087;
  public static final int scanner_image = 0x7f0f0088;
  public static final int scanner_image_no_found = 0x7f0f0089;
  public static final int search_menu_title = 0x7f0f008a;
  public static final int select_image_max = 0x7f0f008b;
  public static final int selfTestActivityTitle = 0x7f0f008c;
  public static final int selfTestResultActivityTitle = 0x7f0f008d;
  /**
   * These are ordered by name, not by the number word, so self_test_five (0x92) comes before
   * self_test_one (0x94). Walk them through an explicit list rather than an ID range.
   */
  public static final int self_gtest_four = 0x7f0f008e;
  public static final int self_gtest_one = 0x7f0f008f;
  public static final int self_gtest_three = 0x7f0f0090;
  public static final int self_gtest_two = 0x7f0f0091;
  public static final int self_test_five = 0x7f0f0092;
  public static final int self_test_four = 0x7f0f0093;
  public static final int self_test_one = 0x7f0f0094;
  public static final int self_test_seven = 0x7f0f0095;
  public static final int self_test_six = 0x7f0f0096;
  public static final int self_test_three = 0x7f0f0097;
  public static final int self_test_two = 0x7f0f0098;
  public static final int setting_su = 0x7f0f0099;
  public static final int single_type_choose = 0x7f0f009a;
  public static final int skyTabkeActivityTitle = 0x7f0f009b;
  public static final int status_bar_notification_info_overflow = 0x7f0f009c;
  public static final int str_copyright = 0x7f0f009d;
  public static final int style_hint = 0x7f0f009e;
  public static final int tableActivityTitle = 0x7f0f009f;
  public static final int tag_hint = 0x7f0f00a0;
  public static final int take_photo = 0x7f0f00a1;
  public static final int tap_to_reload = 0x7f0f00a2;
  public static final int title_activity_login = 0x7f0f00a3;
  public static final int title_activity_main2 = 0x7f0f00a4;
  public static final int transTaskActivityTitle = 0x7f0f00a5;
  public static final int waybollDetailsActivityTitle = 0x7f0f00a6;
  public static final int welcome = 0x7f0f00a7;
  /**
   * The last entry has index 0xa8 = 168, so this type holds 169 strings, with valid IDs from
   * 0x7f0f0000 to 0x7f0f00a8.
   */
  public static final int zxing_app_name = 0x7f0f00a8;
}
