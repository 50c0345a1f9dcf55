/*
 * Maps 1795 names to fixed integer ids, one public static final int per name, so code can name a
 * view or tag id instead of writing a raw number. Every value shares the high half 0x7f09, and the
 * low half counts up by one, with no gaps, from 0x0000 at ALT to 0x0702 at zoom. The run follows
 * plain character-code order of the names: upper-case letters (65 to 90) come first, then the
 * underscore (95), then lower-case letters (97 to 122), and digits (48 to 57) come before all of
 * these. There are no methods and no instance state. Every read is a static field access, and the
 * value of any name can be worked out from its place in that order.
 */
package com.calvira.salam;

/**
 * Final, so nothing can subclass it. It declares no constructor, so Java supplies the default one,
 * but no instance is ever needed because every member is static. Each field is a compile-time
 * constant, which has two effects. First, any class compiled against one of these names has the
 * number copied into it and keeps that number until it is recompiled. Second, the names can be
 * used directly as case labels in a switch over an int id.
 */
public final class R$id {
  /**
   * The first slot, low half 0x0000: capital A is the smallest first character among the names.
   * Every value here is below 0x80000000, so each reads as a positive int; 0x7f090000 is
   * 2131296256 in decimal. (value & 0xffff) gives a name's position in the ordering, here 0.
   */
  public static final int ALT = 0x7f090000;

  /**
   * Comes after ALT because B follows A. It also comes before the BaseQuickAdapter names because
   * its third character c (99) is smaller than s (115).
   */
  public static final int Backward = 0x7f090001;

  /**
   * Four names share this prefix, and they take 0x0002 through 0x0005 in suffix order databinding,
   * dragging, swiping, viewholder. databinding comes before dragging because a (97) is smaller
   * than r (114) at the second character of the suffix.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090002;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090003;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090004;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090005;

  /**
   * At 0x0006, CTRL follows the BaseQuickAdapter group only because C is greater than B. Length
   * and meaning play no part in the order.
   */
  public static final int CTRL = 0x7f090006;

  /**
   * FILL (0x0007) and fill (0x0208) are two separate constants with different values, because Java
   * names are case-sensitive. Swapping one for the other compiles without error but yields a
   * different id.
   */
  public static final int FILL = 0x7f090007;

  /**
   * FUNCTION (0x0008) sits between FILL and FixedBehind. At the second character, I (73) is
   * smaller than U (85), which is smaller than i (105).
   */
  public static final int FUNCTION = 0x7f090008;

  /**
   * FixedBehind (0x0009) and FixedFront (0x000a) come after every F name written in capitals,
   * because the lower-case i in Fixed sorts above any capital.
   */
  public static final int FixedBehind = 0x7f090009;

  public static final int FixedFront = 0x7f09000a;

  public static final int Forward = 0x7f09000b;

  /**
   * HeightBase takes 0x000c. No name starting with G sits in the capital block, so the numbers
   * move straight from Forward at 0x000b to here.
   */
  public static final int HeightBase = 0x7f09000c;

  /**
   * META (0x000d) comes before MatchLayout (0x000e) because E (69) is smaller than a (97). An
   * all-capital word sorts ahead of a mixed-case word that shares its first letter.
   */
  public static final int META = 0x7f09000d;

  public static final int MatchLayout = 0x7f09000e;

  /**
   * SHIFT (0x000f), STROKE (0x0010) and SYM (0x0011) all come before Scale (0x0012), because their
   * capital second letters beat the lower-case c. For Scale, 0x7f090012 & 0xffff is 18, so it is
   * the nineteenth name.
   */
  public static final int SHIFT = 0x7f09000f;

  /**
   * STROKE (0x0010) and stroke (0x0567) are distinct ids, like FILL and fill, and differ by 1367
   * positions in the ordering.
   */
  public static final int STROKE = 0x7f090010;

  public static final int SYM = 0x7f090011;

  public static final int Scale = 0x7f090012;

  public static final int Translate = 0x7f090013;

  /**
   * WidthBase at 0x0014 is the last name that starts with a capital. That makes 21 such names, at
   * positions 0 through 20.
   */
  public static final int WidthBase = 0x7f090014;

  /**
   * The first name that starts with a lower-case letter, at 0x0015 (21). Every later name starts
   * with a lower-case letter, so any capital-initial name always falls in the 0x0000 to 0x0014
   * block.
   */
  public static final int abnormal_list = 0x7f090015;

  public static final int accessibility_action_clickable_span = 0x7f090016;

  /**
   * The 32 accessibility_custom_action_N names take 0x0017 to 0x0036, but they are ordered as
   * text, not as numbers. _0 is 0x0017 and _1 is 0x0018, then _10 through _19 fill 0x0019 to
   * 0x0022 before _2 appears.
   */
  public static final int accessibility_custom_action_0 = 0x7f090017;

  public static final int accessibility_custom_action_1 = 0x7f090018;

  /**
   * _10 takes 0x0019, right after _1 at 0x0018. After the shared prefix "1", the shorter name "1"
   * ends first, and "10" comes next. The suffix number therefore cannot be used to compute the
   * value.
   */
  public static final int accessibility_custom_action_10 = 0x7f090019;

  public static final int accessibility_custom_action_11 = 0x7f09001a;

  public static final int accessibility_custom_action_12 = 0x7f09001b;

  public static final int accessibility_custom_action_13 = 0x7f09001c;

  public static final int accessibility_custom_action_14 = 0x7f09001d;

  public static final int accessibility_custom_action_15 = 0x7f09001e;

  public static final int accessibility_custom_action_16 = 0x7f09001f;

  public static final int accessibility_custom_action_17 = 0x7f090020;

  public static final int accessibility_custom_action_18 = 0x7f090021;

  public static final int accessibility_custom_action_19 = 0x7f090022;

  /**
   * _2 lands at 0x0023, after _19 at 0x0022, because the character 2 is greater than 1. Worked:
   * 0x17 + 1 (_1) + 10 (_10 to _19) + 1 = 0x23.
   */
  public static final int accessibility_custom_action_2 = 0x7f090023;

  public static final int accessibility_custom_action_20 = 0x7f090024;

  public static final int accessibility_custom_action_21 = 0x7f090025;

  public static final int accessibility_custom_action_22 = 0x7f090026;

  public static final int accessibility_custom_action_23 = 0x7f090027;

  public static final int accessibility_custom_action_24 = 0x7f090028;

  public static final int accessibility_custom_action_25 = 0x7f090029;

  public static final int accessibility_custom_action_26 = 0x7f09002a;

  public static final int accessibility_custom_action_27 = 0x7f09002b;

  public static final int accessibility_custom_action_28 = 0x7f09002c;

  public static final int accessibility_custom_action_29 = 0x7f09002d;

  /**
   * _3 is at 0x002e, followed only by _30 (0x002f) and _31 (0x0030) before _4. The suffixes stop
   * at 31, so the "3x" group holds just two entries.
   */
  public static final int accessibility_custom_action_3 = 0x7f09002e;

  public static final int accessibility_custom_action_30 = 0x7f09002f;

  /**
   * _31 at 0x0030 is directly followed by _4 at 0x0031. The digits 4 to 9 then take one slot each,
   * up to 0x0036.
   */
  public static final int accessibility_custom_action_31 = 0x7f090030;

  public static final int accessibility_custom_action_4 = 0x7f090031;

  public static final int accessibility_custom_action_5 = 0x7f090032;

  public static final int accessibility_custom_action_6 = 0x7f090033;

  public static final int accessibility_custom_action_7 = 0x7f090034;

  public static final int accessibility_custom_action_8 = 0x7f090035;

  /**
   * _9 closes the group at 0x0036. Worked count: 0x36 − 0x17 + 1 = 0x20 = 32 names, matching the
   * suffixes 0 through 31.
   */
  public static final int accessibility_custom_action_9 = 0x7f090036;

  /**
   * accountRecharge_balance (0x0037) comes before account_bind (0x0038). The capital R (82) is
   * smaller than the underscore (95) at the eighth character.
   */
  public static final int accountRecharge_balance = 0x7f090037;

  public static final int account_bind = 0x7f090038;

  public static final int account_recharge_list = 0x7f090039;

  /**
   * action (0x003a) comes before action0 (0x003b), which comes before action_bar (0x003c). A name
   * that is a prefix of another sorts first, and the digit 0 (48) is smaller than the underscore.
   */
  public static final int action = 0x7f09003a;

  public static final int action0 = 0x7f09003b;

  public static final int action_bar = 0x7f09003c;

  public static final int action_bar_activity_content = 0x7f09003d;

  public static final int action_bar_container = 0x7f09003e;

  public static final int action_bar_root = 0x7f09003f;

  public static final int action_bar_spinner = 0x7f090040;

  public static final int action_bar_subtitle = 0x7f090041;

  public static final int action_bar_title = 0x7f090042;

  public static final int action_container = 0x7f090043;

  public static final int action_context_bar = 0x7f090044;

  public static final int action_divider = 0x7f090045;

  public static final int action_image = 0x7f090046;

  public static final int action_menu_divider = 0x7f090047;

  public static final int action_menu_presenter = 0x7f090048;

  public static final int action_mode_bar = 0x7f090049;

  public static final int action_mode_bar_stub = 0x7f09004a;

  public static final int action_mode_close_button = 0x7f09004b;

  public static final int action_text = 0x7f09004c;

  public static final int actions = 0x7f09004d;

  public static final int actions_page_indicator = 0x7f09004e;

  public static final int active = 0x7f09004f;

  public static final int activity = 0x7f090050;

  public static final int activity_banner = 0x7f090051;

  public static final int activity_bind = 0x7f090052;

  public static final int activity_chooser_view_content = 0x7f090053;

  public static final int activity_chose_login = 0x7f090054;

  public static final int activity_login = 0x7f090055;

  public static final int activity_main_content = 0x7f090056;

  public static final int activity_main_discover = 0x7f090057;

  public static final int activity_main_group = 0x7f090058;

  public static final int activity_main_home = 0x7f090059;

  public static final int activity_main_mine = 0x7f09005a;

  public static final int activity_main_msg = 0x7f09005b;

  public static final int activity_release = 0x7f09005c;

  public static final int activity_set = 0x7f09005d;

  public static final int activity_tag = 0x7f09005e;

  public static final int activity_topic = 0x7f09005f;

  public static final int activity_wxpay_entry = 0x7f090060;

  public static final int add = 0x7f090061;

  public static final int add_group_member = 0x7f090062;

  public static final int add_wording = 0x7f090063;

  public static final int adjust_height = 0x7f090064;

  public static final int adjust_width = 0x7f090065;

  public static final int admin_operation = 0x7f090066;

  public static final int alertTitle = 0x7f090067;

  public static final int alignBounds = 0x7f090068;

  public static final int alignMargins = 0x7f090069;

  /**
   * all (0x006a) sits directly before always (0x006b) because all is a prefix of always.
   */
  public static final int all = 0x7f09006a;

  public static final int always = 0x7f09006b;

  public static final int amount_recycler = 0x7f09006c;

  /**
   * The four android_pay names run 0x006d to 0x0070. The bare android_pay comes first as the
   * shared prefix, then _dark, _light and _light_with_border follow by prefix and character order.
   */
  public static final int android_pay = 0x7f09006d;

  public static final int android_pay_dark = 0x7f09006e;

  public static final int android_pay_light = 0x7f09006f;

  public static final int android_pay_light_with_border = 0x7f090070;

  public static final int appbar = 0x7f090071;

  public static final int appeal = 0x7f090072;

  public static final int area = 0x7f090073;

  public static final int area_code = 0x7f090074;

  public static final int arrow = 0x7f090075;

  public static final int artist = 0x7f090076;

  public static final int async = 0x7f090077;

  public static final int attachmentButton = 0x7f090078;

  public static final int attachmentButtonSpace = 0x7f090079;

  public static final int attention = 0x7f09007a;

  public static final int audio_content_ll = 0x7f09007b;

  public static final int audio_play_iv = 0x7f09007c;

  public static final int audio_pulsation = 0x7f09007d;

  public static final int audio_time_tv = 0x7f09007e;

  public static final int audio_unread = 0x7f09007f;

  public static final int auto = 0x7f090080;

  public static final int auto_center = 0x7f090081;

  public static final int automatic = 0x7f090082;

  public static final int avatar = 0x7f090083;

  public static final int avatar_frame = 0x7f090084;

  /**
   * avatar_no1 (0x0085) is followed by avatar_no1_cp (0x0086) before avatar_no2 (0x0087). The _cp
   * forms interleave with the plain ones because each plain name is a prefix of its _cp partner.
   */
  public static final int avatar_no1 = 0x7f090085;

  public static final int avatar_no1_cp = 0x7f090086;

  public static final int avatar_no2 = 0x7f090087;

  public static final int avatar_no2_cp = 0x7f090088;

  public static final int avatar_no3 = 0x7f090089;

  public static final int avatar_no3_cp = 0x7f09008a;

  /**
   * avatar_ranking (0x008b) and avatar_ranking_cp (0x008c) pair up the same way as the numbered
   * avatar names above them.
   */
  public static final int avatar_ranking = 0x7f09008b;

  public static final int avatar_ranking_cp = 0x7f09008c;

  public static final int back = 0x7f09008d;

  public static final int banned_img = 0x7f09008e;

  public static final int bannerContainer = 0x7f09008f;

  public static final int bannerDefaultImage = 0x7f090090;

  public static final int bannerTitle = 0x7f090091;

  public static final int bannerViewPager = 0x7f090092;

  public static final int banner_img = 0x7f090093;

  public static final int barrier = 0x7f090094;

  public static final int base_content = 0x7f090095;

  public static final int base_father_content = 0x7f090096;

  public static final int base_layout = 0x7f090097;

  public static final int base_view = 0x7f090098;

  public static final int baseline = 0x7f090099;

  public static final int beginning = 0x7f09009a;

  public static final int beta_cancel_button = 0x7f09009b;

  public static final int beta_confirm_button = 0x7f09009c;

  public static final int beta_title = 0x7f09009d;

  public static final int beta_upgrade_banner = 0x7f09009e;

  public static final int beta_upgrade_feature = 0x7f09009f;

  public static final int beta_upgrade_info = 0x7f0900a0;

  public static final int bevel = 0x7f0900a1;

  public static final int bg_img = 0x7f0900a2;

  public static final int bg_layout = 0x7f0900a3;

  public static final int bg_rink = 0x7f0900a4;

  public static final int billboard = 0x7f0900a5;

  /**
   * bindLay (0x00a6) comes before every bind_ name. The capital L (76) is smaller than the
   * underscore at the fifth character.
   */
  public static final int bindLay = 0x7f0900a6;

  /**
   * bind_alipay (0x00a7), bind_alipay1 (0x00a8) and bind_alipay2 (0x00a9) follow prefix-then-digit
   * order.
   */
  public static final int bind_alipay = 0x7f0900a7;

  public static final int bind_alipay1 = 0x7f0900a8;

  public static final int bind_alipay2 = 0x7f0900a9;

  public static final int bind_code = 0x7f0900aa;

  public static final int bind_codeText = 0x7f0900ab;

  public static final int bind_getCode = 0x7f0900ac;

  public static final int bind_submit = 0x7f0900ad;

  public static final int bind_txt1 = 0x7f0900ae;

  public static final int bind_txt2 = 0x7f0900af;

  public static final int blackList = 0x7f0900b0;

  public static final int blocking = 0x7f0900b1;

  public static final int bold = 0x7f0900b2;

  public static final int book_now = 0x7f0900b3;

  public static final int bottom = 0x7f0900b4;

  public static final int bottomLine = 0x7f0900b5;

  public static final int bottom_layout = 0x7f0900b6;

  public static final int bottom_view = 0x7f0900b7;

  public static final int bottomlayout = 0x7f0900b8;

  public static final int box_count = 0x7f0900b9;

  public static final int boy = 0x7f0900ba;

  public static final int broadcast_content = 0x7f0900bb;

  public static final int broadcast_dispatcher = 0x7f0900bc;

  public static final int browser_actions_header_text = 0x7f0900bd;

  public static final int browser_actions_menu_item_icon = 0x7f0900be;

  public static final int browser_actions_menu_item_text = 0x7f0900bf;

  public static final int browser_actions_menu_items = 0x7f0900c0;

  public static final int browser_actions_menu_view = 0x7f0900c1;

  /**
   * The five btnXxx names take 0x00c2 to 0x00c6, all before btn_cancel at 0x00c7. Each capital
   * after btn is smaller than the underscore.
   */
  public static final int btnCancel = 0x7f0900c2;

  public static final int btnChat = 0x7f0900c3;

  public static final int btnDel = 0x7f0900c4;

  public static final int btnSubmit = 0x7f0900c5;

  public static final int btnSwitch = 0x7f0900c6;

  /**
   * btn_cancel (0x00c7) and btnCancel (0x00c2) are separate constants five positions apart, even
   * though the names differ only by an underscore and case.
   */
  public static final int btn_cancel = 0x7f0900c7;

  public static final int btn_done = 0x7f0900c8;

  public static final int btn_feedback = 0x7f0900c9;

  public static final int btn_finger_sure = 0x7f0900ca;

  public static final int btn_lucky_bag_send = 0x7f0900cb;

  public static final int btn_neg = 0x7f0900cc;

  public static final int btn_pk_battle = 0x7f0900cd;

  public static final int btn_pos = 0x7f0900ce;

  public static final int btn_recharge = 0x7f0900cf;

  public static final int btn_room_upgradle = 0x7f0900d0;

  public static final int btn_start_pk = 0x7f0900d1;

  public static final int btn_submit_evaluation = 0x7f0900d2;

  public static final int btn_upgradle = 0x7f0900d3;

  public static final int bubble = 0x7f0900d4;

  public static final int butt = 0x7f0900d5;

  public static final int button = 0x7f0900d6;

  public static final int buttonPanel = 0x7f0900d7;

  public static final int button_grant_permission = 0x7f0900d8;

  public static final int button_retry = 0x7f0900d9;

  public static final int buy = 0x7f0900da;

  public static final int buyButton = 0x7f0900db;

  public static final int buy_now = 0x7f0900dc;

  public static final int buy_vip = 0x7f0900dd;

  public static final int buy_with = 0x7f0900de;

  public static final int buy_with_google = 0x7f0900df;

  public static final int camera = 0x7f0900e0;

  /**
   * cancel (0x00e1), cancel_action (0x00e2) and cancel_button (0x00e3) are ordered prefix first,
   * then by the character after the underscore.
   */
  public static final int cancel = 0x7f0900e1;

  public static final int cancel_action = 0x7f0900e2;

  public static final int cancel_button = 0x7f0900e3;

  public static final int capture_layout = 0x7f0900e4;

  public static final int cardView_item = 0x7f0900e5;

  public static final int category_list = 0x7f0900e6;

  public static final int cb_selected = 0x7f0900e7;

  public static final int center = 0x7f0900e8;

  public static final int center_crop = 0x7f0900e9;

  public static final int center_horizontal = 0x7f0900ea;

  public static final int center_inside = 0x7f0900eb;

  public static final int center_vertical = 0x7f0900ec;

  public static final int chains = 0x7f0900ed;

  public static final int changing = 0x7f0900ee;

  public static final int channel = 0x7f0900ef;

  public static final int chart_face_gv = 0x7f0900f0;

  public static final int chat_group_apply_layout = 0x7f0900f1;

  public static final int chat_input_layout = 0x7f0900f2;

  public static final int chat_layout = 0x7f0900f3;

  public static final int chat_message_input = 0x7f0900f4;

  public static final int chat_message_layout = 0x7f0900f5;

  public static final int chat_notice_layout = 0x7f0900f6;

  public static final int chat_room_admin = 0x7f0900f7;

  public static final int chat_room_attention = 0x7f0900f8;

  public static final int chat_room_auth_admin = 0x7f0900f9;

  public static final int chat_room_auth_cancel = 0x7f0900fa;

  public static final int chat_room_auth_member = 0x7f0900fb;

  public static final int chat_room_auth_type = 0x7f0900fc;

  public static final int chat_room_avatar = 0x7f0900fd;

  public static final int chat_room_bg_img = 0x7f0900fe;

  public static final int chat_room_billboard_tv = 0x7f0900ff;

  public static final int chat_room_black_list = 0x7f090100;

  public static final int chat_room_bottom_em = 0x7f090101;

  /**
   * The chat_room_bottom_ names are consecutive, 0x0101 to 0x0106. Their suffixes em, gift,
   * more_tools, mute, play, send_msg are in ascending character order.
   */
  public static final int chat_room_bottom_gift = 0x7f090102;

  public static final int chat_room_bottom_more_tools = 0x7f090103;

  public static final int chat_room_bottom_mute = 0x7f090104;

  public static final int chat_room_bottom_play = 0x7f090105;

  public static final int chat_room_bottom_send_msg = 0x7f090106;

  public static final int chat_room_dice_count = 0x7f090107;

  public static final int chat_room_exit = 0x7f090108;

  public static final int chat_room_family = 0x7f090109;

  public static final int chat_room_finger_game_only_on_seat = 0x7f09010a;

  public static final int chat_room_finger_guessing = 0x7f09010b;

  public static final int chat_room_follow = 0x7f09010c;

  public static final int chat_room_give_gift = 0x7f09010d;

  public static final int chat_room_id = 0x7f09010e;

  public static final int chat_room_img = 0x7f09010f;

  public static final int chat_room_input_frame = 0x7f090110;

  public static final int chat_room_introduction = 0x7f090111;

  public static final int chat_room_is_seat = 0x7f090112;

  public static final int chat_room_list = 0x7f090113;

  public static final int chat_room_lv = 0x7f090114;

  public static final int chat_room_message_input = 0x7f090115;

  public static final int chat_room_message_recycler = 0x7f090116;

  public static final int chat_room_music_iv = 0x7f090117;

  public static final int chat_room_mute = 0x7f090118;

  public static final int chat_room_name = 0x7f090119;

  public static final int chat_room_notice = 0x7f09011a;

  public static final int chat_room_num = 0x7f09011b;

  public static final int chat_room_official = 0x7f09011c;

  public static final int chat_room_online = 0x7f09011d;

  public static final int chat_room_online_recycler = 0x7f09011e;

  public static final int chat_room_online_tv = 0x7f09011f;

  public static final int chat_room_parent = 0x7f090120;

  public static final int chat_room_pwd = 0x7f090121;

  public static final int chat_room_rank = 0x7f090122;

  public static final int chat_room_record_list = 0x7f090123;

  public static final int chat_room_red_packet = 0x7f090124;

  public static final int chat_room_report = 0x7f090125;

  /**
   * chat_room_seat_number (0x0126) comes before chat_room_seat_recycler (0x0127) because n is
   * smaller than r. Names sharing a long prefix still sort one character at a time.
   */
  public static final int chat_room_seat_number = 0x7f090126;

  public static final int chat_room_seat_recycler = 0x7f090127;

  public static final int chat_room_set = 0x7f090128;

  public static final int chat_room_small = 0x7f090129;

  public static final int chat_room_theme = 0x7f09012a;

  public static final int chat_room_thumb = 0x7f09012b;

  public static final int chat_room_title = 0x7f09012c;

  public static final int chat_room_to_member = 0x7f09012d;

  public static final int chat_room_tourist_send_img = 0x7f09012e;

  public static final int chat_room_tourist_send_text = 0x7f09012f;

  public static final int chat_room_tourist_up_seat = 0x7f090130;

  public static final int chat_room_txt_name = 0x7f090131;

  public static final int chat_room_type = 0x7f090132;

  public static final int chat_room_user_report = 0x7f090133;

  public static final int chat_room_vip = 0x7f090134;

  public static final int chat_time_tv = 0x7f090135;

  public static final int chat_tips_tv = 0x7f090136;

  public static final int chat_title_bar = 0x7f090137;

  public static final int chat_to_top = 0x7f090138;

  public static final int chat_to_top_switch = 0x7f090139;

  /**
   * The chat_tool_ names take 0x013a to 0x0140 in the order close_mic, down_seat,
   * invite_to_up_seat, kill_out_of_seat, kill_room, member, up_seat.
   */
  public static final int chat_tool_close_mic = 0x7f09013a;

  public static final int chat_tool_down_seat = 0x7f09013b;

  public static final int chat_tool_invite_to_up_seat = 0x7f09013c;

  public static final int chat_tool_kill_out_of_seat = 0x7f09013d;

  public static final int chat_tool_kill_room = 0x7f09013e;

  public static final int chat_tool_member = 0x7f09013f;

  public static final int chat_tool_up_seat = 0x7f090140;

  public static final int chat_voice_input = 0x7f090141;

  public static final int check = 0x7f090142;

  public static final int checkbox = 0x7f090143;

  public static final int checked = 0x7f090144;

  public static final int chose_area = 0x7f090145;

  public static final int chose_user = 0x7f090146;

  public static final int chronometer = 0x7f090147;

  public static final int circleIndicator = 0x7f090148;

  public static final int circleProgressBar = 0x7f090149;

  public static final int civ_other_avatar = 0x7f09014a;

  public static final int civ_recharge_avatar = 0x7f09014b;

  public static final int civ_user_avatar = 0x7f09014c;

  public static final int classic = 0x7f09014d;

  public static final int clip_horizontal = 0x7f09014e;

  public static final int clip_vertical = 0x7f09014f;

  public static final int close = 0x7f090150;

  public static final int code = 0x7f090151;

  public static final int code_edit = 0x7f090152;

  public static final int collapseActionView = 0x7f090153;

  public static final int column = 0x7f090154;

  public static final int column_reverse = 0x7f090155;

  /**
   * The com_facebook_ names occupy 0x0156 to 0x015f, ten consecutive slots, since nothing else
   * sorts between them.
   */
  public static final int com_facebook_body_frame = 0x7f090156;

  public static final int com_facebook_button_xout = 0x7f090157;

  public static final int com_facebook_device_auth_instructions = 0x7f090158;

  public static final int com_facebook_fragment_container = 0x7f090159;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f09015a;

  public static final int com_facebook_smart_instructions_0 = 0x7f09015b;

  public static final int com_facebook_smart_instructions_or = 0x7f09015c;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f09015d;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f09015e;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f09015f;

  public static final int combo_tv = 0x7f090160;

  public static final int common_head = 0x7f090161;

  public static final int condition = 0x7f090162;

  public static final int condition_hint = 0x7f090163;

  public static final int confirm = 0x7f090164;

  public static final int confirmation_code = 0x7f090165;

  public static final int contact_check_box = 0x7f090166;

  public static final int contact_customer_service = 0x7f090167;

  public static final int contact_indexBar = 0x7f090168;

  public static final int contact_listview = 0x7f090169;

  public static final int contact_loading_bar = 0x7f09016a;

  public static final int contact_member_list = 0x7f09016b;

  public static final int contact_titlebar = 0x7f09016c;

  public static final int contact_tvSideBarHint = 0x7f09016d;

  public static final int container = 0x7f09016e;

  public static final int content = 0x7f09016f;

  public static final int contentPanel = 0x7f090170;

  public static final int contentText = 0x7f090171;

  public static final int content_container = 0x7f090172;

  public static final int content_image_iv = 0x7f090173;

  public static final int content_img = 0x7f090174;

  public static final int content_list_rg = 0x7f090175;

  public static final int content_view = 0x7f090176;

  public static final int content_wrap = 0x7f090177;

  public static final int conversation = 0x7f090178;

  public static final int conversation_icon = 0x7f090179;

  public static final int conversation_icon_iv = 0x7f09017a;

  public static final int conversation_last_msg = 0x7f09017b;

  public static final int conversation_layout = 0x7f09017c;

  public static final int conversation_list = 0x7f09017d;

  public static final int conversation_time = 0x7f09017e;

  public static final int conversation_title = 0x7f09017f;

  public static final int conversation_unread = 0x7f090180;

  public static final int coordinator = 0x7f090181;

  public static final int copper = 0x7f090182;

  public static final int copy = 0x7f090183;

  /**
   * count1 (0x0184), count10 (0x0185), count3 (0x0186), count5 (0x0187). As with the accessibility
   * names, "10" sorts before "3", and only the names that exist get slots.
   */
  public static final int count1 = 0x7f090184;

  public static final int count10 = 0x7f090185;

  public static final int count3 = 0x7f090186;

  public static final int count5 = 0x7f090187;

  public static final int countdown = 0x7f090188;

  /**
   * country (0x0189) comes before countryFlag (0x018a), which comes before country_flag (0x018b).
   * Prefix first, then the capital F (70) ahead of the underscore.
   */
  public static final int country = 0x7f090189;

  public static final int countryFlag = 0x7f09018a;

  public static final int country_flag = 0x7f09018b;

  public static final int country_img = 0x7f09018c;

  public static final int country_name = 0x7f09018d;

  public static final int country_rank = 0x7f09018e;

  public static final int country_recycler = 0x7f09018f;

  public static final int create = 0x7f090190;

  public static final int create_room = 0x7f090191;

  public static final int create_room2 = 0x7f090192;

  public static final int create_time = 0x7f090193;

  public static final int crop_image = 0x7f090194;

  public static final int ctb_noble_title = 0x7f090195;

  public static final int custom = 0x7f090196;

  public static final int customPanel = 0x7f090197;

  public static final int custom_feedback_question = 0x7f090198;

  public static final int custom_tab_text = 0x7f090199;

  public static final int custom_text = 0x7f09019a;

  public static final int custom_theme = 0x7f09019b;

  public static final int cv_room_create = 0x7f09019c;

  public static final int cv_send_user_avatar = 0x7f09019d;

  public static final int dark = 0x7f09019e;

  public static final int day = 0x7f09019f;

  public static final int day_position = 0x7f0901a0;

  public static final int decor_content_parent = 0x7f0901a1;

  public static final int default_activity_button = 0x7f0901a2;

  public static final int del = 0x7f0901a3;

  public static final int del_cp = 0x7f0901a4;

  public static final int desc = 0x7f0901a5;

  public static final int description = 0x7f0901a6;

  public static final int design_bottom_sheet = 0x7f0901a7;

  public static final int design_menu_item_action_area = 0x7f0901a8;

  public static final int design_menu_item_action_area_stub = 0x7f0901a9;

  public static final int design_menu_item_text = 0x7f0901aa;

  public static final int design_navigation_view = 0x7f0901ab;

  public static final int dialogAvatar = 0x7f0901ac;

  public static final int dialogContainer = 0x7f0901ad;

  public static final int dialogDate = 0x7f0901ae;

  public static final int dialogDivider = 0x7f0901af;

  public static final int dialogDividerContainer = 0x7f0901b0;

  public static final int dialogLastMessage = 0x7f0901b1;

  public static final int dialogLastMessageUserAvatar = 0x7f0901b2;

  public static final int dialogName = 0x7f0901b3;

  public static final int dialogRootLayout = 0x7f0901b4;

  /**
   * dialogUnreadBubble (0x01b5) is the last camel-case dialog name. dialog_button follows at
   * 0x01b6 because every capital after dialog sorts below the underscore.
   */
  public static final int dialogUnreadBubble = 0x7f0901b5;

  public static final int dialog_button = 0x7f0901b6;

  public static final int dialog_cancel_btn = 0x7f0901b7;

  public static final int dialog_content = 0x7f0901b8;

  public static final int dialog_decor = 0x7f0901b9;

  public static final int dialog_dismiss = 0x7f0901ba;

  public static final int dialog_editor = 0x7f0901bb;

  public static final int dialog_message = 0x7f0901bc;

  public static final int dialog_showTipTv = 0x7f0901bd;

  public static final int dialog_sure_btn = 0x7f0901be;

  public static final int dialog_title = 0x7f0901bf;

  public static final int diamonds = 0x7f0901c0;

  public static final int diamonds_hint = 0x7f0901c1;

  public static final int dimensions = 0x7f0901c2;

  public static final int direct = 0x7f0901c3;

  public static final int disableHome = 0x7f0901c4;

  public static final int display_always = 0x7f0901c5;

  public static final int donate_with = 0x7f0901c6;

  public static final int donate_with_google = 0x7f0901c7;

  public static final int done_cancel_bar = 0x7f0901c8;

  public static final int earn_count = 0x7f0901c9;

  public static final int edit_content_et = 0x7f0901ca;

  public static final int edit_pwd1 = 0x7f0901cb;

  public static final int edit_pwd2 = 0x7f0901cc;

  public static final int edit_query = 0x7f0901cd;

  public static final int edit_reply = 0x7f0901ce;

  public static final int edit_search = 0x7f0901cf;

  public static final int edit_title_bar = 0x7f0901d0;

  public static final int editor_detail_answer = 0x7f0901d1;

  public static final int editor_detail_question = 0x7f0901d2;

  public static final int edt_channel_name = 0x7f0901d3;

  public static final int edt_chat_topic = 0x7f0901d4;

  public static final int edt_room_id = 0x7f0901d5;

  public static final int effect_layout = 0x7f0901d6;

  public static final int effect_of_seat = 0x7f0901d7;

  public static final int effect_svga = 0x7f0901d8;

  public static final int email = 0x7f0901d9;

  public static final int emoji_item = 0x7f0901da;

  public static final int emoji_svga = 0x7f0901db;

  public static final int end = 0x7f0901dc;

  public static final int end_padder = 0x7f0901dd;

  public static final int end_preview = 0x7f0901de;

  public static final int ensure = 0x7f0901df;

  public static final int enterAlways = 0x7f0901e0;

  public static final int enterAlwaysCollapsed = 0x7f0901e1;

  public static final int enter_dispatcher = 0x7f0901e2;

  public static final int enter_room = 0x7f0901e3;

  public static final int enter_service_room = 0x7f0901e4;

  public static final int enter_user_name = 0x7f0901e5;

  public static final int enter_user_name2 = 0x7f0901e6;

  public static final int error_load = 0x7f0901e7;

  public static final int et_explain = 0x7f0901e8;

  public static final int et_title = 0x7f0901e9;

  public static final int exchange = 0x7f0901ea;

  public static final int exchange_items = 0x7f0901eb;

  public static final int exchange_num = 0x7f0901ec;

  public static final int exitUntilCollapsed = 0x7f0901ed;

  public static final int expand_activities_button = 0x7f0901ee;

  public static final int expanded_menu = 0x7f0901ef;

  public static final int face_book = 0x7f0901f0;

  public static final int face_btn = 0x7f0901f1;

  public static final int face_first_set = 0x7f0901f2;

  public static final int face_group_tab_icon = 0x7f0901f3;

  public static final int face_image = 0x7f0901f4;

  public static final int face_indicator = 0x7f0901f5;

  public static final int face_viewPager = 0x7f0901f6;

  public static final int face_view_group = 0x7f0901f7;

  public static final int facebook_login = 0x7f0901f8;

  public static final int family = 0x7f0901f9;

  public static final int family_avatar1 = 0x7f0901fa;

  public static final int family_avatar2 = 0x7f0901fb;

  public static final int family_avatar3 = 0x7f0901fc;

  public static final int family_star = 0x7f0901fd;

  public static final int feed_back_content = 0x7f0901fe;

  public static final int feed_back_img = 0x7f0901ff;

  public static final int feed_back_type = 0x7f090200;

  public static final int feed_back_type_list = 0x7f090201;

  public static final int feedback_detail_img = 0x7f090202;

  public static final int feedback_order_no = 0x7f090203;

  public static final int file_icon_iv = 0x7f090204;

  public static final int file_name_tv = 0x7f090205;

  public static final int file_size_tv = 0x7f090206;

  public static final int file_status_tv = 0x7f090207;

  /**
   * fill (0x0208) is the lower-case partner of FILL (0x0007). It is followed by fill_horizontal
   * (0x0209), fill_vertical (0x020a) and filled (0x020b), since the underscore (95) is smaller
   * than e (101).
   */
  public static final int fill = 0x7f090208;

  public static final int fill_horizontal = 0x7f090209;

  public static final int fill_vertical = 0x7f09020a;

  public static final int filled = 0x7f09020b;

  public static final int finger = 0x7f09020c;

  /**
   * finger_a, finger_b and finger_c take 0x020d to 0x020f. finger_guessing_game follows at 0x0210
   * because g is greater than c.
   */
  public static final int finger_a = 0x7f09020d;

  public static final int finger_b = 0x7f09020e;

  public static final int finger_c = 0x7f09020f;

  public static final int finger_guessing_game = 0x7f090210;

  public static final int finger_radio_group = 0x7f090211;

  public static final int finish = 0x7f090212;

  public static final int fire = 0x7f090213;

  public static final int fit_center = 0x7f090214;

  public static final int fit_end = 0x7f090215;

  public static final int fit_start = 0x7f090216;

  public static final int fit_xy = 0x7f090217;

  public static final int fix = 0x7f090218;

  public static final int fixed = 0x7f090219;

  public static final int fl = 0x7f09021a;

  public static final int fl_avatar_ranking = 0x7f09021b;

  public static final int fl_chat_room_avatar = 0x7f09021c;

  public static final int fl_click = 0x7f09021d;

  public static final int fl_click_room_exit = 0x7f09021e;

  public static final int fl_content = 0x7f09021f;

  public static final int fl_header_view = 0x7f090220;

  public static final int fl_mounts_view = 0x7f090221;

  public static final int fl_result = 0x7f090222;

  public static final int fl_win = 0x7f090223;

  public static final int flag = 0x7f090224;

  public static final int flex_end = 0x7f090225;

  public static final int flex_start = 0x7f090226;

  public static final int footHint = 0x7f090227;

  /**
   * forever (0x0228) comes before fouce_view (0x0229) because r is smaller than u at the third
   * character. Each name is used exactly as written.
   */
  public static final int forever = 0x7f090228;

  public static final int fouce_view = 0x7f090229;

  public static final int fr_avatar = 0x7f09022a;

  public static final int fr_avatar_cp = 0x7f09022b;

  public static final int fr_messageUserAvatar = 0x7f09022c;

  public static final int fragment_find_tab = 0x7f09022d;

  public static final int fragment_home_list = 0x7f09022e;

  public static final int fragment_home_tab = 0x7f09022f;

  public static final int fragment_mine_customer = 0x7f090230;

  public static final int fragment_mine_family = 0x7f090231;

  public static final int fragment_mine_info = 0x7f090232;

  public static final int fragment_mine_invitation_to_earn = 0x7f090233;

  public static final int fragment_mine_level = 0x7f090234;

  public static final int fragment_mine_medal = 0x7f090235;

  public static final int fragment_mine_noble = 0x7f090236;

  public static final int fragment_mine_prop = 0x7f090237;

  public static final int fragment_mine_recharge = 0x7f090238;

  public static final int fragment_mine_setting = 0x7f090239;

  public static final int fragment_mine_tasks = 0x7f09023a;

  public static final int fragment_mine_team = 0x7f09023b;

  public static final int fragment_mine_top_bg = 0x7f09023c;

  public static final int fragment_mine_transfer = 0x7f09023d;

  public static final int fragment_mine_wallet = 0x7f09023e;

  public static final int fragment_view = 0x7f09023f;

  /**
   * frameLayout (0x0240), frame_layout_album_select (0x0241) and framelayout (0x0242) are three
   * distinct ids. At the sixth character, L (76), the underscore (95) and l (108) decide the
   * order.
   */
  public static final int frameLayout = 0x7f090240;

  public static final int frame_layout_album_select = 0x7f090241;

  public static final int framelayout = 0x7f090242;

  public static final int friend_avatar = 0x7f090243;

  public static final int friend_id = 0x7f090244;

  public static final int friend_name = 0x7f090245;

  public static final int friend_profile = 0x7f090246;

  public static final int friend_titlebar = 0x7f090247;

  public static final int gallery = 0x7f090248;

  public static final int gather_broadcast = 0x7f090249;

  public static final int gather_fans = 0x7f09024a;

  public static final int gather_member = 0x7f09024b;

  public static final int get_code = 0x7f09024c;

  public static final int ghost_view = 0x7f09024d;

  public static final int gift = 0x7f09024e;

  public static final int gift_body = 0x7f09024f;

  public static final int gift_combo = 0x7f090250;

  public static final int gift_content = 0x7f090251;

  public static final int gift_dispatcher = 0x7f090252;

  public static final int gift_dynamic = 0x7f090253;

  public static final int gift_expand_record = 0x7f090254;

  public static final int gift_give = 0x7f090255;

  public static final int gift_image = 0x7f090256;

  public static final int gift_img = 0x7f090257;

  public static final int gift_income_record = 0x7f090258;

  public static final int gift_name = 0x7f090259;

  public static final int gift_num = 0x7f09025a;

  public static final int gift_num_select = 0x7f09025b;

  public static final int gift_number = 0x7f09025c;

  public static final int gift_photo = 0x7f09025d;

  public static final int gift_price = 0x7f09025e;

  public static final int gift_recycler = 0x7f09025f;

  public static final int gift_thumb = 0x7f090260;

  public static final int gift_thumb1 = 0x7f090261;

  public static final int gift_thumb2 = 0x7f090262;

  public static final int girl = 0x7f090263;

  public static final int give = 0x7f090264;

  public static final int glide_custom_view_target_tag = 0x7f090265;

  public static final int gold = 0x7f090266;

  public static final int gold_coin = 0x7f090267;

  public static final int gold_coin_hint = 0x7f090268;

  public static final int gold_num = 0x7f090269;

  public static final int gone = 0x7f09026a;

  /**
   * google (0x026b), googleMaterial2 (0x026c), google_login (0x026d), then google_wallet_* from
   * 0x026e. This is the same prefix, capital, underscore order seen throughout.
   */
  public static final int google = 0x7f09026b;

  public static final int googleMaterial2 = 0x7f09026c;

  public static final int google_login = 0x7f09026d;

  public static final int google_wallet_classic = 0x7f09026e;

  public static final int google_wallet_grayscale = 0x7f09026f;

  public static final int google_wallet_monochrome = 0x7f090270;

  public static final int got_it = 0x7f090271;

  public static final int grad_red_packet = 0x7f090272;

  public static final int grayscale = 0x7f090273;

  public static final int grid_view = 0x7f090274;

  public static final int grid_view_album_select = 0x7f090275;

  public static final int grid_view_image_select = 0x7f090276;

  public static final int gross_value = 0x7f090277;

  /**
   * gross_value_no1 to gross_value_no3 take 0x0278 to 0x027a, right after the bare gross_value at
   * 0x0277.
   */
  public static final int gross_value_no1 = 0x7f090278;

  public static final int gross_value_no2 = 0x7f090279;

  public static final int gross_value_no3 = 0x7f09027a;

  public static final int group_account = 0x7f09027b;

  public static final int group_all_members = 0x7f09027c;

  public static final int group_apply_accept = 0x7f09027d;

  public static final int group_apply_manager_layout = 0x7f09027e;

  public static final int group_apply_member_icon = 0x7f09027f;

  public static final int group_apply_member_name = 0x7f090280;

  public static final int group_apply_members = 0x7f090281;

  public static final int group_apply_reason = 0x7f090282;

  public static final int group_apply_refuse = 0x7f090283;

  public static final int group_apply_title_bar = 0x7f090284;

  public static final int group_del_members = 0x7f090285;

  public static final int group_dissolve_button = 0x7f090286;

  public static final int group_divider = 0x7f090287;

  public static final int group_icon = 0x7f090288;

  public static final int group_info_layout = 0x7f090289;

  public static final int group_info_title_bar = 0x7f09028a;

  public static final int group_invite_member_list = 0x7f09028b;

  public static final int group_invite_title_bar = 0x7f09028c;

  public static final int group_manager_base = 0x7f09028d;

  public static final int group_member_bar = 0x7f09028e;

  public static final int group_member_del_check = 0x7f09028f;

  public static final int group_member_del_layout = 0x7f090290;

  public static final int group_member_grid_layout = 0x7f090291;

  public static final int group_member_icon = 0x7f090292;

  public static final int group_member_invite_layout = 0x7f090293;

  public static final int group_member_name = 0x7f090294;

  public static final int group_member_title_bar = 0x7f090295;

  public static final int group_members = 0x7f090296;

  public static final int group_name = 0x7f090297;

  public static final int group_notice = 0x7f090298;

  public static final int group_type_bar = 0x7f090299;

  public static final int groups = 0x7f09029a;

  public static final int h5_recharge = 0x7f09029b;

  public static final int headIcon = 0x7f09029c;

  public static final int head_recycler = 0x7f09029d;

  public static final int head_tag_recycler = 0x7f09029e;

  public static final int headview = 0x7f09029f;

  public static final int headwear = 0x7f0902a0;

  public static final int headwear_cp = 0x7f0902a1;

  public static final int headwear_img = 0x7f0902a2;

  public static final int headwear_svga = 0x7f0902a3;

  public static final int headwear_svga_cp = 0x7f0902a4;

  public static final int headwear_test = 0x7f0902a5;

  public static final int holo_dark = 0x7f0902a6;

  public static final int holo_light = 0x7f0902a7;

  public static final int home = 0x7f0902a8;

  public static final int homeAsUp = 0x7f0902a9;

  public static final int home_chat_room_search = 0x7f0902aa;

  public static final int home_custom_tab_text = 0x7f0902ab;

  public static final int home_discovery_recycler = 0x7f0902ac;

  public static final int home_new_banner = 0x7f0902ad;

  public static final int home_recommend_banner = 0x7f0902ae;

  public static final int home_recommend_chat_room_list = 0x7f0902af;

  public static final int horizontal = 0x7f0902b0;

  public static final int hot_list = 0x7f0902b1;

  public static final int hour = 0x7f0902b2;

  public static final int hybrid = 0x7f0902b3;

  public static final int icon = 0x7f0902b4;

  public static final int icon_group = 0x7f0902b5;

  public static final int icon_only = 0x7f0902b6;

  public static final int icon_search = 0x7f0902b7;

  public static final int id = 0x7f0902b8;

  public static final int id_rule = 0x7f0902b9;

  public static final int ifRoom = 0x7f0902ba;

  public static final int ignore = 0x7f0902bb;

  public static final int image = 0x7f0902bc;

  /**
   * imageOverlay (0x02bd) comes before imageView (0x02be) because O (79) is smaller than V (86).
   */
  public static final int imageOverlay = 0x7f0902bd;

  /**
   * imageView (0x02be) through imageView7 (0x02c4) are seven consecutive ids, with no imageView1
   * in the set. image_bg follows at 0x02c5.
   */
  public static final int imageView = 0x7f0902be;

  public static final int imageView2 = 0x7f0902bf;

  public static final int imageView3 = 0x7f0902c0;

  public static final int imageView4 = 0x7f0902c1;

  public static final int imageView5 = 0x7f0902c2;

  public static final int imageView6 = 0x7f0902c3;

  public static final int imageView7 = 0x7f0902c4;

  public static final int image_bg = 0x7f0902c5;

  public static final int image_bg1 = 0x7f0902c6;

  public static final int image_create_room = 0x7f0902c7;

  public static final int image_delete_custom = 0x7f0902c8;

  public static final int image_delete_user = 0x7f0902c9;

  public static final int image_family_avatar = 0x7f0902ca;

  public static final int image_family_master_avatar = 0x7f0902cb;

  public static final int image_family_medal = 0x7f0902cc;

  public static final int image_faq_image = 0x7f0902cd;

  public static final int image_faq_type = 0x7f0902ce;

  public static final int image_home_room_add = 0x7f0902cf;

  public static final int image_icon = 0x7f0902d0;

  public static final int image_item = 0x7f0902d1;

  public static final int image_photo = 0x7f0902d2;

  public static final int image_question_1 = 0x7f0902d3;

  public static final int image_question_2 = 0x7f0902d4;

  public static final int image_recently_delete = 0x7f0902d5;

  public static final int image_reply_add = 0x7f0902d6;

  public static final int image_switch = 0x7f0902d7;

  public static final int image_top1_avatar = 0x7f0902d8;

  public static final int image_top2_avatar = 0x7f0902d9;

  public static final int image_top3_avatar = 0x7f0902da;

  public static final int image_user_avatar = 0x7f0902db;

  public static final int image_view_album_image = 0x7f0902dc;

  public static final int image_view_image_select = 0x7f0902dd;

  /**
   * img (0x02de) is followed by img1 (0x02df) before img_bottom (0x02e0), because the digit sorts
   * under the underscore.
   */
  public static final int img = 0x7f0902de;

  public static final int img1 = 0x7f0902df;

  public static final int img_bottom = 0x7f0902e0;

  public static final int img_download = 0x7f0902e1;

  public static final int img_enter_bg = 0x7f0902e2;

  public static final int img_line = 0x7f0902e3;

  public static final int img_noble = 0x7f0902e4;

  public static final int img_pk = 0x7f0902e5;

  public static final int img_rank1 = 0x7f0902e6;

  public static final int img_rank2 = 0x7f0902e7;

  public static final int img_rank3 = 0x7f0902e8;

  public static final int img_selector_item = 0x7f0902e9;

  public static final int img_top = 0x7f0902ea;

  public static final int img_up = 0x7f0902eb;

  public static final int include = 0x7f0902ec;

  public static final int indicatorInside = 0x7f0902ed;

  public static final int indicator_view = 0x7f0902ee;

  public static final int info = 0x7f0902ef;

  public static final int info_edit = 0x7f0902f0;

  public static final int inline = 0x7f0902f1;

  public static final int input = 0x7f0902f2;

  public static final int input_edit = 0x7f0902f3;

  public static final int input_extra_area = 0x7f0902f4;

  public static final int input_linear = 0x7f0902f5;

  public static final int intimacy = 0x7f0902f6;

  public static final int invisible = 0x7f0902f7;

  public static final int invite_count = 0x7f0902f8;

  public static final int is_abnormal_online = 0x7f0902f9;

  public static final int is_active = 0x7f0902fa;

  public static final int is_effect = 0x7f0902fb;

  public static final int is_lock = 0x7f0902fc;

  public static final int is_online = 0x7f0902fd;

  public static final int is_read_tv = 0x7f0902fe;

  public static final int is_select = 0x7f0902ff;

  public static final int italic = 0x7f090300;

  public static final int item_image_reply = 0x7f090301;

  public static final int item_left = 0x7f090302;

  public static final int item_touch_helper_previous_elevation = 0x7f090303;

  public static final int item_view = 0x7f090304;

  /**
   * ivAvatar (0x0305), ivBigLoading (0x0306) and ivSmallLoading (0x0307) come before
   * iv_add_my_room (0x0308) because their capitals are smaller than the underscore.
   */
  public static final int ivAvatar = 0x7f090305;

  public static final int ivBigLoading = 0x7f090306;

  public static final int ivSmallLoading = 0x7f090307;

  public static final int iv_add_my_room = 0x7f090308;

  public static final int iv_back = 0x7f090309;

  public static final int iv_bg_1 = 0x7f09030a;

  public static final int iv_bg_2 = 0x7f09030b;

  public static final int iv_bg_3 = 0x7f09030c;

  public static final int iv_chat_room_finger = 0x7f09030d;

  public static final int iv_close = 0x7f09030e;

  public static final int iv_country = 0x7f09030f;

  public static final int iv_cp_week_ranking = 0x7f090310;

  public static final int iv_create = 0x7f090311;

  public static final int iv_exchange_close = 0x7f090312;

  public static final int iv_finger_view = 0x7f090313;

  public static final int iv_finish_hint = 0x7f090314;

  public static final int iv_game = 0x7f090315;

  public static final int iv_gb = 0x7f090316;

  public static final int iv_gift_number = 0x7f090317;

  public static final int iv_gift_view = 0x7f090318;

  public static final int iv_help = 0x7f090319;

  public static final int iv_home_add_home = 0x7f09031a;

  public static final int iv_icon = 0x7f09031b;

  public static final int iv_level = 0x7f09031c;

  public static final int iv_load_room_more = 0x7f09031d;

  public static final int iv_msg_follow = 0x7f09031e;

  public static final int iv_new_room_bg = 0x7f09031f;

  public static final int iv_next = 0x7f090320;

  public static final int iv_no = 0x7f090321;

  public static final int iv_pk_help = 0x7f090322;

  public static final int iv_pk_vs = 0x7f090323;

  public static final int iv_prop_mall = 0x7f090324;

  public static final int iv_ranking = 0x7f090325;

  public static final int iv_ranking_back = 0x7f090326;

  public static final int iv_receiver_sex = 0x7f090327;

  public static final int iv_recharge_close = 0x7f090328;

  public static final int iv_red_btn = 0x7f090329;

  public static final int iv_room_bag = 0x7f09032a;

  public static final int iv_room_bg = 0x7f09032b;

  public static final int iv_room_delete = 0x7f09032c;

  public static final int iv_room_finger = 0x7f09032d;

  public static final int iv_room_national = 0x7f09032e;

  public static final int iv_room_turntable = 0x7f09032f;

  public static final int iv_select_avatar = 0x7f090330;

  public static final int iv_send_span = 0x7f090331;

  public static final int iv_send_user_level = 0x7f090332;

  public static final int iv_send_user_sex = 0x7f090333;

  public static final int iv_sender_sex = 0x7f090334;

  public static final int iv_sex = 0x7f090335;

  public static final int iv_sex1 = 0x7f090336;

  public static final int iv_sex1_cp = 0x7f090337;

  public static final int iv_sex2 = 0x7f090338;

  public static final int iv_sex2_cp = 0x7f090339;

  public static final int iv_sex3 = 0x7f09033a;

  public static final int iv_sex3_cp = 0x7f09033b;

  public static final int iv_super_fans_1 = 0x7f09033c;

  public static final int iv_super_fans_2 = 0x7f09033d;

  public static final int iv_super_fans_3 = 0x7f09033e;

  public static final int iv_task_close = 0x7f09033f;

  public static final int iv_user_icon = 0x7f090340;

  public static final int iv_user_level = 0x7f090341;

  public static final int iv_x = 0x7f090342;

  public static final int jcameraview = 0x7f090343;

  public static final int join_check = 0x7f090344;

  public static final int join_type_bar = 0x7f090345;

  /**
   * kill (0x0346) is followed by the five kill_ names, 0x0347 to 0x034b. Their suffixes forever,
   * seventy_hours, thirty_day, twenty_five_minutes, twenty_four_hours are in character order, not
   * by duration.
   */
  public static final int kill = 0x7f090346;

  public static final int kill_forever = 0x7f090347;

  public static final int kill_seventy_hours = 0x7f090348;

  public static final int kill_thirty_day = 0x7f090349;

  public static final int kill_twenty_five_minutes = 0x7f09034a;

  public static final int kill_twenty_four_hours = 0x7f09034b;

  public static final int labeled = 0x7f09034c;

  public static final int large = 0x7f09034d;

  public static final int largeLabel = 0x7f09034e;

  public static final int layout_bottom_my_family = 0x7f09034f;

  public static final int layout_center = 0x7f090350;

  public static final int layout_country_rank = 0x7f090351;

  public static final int layout_empty = 0x7f090352;

  public static final int layout_error = 0x7f090353;

  public static final int layout_item = 0x7f090354;

  public static final int layout_loading = 0x7f090355;

  public static final int layout_red_packet = 0x7f090356;

  public static final int left = 0x7f090357;

  public static final int left_user_icon_view = 0x7f090358;

  public static final int light = 0x7f090359;

  /**
   * line1 (0x035a) and line3 (0x035b) are adjacent values even though no line2 exists. The run
   * counts names that are present, not the digits in them.
   */
  public static final int line1 = 0x7f09035a;

  public static final int line3 = 0x7f09035b;

  public static final int line_view = 0x7f09035c;

  /**
   * linear (0x035d), linearLayout (0x035e), linearLayout2 (0x035f) to linearLayout9 (0x0366), then
   * link (0x0367). linearLayout has no numeric suffix, so it sits directly after its prefix
   * linear.
   */
  public static final int linear = 0x7f09035d;

  public static final int linearLayout = 0x7f09035e;

  public static final int linearLayout2 = 0x7f09035f;

  public static final int linearLayout3 = 0x7f090360;

  public static final int linearLayout4 = 0x7f090361;

  public static final int linearLayout5 = 0x7f090362;

  public static final int linearLayout6 = 0x7f090363;

  public static final int linearLayout7 = 0x7f090364;

  public static final int linearLayout8 = 0x7f090365;

  public static final int linearLayout9 = 0x7f090366;

  public static final int link = 0x7f090367;

  public static final int listMode = 0x7f090368;

  public static final int list_item = 0x7f090369;

  public static final int ll = 0x7f09036a;

  public static final int ll1 = 0x7f09036b;

  public static final int ll2 = 0x7f09036c;

  public static final int ll3 = 0x7f09036d;

  public static final int ll_alert = 0x7f09036e;

  public static final int ll_answer = 0x7f09036f;

  public static final int ll_avatar = 0x7f090370;

  public static final int ll_background = 0x7f090371;

  public static final int ll_bg = 0x7f090372;

  public static final int ll_bottom = 0x7f090373;

  public static final int ll_broadcast = 0x7f090374;

  public static final int ll_chat_room_dynamic = 0x7f090375;

  public static final int ll_chose_area = 0x7f090376;

  public static final int ll_chose_user = 0x7f090377;

  public static final int ll_content = 0x7f090378;

  public static final int ll_detail = 0x7f090379;

  public static final int ll_details_item_family = 0x7f09037a;

  public static final int ll_details_item_room = 0x7f09037b;

  public static final int ll_family_content = 0x7f09037c;

  public static final int ll_family_start_layout = 0x7f09037d;

  public static final int ll_gather = 0x7f09037e;

  public static final int ll_gift_info = 0x7f09037f;

  public static final int ll_home_title_layout = 0x7f090380;

  public static final int ll_info = 0x7f090381;

  public static final int ll_item = 0x7f090382;

  public static final int ll_item_faq = 0x7f090383;

  public static final int ll_link = 0x7f090384;

  public static final int ll_login = 0x7f090385;

  public static final int ll_medal = 0x7f090386;

  public static final int ll_member_select = 0x7f090387;

  public static final int ll_mine_user_info = 0x7f090388;

  public static final int ll_mount = 0x7f090389;

  public static final int ll_my_room = 0x7f09038a;

  public static final int ll_no1 = 0x7f09038b;

  public static final int ll_no2 = 0x7f09038c;

  public static final int ll_no3 = 0x7f09038d;

  public static final int ll_noble_content = 0x7f09038e;

  public static final int ll_noble_title = 0x7f09038f;

  public static final int ll_online = 0x7f090390;

  public static final int ll_proportion = 0x7f090391;

  public static final int ll_rank_room = 0x7f090392;

  public static final int ll_ranking = 0x7f090393;

  public static final int ll_receiver_content = 0x7f090394;

  public static final int ll_report_join = 0x7f090395;

  public static final int ll_room_content = 0x7f090396;

  public static final int ll_room_create = 0x7f090397;

  public static final int ll_search_item = 0x7f090398;

  public static final int ll_super_1 = 0x7f090399;

  public static final int ll_super_2 = 0x7f09039a;

  public static final int ll_super_3 = 0x7f09039b;

  public static final int ll_tab = 0x7f09039c;

  public static final int ll_user_data = 0x7f09039d;

  public static final int ll_user_detail = 0x7f09039e;

  public static final int ll_user_info = 0x7f09039f;

  public static final int ll_user_info_cp = 0x7f0903a0;

  /**
   * The three load_more_ names take 0x03a1 to 0x03a3 in the order end_view, fail_view,
   * loading_view.
   */
  public static final int load_more_load_end_view = 0x7f0903a1;

  public static final int load_more_load_fail_view = 0x7f0903a2;

  public static final int load_more_loading_view = 0x7f0903a3;

  public static final int loading_progress = 0x7f0903a4;

  public static final int loading_text = 0x7f0903a5;

  /**
   * loginAccount (0x03a6), loginForget (0x03a7) and loginPwd (0x03a8) precede login_login (0x03a9)
   * by the capital-before-underscore rule.
   */
  public static final int loginAccount = 0x7f0903a6;

  public static final int loginForget = 0x7f0903a7;

  public static final int loginPwd = 0x7f0903a8;

  public static final int login_login = 0x7f0903a9;

  public static final int login_register = 0x7f0903aa;

  public static final int login_rule = 0x7f0903ab;

  public static final int logo_only = 0x7f0903ac;

  public static final int mail_login = 0x7f0903ad;

  public static final int map = 0x7f0903ae;

  public static final int marquee_view = 0x7f0903af;

  public static final int masked = 0x7f0903b0;

  public static final int match_parent = 0x7f0903b1;

  public static final int material = 0x7f0903b2;

  public static final int matrix = 0x7f0903b3;

  public static final int medal = 0x7f0903b4;

  public static final int media_actions = 0x7f0903b5;

  public static final int member_list = 0x7f0903b6;

  public static final int member_more = 0x7f0903b7;

  public static final int member_select = 0x7f0903b8;

  public static final int menu_item_add_image = 0x7f0903b9;

  public static final int message = 0x7f0903ba;

  public static final int messageInput = 0x7f0903bb;

  public static final int messageSendButton = 0x7f0903bc;

  public static final int messageText = 0x7f0903bd;

  public static final int messageTime = 0x7f0903be;

  public static final int messageUserAvatar = 0x7f0903bf;

  public static final int message_sending_pb = 0x7f0903c0;

  public static final int message_status_iv = 0x7f0903c1;

  public static final int message_un_read = 0x7f0903c2;

  public static final int messagesList = 0x7f0903c3;

  public static final int messenger_send_button = 0x7f0903c4;

  public static final int mic = 0x7f0903c5;

  public static final int middle = 0x7f0903c6;

  public static final int min = 0x7f0903c7;

  public static final int mine_avatar = 0x7f0903c8;

  public static final int mine_detail = 0x7f0903c9;

  public static final int mine_fans_count = 0x7f0903ca;

  public static final int mine_fans_new_count = 0x7f0903cb;

  public static final int mine_follow_count = 0x7f0903cc;

  public static final int mine_look_count = 0x7f0903cd;

  public static final int mine_look_new_count = 0x7f0903ce;

  public static final int mine_name = 0x7f0903cf;

  public static final int mine_nickname = 0x7f0903d0;

  public static final int mine_no = 0x7f0903d1;

  public static final int mine_sex = 0x7f0903d2;

  public static final int mini = 0x7f0903d3;

  public static final int miter = 0x7f0903d4;

  public static final int mobile = 0x7f0903d5;

  public static final int mobile_edit = 0x7f0903d6;

  public static final int mobile_login = 0x7f0903d7;

  public static final int money = 0x7f0903d8;

  public static final int monochrome = 0x7f0903d9;

  public static final int month = 0x7f0903da;

  public static final int more = 0x7f0903db;

  public static final int more_btn = 0x7f0903dc;

  public static final int more_groups = 0x7f0903dd;

  public static final int mounts_test = 0x7f0903de;

  public static final int mounts_url = 0x7f0903df;

  public static final int msg_body_tv = 0x7f0903e0;

  public static final int msg_content_fl = 0x7f0903e1;

  public static final int msg_content_ll = 0x7f0903e2;

  public static final int mtrl_child_content_container = 0x7f0903e3;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0903e4;

  public static final int multiply = 0x7f0903e5;

  public static final int music_list = 0x7f0903e6;

  public static final int music_play = 0x7f0903e7;

  public static final int music_title = 0x7f0903e8;

  public static final int my_avatar = 0x7f0903e9;

  public static final int my_balance = 0x7f0903ea;

  public static final int my_diamonds = 0x7f0903eb;

  public static final int my_gold_coin = 0x7f0903ec;

  public static final int my_help = 0x7f0903ed;

  public static final int my_room = 0x7f0903ee;

  public static final int my_version = 0x7f0903ef;

  public static final int name = 0x7f0903f0;

  public static final int name1 = 0x7f0903f1;

  public static final int name2 = 0x7f0903f2;

  public static final int name3 = 0x7f0903f3;

  public static final int name_and_time = 0x7f0903f4;

  /**
   * name_no1 / name_no1_cp through name_no3 / name_no3_cp alternate plain and _cp over 0x03f5 to
   * 0x03fa, the same pairing as the avatar and fr_avatar names.
   */
  public static final int name_no1 = 0x7f0903f5;

  public static final int name_no1_cp = 0x7f0903f6;

  public static final int name_no2 = 0x7f0903f7;

  public static final int name_no2_cp = 0x7f0903f8;

  public static final int name_no3 = 0x7f0903f9;

  public static final int name_no3_cp = 0x7f0903fa;

  public static final int navigation_header_container = 0x7f0903fb;

  public static final int negativeButton = 0x7f0903fc;

  public static final int never = 0x7f0903fd;

  public static final int never_display = 0x7f0903fe;

  public static final int new_notification = 0x7f0903ff;

  public static final int next_one = 0x7f090400;

  public static final int next_step = 0x7f090401;

  public static final int nickname = 0x7f090402;

  public static final int none = 0x7f090403;

  public static final int normal = 0x7f090404;

  public static final int notice = 0x7f090405;

  public static final int notice_content = 0x7f090406;

  public static final int notice_content_extra = 0x7f090407;

  public static final int notification_background = 0x7f090408;

  public static final int notification_main_column = 0x7f090409;

  public static final int notification_main_column_container = 0x7f09040a;

  public static final int nowrap = 0x7f09040b;

  public static final int numIndicator = 0x7f09040c;

  public static final int numIndicatorInside = 0x7f09040d;

  public static final int number = 0x7f09040e;

  public static final int off = 0x7f09040f;

  public static final int on = 0x7f090410;

  public static final int online_avatar = 0x7f090411;

  public static final int online_list_recycler = 0x7f090412;

  public static final int online_num = 0x7f090413;

  public static final int online_num_tv = 0x7f090414;

  public static final int open_graph = 0x7f090415;

  /**
   * options1 (0x0416) to options3 (0x0418) come before optionspicker (0x0419), because digits (48
   * to 57) are smaller than any letter.
   */
  public static final int options1 = 0x7f090416;

  public static final int options2 = 0x7f090417;

  public static final int options3 = 0x7f090418;

  public static final int optionspicker = 0x7f090419;

  public static final int order_no = 0x7f09041a;

  public static final int outline = 0x7f09041b;

  public static final int outmost_container = 0x7f09041c;

  public static final int packed = 0x7f09041d;

  public static final int page = 0x7f09041e;

  public static final int page_title = 0x7f09041f;

  public static final int page_title_layout = 0x7f090420;

  public static final int page_title_left_group = 0x7f090421;

  public static final int page_title_left_icon = 0x7f090422;

  public static final int page_title_left_text = 0x7f090423;

  public static final int page_title_right_group = 0x7f090424;

  public static final int page_title_right_icon = 0x7f090425;

  public static final int page_title_right_text = 0x7f090426;

  public static final int parallax = 0x7f090427;

  public static final int parent = 0x7f090428;

  public static final int parentPanel = 0x7f090429;

  public static final int parent_matrix = 0x7f09042a;

  public static final int password = 0x7f09042b;

  public static final int password_new1 = 0x7f09042c;

  public static final int password_new2 = 0x7f09042d;

  public static final int percent = 0x7f09042e;

  public static final int phone = 0x7f09042f;

  public static final int photo_view = 0x7f090430;

  public static final int photo_view_back = 0x7f090431;

  public static final int photo_view_test = 0x7f090432;

  public static final int pin = 0x7f090433;

  public static final int pk_avatar = 0x7f090434;

  public static final int pk_name = 0x7f090435;

  public static final int pk_progress = 0x7f090436;

  public static final int pk_room = 0x7f090437;

  public static final int play_again = 0x7f090438;

  public static final int point_indicator = 0x7f090439;

  public static final int pop_dialog_text = 0x7f09043a;

  public static final int pop_menu_icon = 0x7f09043b;

  public static final int pop_menu_label = 0x7f09043c;

  public static final int pop_menu_list = 0x7f09043d;

  public static final int positiveButton = 0x7f09043e;

  public static final int preview = 0x7f09043f;

  public static final int previous_one = 0x7f090440;

  public static final int price = 0x7f090441;

  public static final int price1 = 0x7f090442;

  public static final int price2 = 0x7f090443;

  public static final int production = 0x7f090444;

  public static final int profile_icon = 0x7f090445;

  public static final int profile_icon_group = 0x7f090446;

  public static final int progress = 0x7f090447;

  public static final int progress_activity = 0x7f090448;

  public static final int progress_bar = 0x7f090449;

  public static final int progress_bar_album_select = 0x7f09044a;

  public static final int progress_bar_image_select = 0x7f09044b;

  public static final int progress_bar_loading = 0x7f09044c;

  public static final int progress_circular = 0x7f09044d;

  public static final int progress_fragment = 0x7f09044e;

  public static final int progress_horizontal = 0x7f09044f;

  public static final int progress_layout = 0x7f090450;

  public static final int progress_result = 0x7f090451;

  public static final int progress_text = 0x7f090452;

  public static final int progressbar = 0x7f090453;

  public static final int progressbar_web_view = 0x7f090454;

  public static final int prop_active_time = 0x7f090455;

  public static final int prop_cost = 0x7f090456;

  public static final int prop_img = 0x7f090457;

  public static final int prop_of_mine = 0x7f090458;

  public static final int prop_url = 0x7f090459;

  public static final int put_forward = 0x7f09045a;

  public static final int put_forward_record = 0x7f09045b;

  public static final int qq_login = 0x7f09045c;

  public static final int radio = 0x7f09045d;

  public static final int radioGroup = 0x7f09045e;

  public static final int radio_group = 0x7f09045f;

  public static final int rank_avatar1 = 0x7f090460;

  public static final int rank_avatar2 = 0x7f090461;

  public static final int rank_avatar3 = 0x7f090462;

  public static final int rank_img = 0x7f090463;

  public static final int rank_room_list = 0x7f090464;

  public static final int ranking_cp = 0x7f090465;

  public static final int ranking_list = 0x7f090466;

  public static final int ratingBar = 0x7f090467;

  public static final int rating_bar_evaluation = 0x7f090468;

  public static final int rc_container = 0x7f090469;

  public static final int rc_item1 = 0x7f09046a;

  public static final int rc_item2 = 0x7f09046b;

  public static final int rc_unread_message = 0x7f09046c;

  public static final int real_name = 0x7f09046d;

  public static final int real_name_edit = 0x7f09046e;

  public static final int reason = 0x7f09046f;

  public static final int receive_msg = 0x7f090470;

  public static final int receive_name = 0x7f090471;

  public static final int receiver_avatar = 0x7f090472;

  public static final int receiver_name = 0x7f090473;

  public static final int receiver_vip_medal = 0x7f090474;

  public static final int recharge = 0x7f090475;

  public static final int recharge_record = 0x7f090476;

  public static final int record_list = 0x7f090477;

  public static final int recording_icon = 0x7f090478;

  public static final int recording_tips = 0x7f090479;

  public static final int recycler = 0x7f09047a;

  public static final int recyclerImage = 0x7f09047b;

  public static final int recyclerView = 0x7f09047c;

  public static final int recycler_answer_image = 0x7f09047d;

  /**
   * recycler_answer_image1 (0x047e) follows recycler_answer_image (0x047d) directly as its longer
   * form, before recycler_chat_room_list (0x047f).
   */
  public static final int recycler_answer_image1 = 0x7f09047e;

  public static final int recycler_chat_room_list = 0x7f09047f;

  public static final int recycler_dynamic = 0x7f090480;

  public static final int recycler_faq_type = 0x7f090481;

  public static final int recycler_fragment = 0x7f090482;

  public static final int recycler_gift = 0x7f090483;

  public static final int recycler_medal = 0x7f090484;

  public static final int recycler_menu = 0x7f090485;

  public static final int recycler_mount = 0x7f090486;

  public static final int recycler_mounts = 0x7f090487;

  public static final int recycler_number = 0x7f090488;

  public static final int recycler_proportion = 0x7f090489;

  public static final int recycler_question_image = 0x7f09048a;

  public static final int recycler_ranking_list = 0x7f09048b;

  public static final int recycler_room_online = 0x7f09048c;

  public static final int recycler_selector = 0x7f09048d;

  public static final int recycler_view_family_detail = 0x7f09048e;

  public static final int red_packet = 0x7f09048f;

  public static final int red_packet_content = 0x7f090490;

  public static final int red_packet_money = 0x7f090491;

  public static final int reduce = 0x7f090492;

  public static final int refresh = 0x7f090493;

  public static final int refreshLayout = 0x7f090494;

  public static final int registerCode = 0x7f090495;

  public static final int registerGetCode = 0x7f090496;

  public static final int register_mobile = 0x7f090497;

  public static final int register_next = 0x7f090498;

  public static final int register_password = 0x7f090499;

  public static final int relativeLayout = 0x7f09049a;

  public static final int remark = 0x7f09049b;

  public static final int remove = 0x7f09049c;

  public static final int remove_group_member = 0x7f09049d;

  public static final int request_info = 0x7f09049e;

  public static final int reselect = 0x7f09049f;

  public static final int result_avatar = 0x7f0904a0;

  public static final int result_tv = 0x7f0904a1;

  public static final int reward_gold = 0x7f0904a2;

  public static final int rg_lucky_amount = 0x7f0904a3;

  public static final int rg_lucky_quantity = 0x7f0904a4;

  public static final int right = 0x7f0904a5;

  public static final int rightArrow = 0x7f0904a6;

  public static final int right_icon = 0x7f0904a7;

  public static final int right_side = 0x7f0904a8;

  public static final int right_user_icon_view = 0x7f0904a9;

  public static final int rl_account_customer_service = 0x7f0904aa;

  public static final int rl_account_recharge_friend = 0x7f0904ab;

  public static final int rl_avatar = 0x7f0904ac;

  public static final int rl_bottom = 0x7f0904ad;

  public static final int rl_btn_time = 0x7f0904ae;

  public static final int rl_chat_room_game = 0x7f0904af;

  public static final int rl_content = 0x7f0904b0;

  public static final int rl_create_room = 0x7f0904b1;

  public static final int rl_diamond = 0x7f0904b2;

  public static final int rl_family_1 = 0x7f0904b3;

  public static final int rl_family_2 = 0x7f0904b4;

  public static final int rl_family_3 = 0x7f0904b5;

  public static final int rl_family_contribution = 0x7f0904b6;

  public static final int rl_family_master = 0x7f0904b7;

  public static final int rl_feedback = 0x7f0904b8;

  public static final int rl_gold_coin = 0x7f0904b9;

  public static final int rl_home_interaction = 0x7f0904ba;

  public static final int rl_icon = 0x7f0904bb;

  public static final int rl_layout = 0x7f0904bc;

  public static final int rl_msg_notice = 0x7f0904bd;

  public static final int rl_newborn_zone = 0x7f0904be;

  public static final int rl_order_no = 0x7f0904bf;

  public static final int rl_pk_content = 0x7f0904c0;

  public static final int rl_pk_gesture_view = 0x7f0904c1;

  public static final int rl_pk_gift_view = 0x7f0904c2;

  public static final int rl_play_view = 0x7f0904c3;

  public static final int rl_rank = 0x7f0904c4;

  public static final int rl_reply = 0x7f0904c5;

  public static final int rl_reply_information = 0x7f0904c6;

  public static final int rl_reply_send = 0x7f0904c7;

  public static final int rl_reward = 0x7f0904c8;

  public static final int rl_room_avatar = 0x7f0904c9;

  public static final int rl_room_finger = 0x7f0904ca;

  public static final int rl_super_lucky_bag_view = 0x7f0904cb;

  public static final int rl_title = 0x7f0904cc;

  public static final int rl_total = 0x7f0904cd;

  public static final int rl_upgrade_bg = 0x7f0904ce;

  public static final int rl_user_info = 0x7f0904cf;

  public static final int rl_user_room = 0x7f0904d0;

  public static final int room = 0x7f0904d1;

  public static final int room_avatar = 0x7f0904d2;

  public static final int room_avatar1 = 0x7f0904d3;

  public static final int room_avatar2 = 0x7f0904d4;

  public static final int room_avatar3 = 0x7f0904d5;

  public static final int room_concern_number = 0x7f0904d6;

  public static final int room_exp = 0x7f0904d7;

  public static final int room_exp_help = 0x7f0904d8;

  public static final int room_home_tab = 0x7f0904d9;

  public static final int room_id = 0x7f0904da;

  public static final int room_level_end = 0x7f0904db;

  public static final int room_level_start = 0x7f0904dc;

  public static final int room_member_number = 0x7f0904dd;

  public static final int room_name = 0x7f0904de;

  public static final int room_name1 = 0x7f0904df;

  public static final int room_name2 = 0x7f0904e0;

  public static final int room_name3 = 0x7f0904e1;

  public static final int room_number = 0x7f0904e2;

  public static final int room_rank = 0x7f0904e3;

  public static final int room_recycler = 0x7f0904e4;

  public static final int room_tag = 0x7f0904e5;

  public static final int room_tick = 0x7f0904e6;

  public static final int room_title = 0x7f0904e7;

  public static final int root_view = 0x7f0904e8;

  public static final int round = 0x7f0904e9;

  public static final int row = 0x7f0904ea;

  public static final int row_reverse = 0x7f0904eb;

  public static final int rv_broadcast = 0x7f0904ec;

  public static final int rv_detail = 0x7f0904ed;

  public static final int rv_family_list = 0x7f0904ee;

  public static final int rv_find_list = 0x7f0904ef;

  public static final int rv_my_chat_room = 0x7f0904f0;

  public static final int rv_online_member = 0x7f0904f1;

  public static final int rv_pk_list = 0x7f0904f2;

  public static final int rv_recharge_list = 0x7f0904f3;

  public static final int rv_team_user = 0x7f0904f4;

  public static final int rv_topbar = 0x7f0904f5;

  public static final int rv_turn_info = 0x7f0904f6;

  public static final int rv_user_level_no = 0x7f0904f7;

  public static final int rv_user_room_list = 0x7f0904f8;

  public static final int sandbox = 0x7f0904f9;

  public static final int satellite = 0x7f0904fa;

  public static final int save_image_matrix = 0x7f0904fb;

  public static final int save_non_transition_alpha = 0x7f0904fc;

  public static final int save_scale_type = 0x7f0904fd;

  public static final int screen = 0x7f0904fe;

  public static final int scroll = 0x7f0904ff;

  public static final int scrollIndicatorDown = 0x7f090500;

  public static final int scrollIndicatorUp = 0x7f090501;

  public static final int scrollView = 0x7f090502;

  public static final int scroll_content = 0x7f090503;

  public static final int scrollable = 0x7f090504;

  public static final int search = 0x7f090505;

  public static final int search_badge = 0x7f090506;

  public static final int search_bar = 0x7f090507;

  public static final int search_button = 0x7f090508;

  public static final int search_cancel = 0x7f090509;

  public static final int search_close_btn = 0x7f09050a;

  public static final int search_edit_frame = 0x7f09050b;

  public static final int search_go_btn = 0x7f09050c;

  public static final int search_mag_icon = 0x7f09050d;

  /**
   * search_plate (0x050e) comes before search_src_text (0x050f) and search_voice_btn (0x0510),
   * ordered by p, s, v at the first suffix character.
   */
  public static final int search_plate = 0x7f09050e;

  public static final int search_src_text = 0x7f09050f;

  public static final int search_voice_btn = 0x7f090510;

  public static final int seat_lock_mic = 0x7f090511;

  public static final int seat_member = 0x7f090512;

  public static final int seat_member_avatar = 0x7f090513;

  public static final int seat_member_ban = 0x7f090514;

  public static final int seat_member_name = 0x7f090515;

  public static final int seat_position = 0x7f090516;

  public static final int seat_view = 0x7f090517;

  public static final int second = 0x7f090518;

  public static final int seek = 0x7f090519;

  public static final int select_dialog_listview = 0x7f09051a;

  public static final int select_img = 0x7f09051b;

  public static final int selectable_contact_item = 0x7f09051c;

  public static final int selected = 0x7f09051d;

  public static final int selectionDetails = 0x7f09051e;

  public static final int self_nickname_bar = 0x7f09051f;

  public static final int sendButtonSpace = 0x7f090520;

  public static final int send_btn = 0x7f090521;

  public static final int sender_avatar = 0x7f090522;

  public static final int sender_content = 0x7f090523;

  public static final int sender_name = 0x7f090524;

  public static final int sender_vip_medal = 0x7f090525;

  public static final int set_black_list = 0x7f090526;

  public static final int set_cache = 0x7f090527;

  public static final int set_common = 0x7f090528;

  public static final int set_exit = 0x7f090529;

  public static final int set_feedback = 0x7f09052a;

  public static final int set_gift_broadcast_notice = 0x7f09052b;

  public static final int set_language = 0x7f09052c;

  public static final int set_modify = 0x7f09052d;

  public static final int set_msg_notice = 0x7f09052e;

  public static final int set_order_hall = 0x7f09052f;

  public static final int set_zfb_bind = 0x7f090530;

  public static final int sex_age = 0x7f090531;

  public static final int sex_radio_group = 0x7f090532;

  public static final int share_default = 0x7f090533;

  public static final int share_face_book = 0x7f090534;

  public static final int share_messenger = 0x7f090535;

  public static final int share_sms = 0x7f090536;

  public static final int share_twitter = 0x7f090537;

  public static final int share_whatsApp = 0x7f090538;

  public static final int shortcut = 0x7f090539;

  public static final int showCustom = 0x7f09053a;

  public static final int showHome = 0x7f09053b;

  public static final int showTitle = 0x7f09053c;

  public static final int sign = 0x7f09053d;

  public static final int sign_list = 0x7f09053e;

  public static final int sign_number = 0x7f09053f;

  public static final int sign_number_hint = 0x7f090540;

  public static final int sign_recycler = 0x7f090541;

  public static final int signed = 0x7f090542;

  public static final int silver = 0x7f090543;

  public static final int siv_user_detail_family_avatar = 0x7f090544;

  public static final int siv_user_detail_room_avatar = 0x7f090545;

  public static final int slide = 0x7f090546;

  public static final int small = 0x7f090547;

  public static final int smallLabel = 0x7f090548;

  public static final int smart = 0x7f090549;

  public static final int smart_refresh_layout_home = 0x7f09054a;

  public static final int snackbar_action = 0x7f09054b;

  public static final int snackbar_text = 0x7f09054c;

  public static final int snap = 0x7f09054d;

  public static final int snapMargins = 0x7f09054e;

  public static final int space_around = 0x7f09054f;

  public static final int space_between = 0x7f090550;

  public static final int space_evenly = 0x7f090551;

  public static final int spacer = 0x7f090552;

  public static final int split_action_bar = 0x7f090553;

  public static final int spread = 0x7f090554;

  public static final int spread_inside = 0x7f090555;

  public static final int square = 0x7f090556;

  public static final int src_atop = 0x7f090557;

  public static final int src_in = 0x7f090558;

  public static final int src_over = 0x7f090559;

  public static final int srl_refresh_activity = 0x7f09055a;

  public static final int srl_refresh_find = 0x7f09055b;

  public static final int standard = 0x7f09055c;

  public static final int start = 0x7f09055d;

  public static final int statusBarHeightView3 = 0x7f09055e;

  public static final int status_bar = 0x7f09055f;

  public static final int status_bar_latest_event_content = 0x7f090560;

  public static final int status_title = 0x7f090561;

  public static final int stl_base_bar = 0x7f090562;

  public static final int stl_find_bar = 0x7f090563;

  public static final int stl_lucky_bag = 0x7f090564;

  public static final int stretch = 0x7f090565;

  public static final int strict_sandbox = 0x7f090566;

  public static final int stroke = 0x7f090567;

  public static final int submenuarrow = 0x7f090568;

  public static final int submit = 0x7f090569;

  public static final int submit_area = 0x7f09056a;

  public static final int subscribe = 0x7f09056b;

  public static final int super_admin = 0x7f09056c;

  public static final int sv_outmost_container = 0x7f09056d;

  public static final int svg_mounts_img = 0x7f09056e;

  public static final int svga = 0x7f09056f;

  public static final int svgaImage = 0x7f090570;

  public static final int svga_image = 0x7f090571;

  public static final int system_message = 0x7f090572;

  public static final int system_message_faq = 0x7f090573;

  /**
   * tabMode (0x0574), tab_layout (0x0575) and tablayout (0x0576) differ only in case and
   * underscore, yet each has its own id three positions apart at most.
   */
  public static final int tabMode = 0x7f090574;

  public static final int tab_layout = 0x7f090575;

  public static final int tablayout = 0x7f090576;

  public static final int tag = 0x7f090577;

  public static final int tag_accessibility_actions = 0x7f090578;

  public static final int tag_accessibility_clickable_spans = 0x7f090579;

  public static final int tag_accessibility_heading = 0x7f09057a;

  public static final int tag_accessibility_pane_title = 0x7f09057b;

  public static final int tag_image = 0x7f09057c;

  public static final int tag_name = 0x7f09057d;

  public static final int tag_screen_reader_focusable = 0x7f09057e;

  public static final int tag_title = 0x7f09057f;

  public static final int tag_transition_group = 0x7f090580;

  public static final int tag_unhandled_key_event_manager = 0x7f090581;

  public static final int tag_unhandled_key_listeners = 0x7f090582;

  public static final int target_avatar = 0x7f090583;

  public static final int target_name = 0x7f090584;

  public static final int target_sex = 0x7f090585;

  public static final int task_banner = 0x7f090586;

  public static final int task_content = 0x7f090587;

  public static final int task_icon = 0x7f090588;

  public static final int task_progress = 0x7f090589;

  public static final int task_recycler = 0x7f09058a;

  public static final int task_reward = 0x7f09058b;

  public static final int team_last_month_recharge = 0x7f09058c;

  public static final int team_num = 0x7f09058d;

  public static final int team_this_month_recharge = 0x7f09058e;

  public static final int terrain = 0x7f09058f;

  public static final int test = 0x7f090590;

  /**
   * text (0x0591) is followed by text2 (0x0592) and then textLay_arrow (0x0593). The digit 2 (50)
   * is smaller than the capital L.
   */
  public static final int text = 0x7f090591;

  public static final int text2 = 0x7f090592;

  public static final int textLay_arrow = 0x7f090593;

  public static final int textLay_content = 0x7f090594;

  public static final int textLay_title = 0x7f090595;

  public static final int textSpacerNoButtons = 0x7f090596;

  public static final int textSpacerNoTitle = 0x7f090597;

  /**
   * textStart (0x0598) and textView to textView4 (0x0599 to 0x059c) come before text_answer_count
   * (0x059d), under the same capital-before-underscore rule.
   */
  public static final int textStart = 0x7f090598;

  public static final int textView = 0x7f090599;

  public static final int textView2 = 0x7f09059a;

  public static final int textView3 = 0x7f09059b;

  public static final int textView4 = 0x7f09059c;

  public static final int text_answer_count = 0x7f09059d;

  public static final int text_charm_title = 0x7f09059e;

  public static final int text_created_time = 0x7f09059f;

  public static final int text_description = 0x7f0905a0;

  public static final int text_detail_order_number = 0x7f0905a1;

  public static final int text_dynamic = 0x7f0905a2;

  public static final int text_family = 0x7f0905a3;

  public static final int text_family_apply = 0x7f0905a4;

  public static final int text_family_country = 0x7f0905a5;

  public static final int text_family_cp = 0x7f0905a6;

  public static final int text_family_hot_title = 0x7f0905a7;

  public static final int text_family_id = 0x7f0905a8;

  public static final int text_family_level = 0x7f0905a9;

  public static final int text_family_master = 0x7f0905aa;

  public static final int text_family_master_id = 0x7f0905ab;

  public static final int text_family_master_name = 0x7f0905ac;

  public static final int text_family_member_contribution = 0x7f0905ad;

  public static final int text_family_member_number = 0x7f0905ae;

  public static final int text_family_member_title = 0x7f0905af;

  public static final int text_family_name = 0x7f0905b0;

  public static final int text_family_report = 0x7f0905b1;

  public static final int text_faq_question = 0x7f0905b2;

  public static final int text_faq_reply = 0x7f0905b3;

  public static final int text_faq_type = 0x7f0905b4;

  public static final int text_feedback_detail_answer = 0x7f0905b5;

  public static final int text_feedback_detail_question = 0x7f0905b6;

  public static final int text_feedback_detail_score = 0x7f0905b7;

  public static final int text_feedback_status = 0x7f0905b8;

  public static final int text_home_mine_following = 0x7f0905b9;

  public static final int text_home_mine_joined = 0x7f0905ba;

  public static final int text_input_password_toggle = 0x7f0905bb;

  public static final int text_my_feedback = 0x7f0905bc;

  public static final int text_online_num = 0x7f0905bd;

  public static final int text_question = 0x7f0905be;

  public static final int text_rank = 0x7f0905bf;

  public static final int text_reply_send = 0x7f0905c0;

  public static final int text_room_description = 0x7f0905c1;

  public static final int text_room_name = 0x7f0905c2;

  public static final int text_song = 0x7f0905c3;

  public static final int text_title = 0x7f0905c4;

  public static final int text_top1_nick = 0x7f0905c5;

  public static final int text_top2_nick = 0x7f0905c6;

  public static final int text_top3_nick = 0x7f0905c7;

  public static final int text_user_no = 0x7f0905c8;

  public static final int text_view_album_name = 0x7f0905c9;

  public static final int text_view_error = 0x7f0905ca;

  public static final int text_view_request_permission = 0x7f0905cb;

  public static final int textinput_counter = 0x7f0905cc;

  public static final int textinput_error = 0x7f0905cd;

  public static final int textinput_helper_text = 0x7f0905ce;

  public static final int theme_thumb = 0x7f0905cf;

  public static final int thumb = 0x7f0905d0;

  public static final int time = 0x7f0905d1;

  public static final int time_content = 0x7f0905d2;

  public static final int time_duration = 0x7f0905d3;

  public static final int time_start = 0x7f0905d4;

  public static final int timepicker = 0x7f0905d5;

  public static final int tips = 0x7f0905d6;

  public static final int title = 0x7f0905d7;

  public static final int titleDividerNoCustom = 0x7f0905d8;

  public static final int titleView = 0x7f0905d9;

  public static final int title_name = 0x7f0905da;

  public static final int title_name2 = 0x7f0905db;

  public static final int title_template = 0x7f0905dc;

  public static final int to_find = 0x7f0905dd;

  public static final int to_member = 0x7f0905de;

  public static final int to_play = 0x7f0905df;

  public static final int to_service = 0x7f0905e0;

  public static final int to_vs = 0x7f0905e1;

  /**
   * toobar_title (0x05e2) comes before toolbar (0x05e3) because b is smaller than l at the fourth
   * character. toolbar_title sits separately at 0x05e7.
   */
  public static final int toobar_title = 0x7f0905e2;

  public static final int toolbar = 0x7f0905e3;

  public static final int toolbar_back = 0x7f0905e4;

  public static final int toolbar_menu_right = 0x7f0905e5;

  public static final int toolbar_text_right = 0x7f0905e6;

  public static final int toolbar_title = 0x7f0905e7;

  public static final int tools_name = 0x7f0905e8;

  public static final int top = 0x7f0905e9;

  public static final int topPanel = 0x7f0905ea;

  public static final int top_layout = 0x7f0905eb;

  public static final int top_more = 0x7f0905ec;

  public static final int top_share = 0x7f0905ed;

  public static final int topic_img = 0x7f0905ee;

  public static final int total = 0x7f0905ef;

  public static final int touch_outside = 0x7f0905f0;

  public static final int transfer = 0x7f0905f1;

  public static final int transition_current_scene = 0x7f0905f2;

  public static final int transition_layout_save = 0x7f0905f3;

  public static final int transition_position = 0x7f0905f4;

  public static final int transition_scene_layoutid_cache = 0x7f0905f5;

  public static final int transition_transform = 0x7f0905f6;

  public static final int turn = 0x7f0905f7;

  public static final int turn_action = 0x7f0905f8;

  public static final int turntable = 0x7f0905f9;

  public static final int turntable_spinner = 0x7f0905fa;

  /**
   * tvCity (0x05fb), tvMsg (0x05fc) and tvTitle (0x05fd) precede tv_amount1 (0x05fe). Their
   * capitals C, M and T sort below the underscore.
   */
  public static final int tvCity = 0x7f0905fb;

  public static final int tvMsg = 0x7f0905fc;

  public static final int tvTitle = 0x7f0905fd;

  public static final int tv_amount1 = 0x7f0905fe;

  public static final int tv_amount2 = 0x7f0905ff;

  public static final int tv_bag_finish_hint = 0x7f090600;

  public static final int tv_bag_finish_money = 0x7f090601;

  public static final int tv_bag_title = 0x7f090602;

  public static final int tv_balance_diamonds = 0x7f090603;

  public static final int tv_balance_gold = 0x7f090604;

  public static final int tv_banned = 0x7f090605;

  public static final int tv_broadcast_btn = 0x7f090606;

  public static final int tv_charm_ranking = 0x7f090607;

  public static final int tv_click = 0x7f090608;

  public static final int tv_content = 0x7f090609;

  public static final int tv_count = 0x7f09060a;

  public static final int tv_countdown = 0x7f09060b;

  public static final int tv_create_hint = 0x7f09060c;

  public static final int tv_create_room = 0x7f09060d;

  public static final int tv_delete = 0x7f09060e;

  public static final int tv_delete1 = 0x7f09060f;

  public static final int tv_details_fans = 0x7f090610;

  public static final int tv_details_follow = 0x7f090611;

  public static final int tv_details_read_me = 0x7f090612;

  public static final int tv_diamonds_exchange = 0x7f090613;

  public static final int tv_diamonds_record = 0x7f090614;

  public static final int tv_empty = 0x7f090615;

  public static final int tv_exchange_num = 0x7f090616;

  public static final int tv_exchange_title = 0x7f090617;

  public static final int tv_family = 0x7f090618;

  public static final int tv_family_content = 0x7f090619;

  public static final int tv_family_credit = 0x7f09061a;

  public static final int tv_family_credit_income = 0x7f09061b;

  public static final int tv_family_level1 = 0x7f09061c;

  public static final int tv_family_level2 = 0x7f09061d;

  public static final int tv_family_level3 = 0x7f09061e;

  public static final int tv_fans_title = 0x7f09061f;

  public static final int tv_find_title = 0x7f090620;

  public static final int tv_finger_guessing = 0x7f090621;

  public static final int tv_finger_list_title = 0x7f090622;

  public static final int tv_finger_unread_msg = 0x7f090623;

  public static final int tv_follow_title = 0x7f090624;

  public static final int tv_gift = 0x7f090625;

  public static final int tv_gift_number = 0x7f090626;

  public static final int tv_gift_wall_btn = 0x7f090627;

  public static final int tv_gold = 0x7f090628;

  public static final int tv_gold_record = 0x7f090629;

  public static final int tv_id = 0x7f09062a;

  public static final int tv_id_no1 = 0x7f09062b;

  public static final int tv_id_no2 = 0x7f09062c;

  public static final int tv_id_no3 = 0x7f09062d;

  public static final int tv_in_use = 0x7f09062e;

  public static final int tv_item = 0x7f09062f;

  public static final int tv_join_room = 0x7f090630;

  public static final int tv_last_month_recharge = 0x7f090631;

  public static final int tv_last_month_time = 0x7f090632;

  public static final int tv_level = 0x7f090633;

  public static final int tv_lucky_bag_send_hint = 0x7f090634;

  public static final int tv_lucky_content = 0x7f090635;

  public static final int tv_lucky_gold = 0x7f090636;

  public static final int tv_menu = 0x7f090637;

  public static final int tv_mic = 0x7f090638;

  public static final int tv_money = 0x7f090639;

  public static final int tv_month_recharge = 0x7f09063a;

  public static final int tv_month_time = 0x7f09063b;

  public static final int tv_name = 0x7f09063c;

  public static final int tv_new_tag = 0x7f09063d;

  public static final int tv_nickname = 0x7f09063e;

  public static final int tv_nickname1 = 0x7f09063f;

  public static final int tv_no = 0x7f090640;

  public static final int tv_number = 0x7f090641;

  public static final int tv_other_name = 0x7f090642;

  public static final int tv_privilege_count = 0x7f090643;

  public static final int tv_prompt = 0x7f090644;

  public static final int tv_proportion = 0x7f090645;

  public static final int tv_ranking = 0x7f090646;

  public static final int tv_read_title = 0x7f090647;

  public static final int tv_recharge = 0x7f090648;

  public static final int tv_recharge_title = 0x7f090649;

  public static final int tv_red_packet_money = 0x7f09064a;

  public static final int tv_red_packet_num = 0x7f09064b;

  public static final int tv_red_packet_time = 0x7f09064c;

  public static final int tv_room_family = 0x7f09064d;

  public static final int tv_room_notice = 0x7f09064e;

  public static final int tv_room_ranking = 0x7f09064f;

  public static final int tv_room_type = 0x7f090650;

  public static final int tv_search = 0x7f090651;

  public static final int tv_select_all = 0x7f090652;

  public static final int tv_select_seat = 0x7f090653;

  public static final int tv_send = 0x7f090654;

  public static final int tv_send_message = 0x7f090655;

  public static final int tv_send_to = 0x7f090656;

  public static final int tv_send_user = 0x7f090657;

  public static final int tv_send_user_name = 0x7f090658;

  public static final int tv_send_user_no = 0x7f090659;

  public static final int tv_share = 0x7f09065a;

  public static final int tv_start_pk = 0x7f09065b;

  public static final int tv_status = 0x7f09065c;

  public static final int tv_subscribe_num = 0x7f09065d;

  public static final int tv_super_lucky_hint = 0x7f09065e;

  public static final int tv_super_name1 = 0x7f09065f;

  public static final int tv_super_name2 = 0x7f090660;

  public static final int tv_super_name3 = 0x7f090661;

  public static final int tv_super_no1 = 0x7f090662;

  public static final int tv_super_no2 = 0x7f090663;

  public static final int tv_super_no3 = 0x7f090664;

  public static final int tv_tag = 0x7f090665;

  public static final int tv_tag_room = 0x7f090666;

  public static final int tv_tag_room_add = 0x7f090667;

  public static final int tv_task_content = 0x7f090668;

  public static final int tv_task_title = 0x7f090669;

  public static final int tv_time = 0x7f09066a;

  public static final int tv_time_countdown = 0x7f09066b;

  public static final int tv_times = 0x7f09066c;

  public static final int tv_title = 0x7f09066d;

  public static final int tv_turntable = 0x7f09066e;

  public static final int tv_type = 0x7f09066f;

  public static final int tv_uesr_level = 0x7f090670;

  public static final int tv_upgradle = 0x7f090671;

  public static final int tv_user_acc = 0x7f090672;

  public static final int tv_user_detail_family_name = 0x7f090673;

  public static final int tv_user_detail_family_online = 0x7f090674;

  public static final int tv_user_detail_family_tag = 0x7f090675;

  public static final int tv_user_detail_room_name = 0x7f090676;

  public static final int tv_user_detail_room_online = 0x7f090677;

  public static final int tv_user_detail_room_tag = 0x7f090678;

  public static final int tv_user_id = 0x7f090679;

  public static final int tv_user_level = 0x7f09067a;

  public static final int tv_user_medal = 0x7f09067b;

  public static final int tv_user_money = 0x7f09067c;

  public static final int tv_user_name = 0x7f09067d;

  public static final int tv_user_num = 0x7f09067e;

  public static final int tv_user_see_time = 0x7f09067f;

  public static final int tv_user_sign = 0x7f090680;

  public static final int tv_value = 0x7f090681;

  public static final int tv_value1 = 0x7f090682;

  public static final int tv_value2 = 0x7f090683;

  public static final int tv_vip = 0x7f090684;

  public static final int tv_vip_time = 0x7f090685;

  public static final int tv_volume = 0x7f090686;

  public static final int tv_wealth_ranking = 0x7f090687;

  public static final int txt_selector_description = 0x7f090688;

  public static final int txt_selector_item_name = 0x7f090689;

  public static final int txt_selector_title = 0x7f09068a;

  public static final int type = 0x7f09068b;

  public static final int uid = 0x7f09068c;

  public static final int uilib_edit_text = 0x7f09068d;

  public static final int uilib_emoji_icon = 0x7f09068e;

  public static final int uilib_send = 0x7f09068f;

  public static final int uilib_tab = 0x7f090690;

  public static final int un_read_count = 0x7f090691;

  public static final int unchecked = 0x7f090692;

  public static final int uniform = 0x7f090693;

  public static final int unknown = 0x7f090694;

  public static final int unlabeled = 0x7f090695;

  public static final int unread_num = 0x7f090696;

  public static final int up = 0x7f090697;

  public static final int useLogo = 0x7f090698;

  public static final int use_height = 0x7f090699;

  public static final int use_padding_top = 0x7f09069a;

  public static final int user_avatar = 0x7f09069b;

  public static final int user_avatar1 = 0x7f09069c;

  public static final int user_avatar2 = 0x7f09069d;

  public static final int user_avatar_cp = 0x7f09069e;

  public static final int user_birthday = 0x7f09069f;

  public static final int user_chat_room = 0x7f0906a0;

  public static final int user_country = 0x7f0906a1;

  public static final int user_detail = 0x7f0906a2;

  public static final int user_follow = 0x7f0906a3;

  public static final int user_headwear1 = 0x7f0906a4;

  public static final int user_headwear2 = 0x7f0906a5;

  public static final int user_hobby = 0x7f0906a6;

  public static final int user_id = 0x7f0906a7;

  public static final int user_info = 0x7f0906a8;

  public static final int user_info_hobby = 0x7f0906a9;

  public static final int user_info_location = 0x7f0906aa;

  public static final int user_info_sign = 0x7f0906ab;

  public static final int user_info_tag = 0x7f0906ac;

  public static final int user_ip = 0x7f0906ad;

  public static final int user_label = 0x7f0906ae;

  public static final int user_layout = 0x7f0906af;

  public static final int user_levels = 0x7f0906b0;

  public static final int user_levels_cp = 0x7f0906b1;

  public static final int user_list_fragment = 0x7f0906b2;

  public static final int user_medals = 0x7f0906b3;

  public static final int user_name = 0x7f0906b4;

  public static final int user_name1 = 0x7f0906b5;

  public static final int user_name2 = 0x7f0906b6;

  public static final int user_name_tv = 0x7f0906b7;

  public static final int user_nickname = 0x7f0906b8;

  public static final int user_nickname_cp = 0x7f0906b9;

  public static final int user_no = 0x7f0906ba;

  public static final int user_no_cp = 0x7f0906bb;

  public static final int user_rank = 0x7f0906bc;

  public static final int user_room = 0x7f0906bd;

  public static final int user_room1 = 0x7f0906be;

  public static final int user_room2 = 0x7f0906bf;

  public static final int user_send_msg = 0x7f0906c0;

  public static final int user_sex = 0x7f0906c1;

  public static final int user_sign = 0x7f0906c2;

  public static final int user_superior = 0x7f0906c3;

  public static final int user_type = 0x7f0906c4;

  public static final int v_span = 0x7f0906c5;

  public static final int value1 = 0x7f0906c6;

  public static final int value2 = 0x7f0906c7;

  public static final int value3 = 0x7f0906c8;

  public static final int vertical = 0x7f0906c9;

  public static final int video_duration_tv = 0x7f0906ca;

  public static final int video_play_btn = 0x7f0906cb;

  public static final int video_play_container = 0x7f0906cc;

  public static final int video_play_view = 0x7f0906cd;

  public static final int video_preview = 0x7f0906ce;

  public static final int video_view_back = 0x7f0906cf;

  /**
   * view (0x06d0), viewPager (0x06d1), view_alpha through view_pager (0x06d2 to 0x06da), then
   * viewpager (0x06db). Three names spelled alike split by P, the underscore and p.
   */
  public static final int view = 0x7f0906d0;

  public static final int viewPager = 0x7f0906d1;

  public static final int view_alpha = 0x7f0906d2;

  public static final int view_chat_room_interaction = 0x7f0906d3;

  public static final int view_chat_room_tool = 0x7f0906d4;

  public static final int view_chat_room_top = 0x7f0906d5;

  public static final int view_line = 0x7f0906d6;

  public static final int view_offset_helper = 0x7f0906d7;

  public static final int view_original_btn = 0x7f0906d8;

  /**
   * view_page (0x06d9) comes before view_pager (0x06da) because it is a prefix of it.
   */
  public static final int view_page = 0x7f0906d9;

  public static final int view_pager = 0x7f0906da;

  public static final int viewpager = 0x7f0906db;

  public static final int vip_medal = 0x7f0906dc;

  public static final int vip_medal1 = 0x7f0906dd;

  public static final int vip_medal1_cp = 0x7f0906de;

  public static final int vip_medal2 = 0x7f0906df;

  public static final int vip_medal2_cp = 0x7f0906e0;

  public static final int vip_medal3 = 0x7f0906e1;

  public static final int vip_medal3_cp = 0x7f0906e2;

  public static final int vip_medal_cp = 0x7f0906e3;

  public static final int vip_medal_receiver = 0x7f0906e4;

  public static final int vip_svga = 0x7f0906e5;

  public static final int visible = 0x7f0906e6;

  public static final int voice_input_switch = 0x7f0906e7;

  public static final int voice_recording_view = 0x7f0906e8;

  public static final int vp_activity = 0x7f0906e9;

  public static final int vp_base = 0x7f0906ea;

  public static final int vp_find = 0x7f0906eb;

  public static final int vp_lucky_bag = 0x7f0906ec;

  public static final int vp_main_room = 0x7f0906ed;

  /**
   * w_avatar1 to w_avatar4 take 0x06ee to 0x06f1, all before web (0x06f2). The underscore (95) is
   * smaller than e (101) at the second character.
   */
  public static final int w_avatar1 = 0x7f0906ee;

  public static final int w_avatar2 = 0x7f0906ef;

  public static final int w_avatar3 = 0x7f0906f0;

  public static final int w_avatar4 = 0x7f0906f1;

  public static final int web = 0x7f0906f2;

  public static final int webView = 0x7f0906f3;

  public static final int web_main = 0x7f0906f4;

  public static final int week_cp = 0x7f0906f5;

  public static final int week_star_layout = 0x7f0906f6;

  public static final int week_star_person = 0x7f0906f7;

  public static final int wide = 0x7f0906f8;

  public static final int winner_avatar = 0x7f0906f9;

  public static final int winner_name = 0x7f0906fa;

  public static final int withText = 0x7f0906fb;

  public static final int withdrawal = 0x7f0906fc;

  public static final int wrap = 0x7f0906fd;

  public static final int wrap_content = 0x7f0906fe;

  public static final int wrap_reverse = 0x7f0906ff;

  /**
   * wx_login (0x0700) and year (0x0701) are the last two names before zoom, matching x < y < z at
   * the first character.
   */
  public static final int wx_login = 0x7f090700;

  public static final int year = 0x7f090701;

  /**
   * The last slot, 0x0702, which is 1794 in decimal. Positions 0 through 1794 give 1795 constants,
   * one for each name in the class.
   */
  public static final int zoom = 0x7f090702;
}
