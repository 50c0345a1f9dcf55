/*
 * Gives each drawable resource a named int ID, so Java code can refer to an image or shape through
 * a compiler-checked constant instead of a raw number; the class holds only data, 1059 constants
 * from 0x7f080007 to 0x7f080429. Names appear in ascending character order and each value is one
 * above the value before it, so a name's position fixes its number. Every member is a static final
 * int set from a literal, a compile-time constant that javac copies into each class that reads it,
 * so a changed value reaches a caller only once that caller is compiled again.
 */
package com.calvira.salam;

/**
 * Final and made only of static constants, so nothing can subclass it and an instance would carry
 * no state; code reads the values straight through the class name. Because every member is a
 * constant variable, any of them can serve as a case label in a switch over a drawable ID, which a
 * static field assigned at run time could not.
 */
public final class R$drawable {
    /**
     * Lowest ID in the table, 2131230727 in decimal. It is positive because the top byte 0x7f
     * leaves the sign bit clear, so these IDs compare and sort like ordinary positive ints. In the
     * platform's resource-ID layout the top byte picks the app's own package, the next byte, 0x08
     * here and in every entry below, picks the resource type, and the low 16 bits pick the entry,
     * which is 7 for this one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    /**
     * Zero-padded suffixes keep text order equal to numeric order: 000 sorts before 015, so these
     * two entries take 0x7f08000c and 0x7f08000d in the order their digits suggest. The five-digit
     * 00001 and 00012 pair further down behaves the same way, at 0x7f080014 and 0x7f080015.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    /**
     * A name that is a prefix of another sorts first, so abc_btn_radio_material (0x7f080010) is
     * directly followed by abc_btn_radio_material_anim (0x7f080011); the check pair above follows
     * the same rule at 0x7f08000a and 0x7f08000b.
     */
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    /**
     * Sizes inside names sort by character, not by value. 16dp, 36dp and 48dp fall in numeric
     * order here only because each has two digits; a 100dp variant would sort ahead of 16dp, since
     * '0' (0x30) is lower than '6' (0x36), and would push each of the three existing sizes up by
     * one.
     */
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    /**
     * The half set starts at 0x7f08002b, exactly three above abc_ic_star_black_16dp at 0x7f080028,
     * because "star_black" sorts before "star_half" at the 'b' against 'h'. The same size in the
     * two sets is therefore three IDs apart, which holds only while both sets list the same three
     * sizes.
     */
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    /**
     * In each dark and light pair of this run the dark name sorts first, since 'd' is lower than
     * 'l', so this entry is 0x7f08002f and its light twin 0x7f080030. The list_pressed,
     * transition, disabled and list_selector pairs below repeat that one-apart layout at
     * 0x35/0x36, 0x37/0x38, 0x39/0x3a and 0x3b/0x3c in the low byte.
     */
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    /**
     * Within the abc_list_selector_ names the word after the prefix decides the order before the
     * colour suffix does: background_transition ('b') precedes disabled ('d'), which precedes holo
     * ('h'), so all six selector entries run from 0x7f080037 to 0x7f08003c in that grouping.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    /**
     * The six handle entries sort first by the position word (left, middle, right, which happen to
     * be in alphabetical order) and then dark before light. In each of the three pairs the light
     * form is the dark form plus one, and each next position starts two later: left dark
     * 0x7f080051, middle dark 0x7f080053, right dark 0x7f080055.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    /**
     * Last of the 86 abc_ names, which fill 0x7f080007 to 0x7f08005c without a break. The shared
     * prefix keeps them together, and the whole run sits before account_ because "ab" is lower
     * than "ac" at the second letter.
     */
    public static final int abc_vector_test = 0x7f08005c;
    /**
     * Each base name is followed directly by the same name plus _pre, because a string sorts
     * before any longer string that starts with it. So for each of the five kinds here the pair
     * takes two consecutive IDs, from 0x7f08005d and 0x7f08005e for the first up to 0x7f080065 and
     * 0x7f080066 for the last.
     */
    public static final int account_bind_facebook = 0x7f08005d;
    public static final int account_bind_facebook_pre = 0x7f08005e;
    public static final int account_bind_google = 0x7f08005f;
    public static final int account_bind_google_pre = 0x7f080060;
    public static final int account_bind_mail = 0x7f080061;
    public static final int account_bind_mail_pre = 0x7f080062;
    public static final int account_bind_phone = 0x7f080063;
    public static final int account_bind_phone_pre = 0x7f080064;
    public static final int account_bind_wechat = 0x7f080065;
    public static final int account_bind_wechat_pre = 0x7f080066;
    /**
     * The action_ names land between account_ and active_ by plain character comparison: "acti"
     * beats "acco" at 't' against 'c', and "action" is lower than "active" at 'o' against 'v', so
     * this run takes 0x7f080067 to 0x7f08006a.
     */
    public static final int action_audio_selector = 0x7f080067;
    public static final int action_face_selector = 0x7f080068;
    public static final int action_more_selector = 0x7f080069;
    public static final int action_textinput_selector = 0x7f08006a;
    /**
     * The 71 active_value names, suffixes 0 through 70, are ordered as text, so the suffix is not
     * an offset from active_value0. Code that needs the entry for a number n must map n through an
     * explicit table or a switch rather than compute 0x7f08006b plus n: for n = 2 that sum gives
     * 0x7f08006d, which belongs to active_value10, not active_value2.
     */
    public static final int active_value0 = 0x7f08006b;
    public static final int active_value1 = 0x7f08006c;
    public static final int active_value10 = 0x7f08006d;
    public static final int active_value11 = 0x7f08006e;
    public static final int active_value12 = 0x7f08006f;
    public static final int active_value13 = 0x7f080070;
    public static final int active_value14 = 0x7f080071;
    public static final int active_value15 = 0x7f080072;
    public static final int active_value16 = 0x7f080073;
    public static final int active_value17 = 0x7f080074;
    public static final int active_value18 = 0x7f080075;
    public static final int active_value19 = 0x7f080076;
    /**
     * Eleven above active_value1 (0x7f08006c), because active_value10 through active_value19 sort
     * between them at 0x7f08006d to 0x7f080076. Each single digit from 1 to 6 is followed by its
     * ten two-digit extensions in the same way, while 7 is followed by 70 alone and 0, 8 and 9 by
     * none.
     */
    public static final int active_value2 = 0x7f080077;
    public static final int active_value20 = 0x7f080078;
    public static final int active_value21 = 0x7f080079;
    public static final int active_value22 = 0x7f08007a;
    public static final int active_value23 = 0x7f08007b;
    public static final int active_value24 = 0x7f08007c;
    public static final int active_value25 = 0x7f08007d;
    public static final int active_value26 = 0x7f08007e;
    public static final int active_value27 = 0x7f08007f;
    public static final int active_value28 = 0x7f080080;
    public static final int active_value29 = 0x7f080081;
    public static final int active_value3 = 0x7f080082;
    public static final int active_value30 = 0x7f080083;
    public static final int active_value31 = 0x7f080084;
    public static final int active_value32 = 0x7f080085;
    public static final int active_value33 = 0x7f080086;
    public static final int active_value34 = 0x7f080087;
    public static final int active_value35 = 0x7f080088;
    public static final int active_value36 = 0x7f080089;
    public static final int active_value37 = 0x7f08008a;
    public static final int active_value38 = 0x7f08008b;
    public static final int active_value39 = 0x7f08008c;
    public static final int active_value4 = 0x7f08008d;
    public static final int active_value40 = 0x7f08008e;
    public static final int active_value41 = 0x7f08008f;
    public static final int active_value42 = 0x7f080090;
    public static final int active_value43 = 0x7f080091;
    public static final int active_value44 = 0x7f080092;
    public static final int active_value45 = 0x7f080093;
    public static final int active_value46 = 0x7f080094;
    public static final int active_value47 = 0x7f080095;
    public static final int active_value48 = 0x7f080096;
    public static final int active_value49 = 0x7f080097;
    public static final int active_value5 = 0x7f080098;
    public static final int active_value50 = 0x7f080099;
    public static final int active_value51 = 0x7f08009a;
    public static final int active_value52 = 0x7f08009b;
    public static final int active_value53 = 0x7f08009c;
    public static final int active_value54 = 0x7f08009d;
    public static final int active_value55 = 0x7f08009e;
    public static final int active_value56 = 0x7f08009f;
    public static final int active_value57 = 0x7f0800a0;
    public static final int active_value58 = 0x7f0800a1;
    public static final int active_value59 = 0x7f0800a2;
    public static final int active_value6 = 0x7f0800a3;
    public static final int active_value60 = 0x7f0800a4;
    public static final int active_value61 = 0x7f0800a5;
    public static final int active_value62 = 0x7f0800a6;
    public static final int active_value63 = 0x7f0800a7;
    public static final int active_value64 = 0x7f0800a8;
    public static final int active_value65 = 0x7f0800a9;
    public static final int active_value66 = 0x7f0800aa;
    public static final int active_value67 = 0x7f0800ab;
    public static final int active_value68 = 0x7f0800ac;
    public static final int active_value69 = 0x7f0800ad;
    public static final int active_value7 = 0x7f0800ae;
    public static final int active_value70 = 0x7f0800af;
    public static final int active_value8 = 0x7f0800b0;
    /**
     * Carries the group's highest ID, 0x7f0800b1, although 70 is the highest suffix, while
     * active_value0 at 0x7f08006b carries the lowest. A range test for membership in this group
     * must use those two IDs; a test bounded by the IDs of active_value0 and active_value70
     * (0x7f0800af) would leave out active_value8 and active_value9.
     */
    public static final int active_value9 = 0x7f0800b1;
    /**
     * Names are compared as raw character codes, so the underscore (0x5f) counts as higher than
     * every digit and lower than every lowercase letter. add_group_member follows the whole
     * active_value run because "add" beats "act" at the second letter, 'd' against 'c'.
     */
    public static final int add_group_member = 0x7f0800b2;
    public static final int alert_bg = 0x7f0800b3;
    public static final int arrow_right = 0x7f0800b4;
    /**
     * The hide and show pair sits at 0x7f0800b5 and 0x7f0800b6 because 'h' sorts before 's'.
     * Switching between the two states by adding or subtracting one works only while no other name
     * sorts between "avd_hide_password" and "avd_show_password".
     */
    public static final int avd_hide_password = 0x7f0800b5;
    public static final int avd_show_password = 0x7f0800b6;
    /**
     * Opens the bg_ run, which spans 0x7f0800b7 to 0x7f08018a, 212 entries, because all names
     * sharing a prefix sort together. A prefix therefore marks one contiguous ID range, but only
     * as long as no name from another family sorts inside it.
     */
    public static final int bg_abroad_cash_bate_hint = 0x7f0800b7;
    public static final int bg_activity_list_head = 0x7f0800b8;
    public static final int bg_backpack_mount_active_time = 0x7f0800b9;
    public static final int bg_bag_countdown = 0x7f0800ba;
    public static final int bg_broadcast_btn = 0x7f0800bb;
    public static final int bg_broadcast_content = 0x7f0800bc;
    /**
     * bg_broadcast_content comes first as the prefix of the others, and _v3, _v4 and _v5 follow at
     * 0x7f0800bd to 0x7f0800bf. A version v thus maps to 0x7f0800ba plus v only for v from 3 to 5,
     * and only while no two-digit version such as _v30 exists, since it would sort between _v3 and
     * _v4.
     */
    public static final int bg_broadcast_content_v3 = 0x7f0800bd;
    public static final int bg_broadcast_content_v4 = 0x7f0800be;
    public static final int bg_broadcast_content_v5 = 0x7f0800bf;
    public static final int bg_btn = 0x7f0800c0;
    public static final int bg_btn_radius = 0x7f0800c1;
    public static final int bg_chat_online_tv = 0x7f0800c2;
    /**
     * The bare bg_chat_room takes 0x7f0800c3 and every longer bg_chat_room_ name follows it up to
     * 0x7f0800e9, since any string that starts with a given string sorts after it.
     */
    public static final int bg_chat_room = 0x7f0800c3;
    public static final int bg_chat_room_active_message_un_read = 0x7f0800c4;
    public static final int bg_chat_room_activity_tag = 0x7f0800c5;
    public static final int bg_chat_room_attention = 0x7f0800c6;
    public static final int bg_chat_room_bag_finish = 0x7f0800c7;
    public static final int bg_chat_room_billboard = 0x7f0800c8;
    public static final int bg_chat_room_btn = 0x7f0800c9;
    public static final int bg_chat_room_copy_pop = 0x7f0800ca;
    public static final int bg_chat_room_dialog_bottom = 0x7f0800cb;
    public static final int bg_chat_room_dialog_center = 0x7f0800cc;
    public static final int bg_chat_room_dialog_gift = 0x7f0800cd;
    /**
     * The four dialog versions v11 to v14 are consecutive, 0x7f0800ce to 0x7f0800d1, because all
     * their suffixes have two digits; week_star follows at 0x7f0800d2 since 'v' is lower than 'w'.
     */
    public static final int bg_chat_room_dialog_v11 = 0x7f0800ce;
    public static final int bg_chat_room_dialog_v12 = 0x7f0800cf;
    public static final int bg_chat_room_dialog_v13 = 0x7f0800d0;
    public static final int bg_chat_room_dialog_v14 = 0x7f0800d1;
    public static final int bg_chat_room_dialog_week_star = 0x7f0800d2;
    public static final int bg_chat_room_family = 0x7f0800d3;
    public static final int bg_chat_room_family_name = 0x7f0800d4;
    public static final int bg_chat_room_finger_guessing = 0x7f0800d5;
    public static final int bg_chat_room_game_action = 0x7f0800d6;
    public static final int bg_chat_room_image_message_shape = 0x7f0800d7;
    /**
     * The three money entries end in _nor, _per and _selector, which compare at 'n', 'p' and 's',
     * so they take 0x7f0800d8, 0x7f0800d9 and 0x7f0800da in that order.
     */
    public static final int bg_chat_room_lucky_bag_money_nor = 0x7f0800d8;
    public static final int bg_chat_room_lucky_bag_money_per = 0x7f0800d9;
    public static final int bg_chat_room_lucky_bag_money_selector = 0x7f0800da;
    public static final int bg_chat_room_lv = 0x7f0800db;
    public static final int bg_chat_room_member_is_online = 0x7f0800dc;
    public static final int bg_chat_room_member_is_online_abnormal = 0x7f0800dd;
    public static final int bg_chat_room_message_content = 0x7f0800de;
    public static final int bg_chat_room_music_volume_seekbar = 0x7f0800df;
    public static final int bg_chat_room_official = 0x7f0800e0;
    public static final int bg_chat_room_online_tv = 0x7f0800e1;
    public static final int bg_chat_room_system_message = 0x7f0800e2;
    public static final int bg_chat_room_tag = 0x7f0800e3;
    public static final int bg_chat_room_tag2 = 0x7f0800e4;
    public static final int bg_chat_room_tool_bottom = 0x7f0800e5;
    public static final int bg_chat_room_turn_find_button = 0x7f0800e6;
    public static final int bg_chat_room_turn_start_button = 0x7f0800e7;
    public static final int bg_chat_room_turntable_result_shadow = 0x7f0800e8;
    public static final int bg_chat_room_upgradle_btn = 0x7f0800e9;
    /**
     * bg_common_btn2 (0x7f0800eb) sits between bg_common_btn and bg_common_btn_disabled because
     * the digit '2' (0x32) sorts below the underscore (0x5f); any further digit suffix would also
     * land in that gap and shift disabled, family, rect and selector up by one.
     */
    public static final int bg_common_btn = 0x7f0800ea;
    public static final int bg_common_btn2 = 0x7f0800eb;
    public static final int bg_common_btn_disabled = 0x7f0800ec;
    public static final int bg_common_btn_family = 0x7f0800ed;
    public static final int bg_common_btn_rect = 0x7f0800ee;
    public static final int bg_common_btn_selector = 0x7f0800ef;
    public static final int bg_country_chat_room_bar = 0x7f0800f0;
    public static final int bg_country_top = 0x7f0800f1;
    public static final int bg_cp_hint = 0x7f0800f2;
    public static final int bg_cp_item = 0x7f0800f3;
    public static final int bg_cp_ranking_del = 0x7f0800f4;
    public static final int bg_cp_ranking_list = 0x7f0800f5;
    public static final int bg_dialog_cancel_btn_normal = 0x7f0800f6;
    public static final int bg_dialog_confirm_btn = 0x7f0800f7;
    public static final int bg_dialog_confirm_normal = 0x7f0800f8;
    public static final int bg_edit_view = 0x7f0800f9;
    public static final int bg_enter_password = 0x7f0800fa;
    public static final int bg_family_create = 0x7f0800fb;
    public static final int bg_family_rank_level = 0x7f0800fc;
    public static final int bg_family_rank_num = 0x7f0800fd;
    public static final int bg_family_top = 0x7f0800fe;
    public static final int bg_fragment_mine = 0x7f0800ff;
    public static final int bg_fragment_promote = 0x7f080100;
    public static final int bg_fragment_ranking_list_cp = 0x7f080101;
    public static final int bg_fragment_ranking_list_cp_bottom = 0x7f080102;
    public static final int bg_gather_content = 0x7f080103;
    public static final int bg_gif_notify = 0x7f080104;
    public static final int bg_gift_dialog_member_select = 0x7f080105;
    public static final int bg_gift_dialog_select = 0x7f080106;
    public static final int bg_gift_give = 0x7f080107;
    public static final int bg_gift_of_country = 0x7f080108;
    public static final int bg_gift_select_avatar = 0x7f080109;
    public static final int bg_gift_select_num = 0x7f08010a;
    public static final int bg_gift_selected = 0x7f08010b;
    public static final int bg_gray_radius22 = 0x7f08010c;
    public static final int bg_gray_top_radius22 = 0x7f08010d;
    public static final int bg_home_chat_room_rank_online = 0x7f08010e;
    public static final int bg_item_backpack_mount = 0x7f08010f;
    public static final int bg_item_chat_room_broadcast_notice = 0x7f080110;
    public static final int bg_item_chat_room_rank_bottom = 0x7f080111;
    public static final int bg_item_gift_user_seat = 0x7f080112;
    public static final int bg_item_gift_user_seat_select = 0x7f080113;
    public static final int bg_item_normal = 0x7f080114;
    public static final int bg_item_prop_mall_nor = 0x7f080115;
    public static final int bg_item_prop_mall_pre = 0x7f080116;
    public static final int bg_item_recharge = 0x7f080117;
    public static final int bg_item_selector = 0x7f080118;
    /**
     * The long selector name precedes bg_item_stated because after the shared "bg_item_s" the next
     * characters are 'e' against 't'; being a prefix of it, bg_item_selector comes one earlier
     * still, at 0x7f080118.
     */
    public static final int bg_item_selector_radius_top_selector = 0x7f080119;
    public static final int bg_item_stated = 0x7f08011a;
    public static final int bg_item_system_message_time = 0x7f08011b;
    public static final int bg_level_btn_upgrade = 0x7f08011c;
    /**
     * theme1 takes 0x7f08011d and the bare theme2 0x7f08011e, followed by theme2_nor and
     * theme2_pre at 0x7f08011f and 0x7f080120, prefix first and then nor before pre. The bare
     * theme k therefore sits at 0x7f08011c plus k, for k = 1 and 2 only.
     */
    public static final int bg_login_btn_theme1 = 0x7f08011d;
    public static final int bg_login_btn_theme2 = 0x7f08011e;
    public static final int bg_login_btn_theme2_nor = 0x7f08011f;
    public static final int bg_login_btn_theme2_pre = 0x7f080120;
    public static final int bg_main_transparent_10 = 0x7f080121;
    public static final int bg_mall_btn_buy = 0x7f080122;
    public static final int bg_mall_btn_buy2 = 0x7f080123;
    public static final int bg_mall_btn_give = 0x7f080124;
    public static final int bg_mall_content = 0x7f080125;
    public static final int bg_mall_mounts_try = 0x7f080126;
    public static final int bg_mall_prop_of_mine = 0x7f080127;
    public static final int bg_medal_active_btn = 0x7f080128;
    public static final int bg_medal_active_btn_enable = 0x7f080129;
    /**
     * The three medal item selectors are consecutive, 0x7f08012a to 0x7f08012c, so item k is
     * 0x7f080129 plus k for k from 1 to 3; that value for k = 0 would be
     * bg_medal_active_btn_enable, and for k = 4 bg_medal_level.
     */
    public static final int bg_medal_item1_selector = 0x7f08012a;
    public static final int bg_medal_item2_selector = 0x7f08012b;
    public static final int bg_medal_item3_selector = 0x7f08012c;
    public static final int bg_medal_level = 0x7f08012d;
    public static final int bg_medal_level_pre = 0x7f08012e;
    public static final int bg_medal_wall_background = 0x7f08012f;
    public static final int bg_mine_fragment_top = 0x7f080130;
    public static final int bg_mine_new_fans_count = 0x7f080131;
    public static final int bg_mood_rank_cp = 0x7f080132;
    public static final int bg_msg_list_item = 0x7f080133;
    public static final int bg_new_message_un_read = 0x7f080134;
    public static final int bg_no_cp_avatar = 0x7f080135;
    public static final int bg_order = 0x7f080136;
    public static final int bg_order1 = 0x7f080137;
    public static final int bg_order_button = 0x7f080138;
    public static final int bg_overlay_gradient = 0x7f080139;
    public static final int bg_pk_gift_select = 0x7f08013a;
    public static final int bg_pk_user_info = 0x7f08013b;
    public static final int bg_progress_dialog = 0x7f08013c;
    public static final int bg_progress_webview = 0x7f08013d;
    public static final int bg_promote_button = 0x7f08013e;
    public static final int bg_promote_view = 0x7f08013f;
    public static final int bg_prop_mall = 0x7f080140;
    public static final int bg_prop_mall_buy = 0x7f080141;
    public static final int bg_prop_of_my_active_time = 0x7f080142;
    public static final int bg_propmall_use_btn = 0x7f080143;
    /**
     * Both normal entries precede both selected entries, because the word after bg_proportion_
     * decides the order before the digit does: normal1 0x7f080144, normal2 0x7f080145, selected1
     * 0x7f080146, selected2 0x7f080147. The selected form of item k is thus its normal form plus
     * two, for k = 1 and 2.
     */
    public static final int bg_proportion_normal1 = 0x7f080144;
    public static final int bg_proportion_normal2 = 0x7f080145;
    public static final int bg_proportion_selected1 = 0x7f080146;
    public static final int bg_proportion_selected2 = 0x7f080147;
    public static final int bg_purchase_btn = 0x7f080148;
    public static final int bg_radius6 = 0x7f080149;
    public static final int bg_rank_cp_weekly = 0x7f08014a;
    public static final int bg_ranking_f5f5_radius8 = 0x7f08014b;
    public static final int bg_ranking_tab_itme = 0x7f08014c;
    public static final int bg_ranking_white_radius8 = 0x7f08014d;
    public static final int bg_rechange_button_radius22 = 0x7f08014e;
    public static final int bg_recharge_item_select = 0x7f08014f;
    public static final int bg_recharge_money = 0x7f080150;
    /**
     * The bare name is followed by the suffixes 1, 2 and 3 at 0x7f080152 to 0x7f080154, so the
     * bare ID plus k gives variant k for k from 1 to 3. That depends on single-digit suffixes: a
     * variant 10 would sort between 1 and 2 and move 2 and 3 up by one.
     */
    public static final int bg_red_bad_notify = 0x7f080151;
    public static final int bg_red_bad_notify1 = 0x7f080152;
    public static final int bg_red_bad_notify2 = 0x7f080153;
    public static final int bg_red_bad_notify3 = 0x7f080154;
    /**
     * Broadcast backgrounds 1 to 4 are consecutive, 0x7f080155 to 0x7f080158, so item k is
     * 0x7f080154 plus k for k from 1 to 4. There is no bare name here, and k = 0 or k = 5 would
     * hit bg_red_bad_notify3 or bg_room_family_name instead of failing.
     */
    public static final int bg_red_envelope_broadcast1 = 0x7f080155;
    public static final int bg_red_envelope_broadcast2 = 0x7f080156;
    public static final int bg_red_envelope_broadcast3 = 0x7f080157;
    public static final int bg_red_envelope_broadcast4 = 0x7f080158;
    public static final int bg_room_family_name = 0x7f080159;
    public static final int bg_room_list_national = 0x7f08015a;
    public static final int bg_room_tag_bg = 0x7f08015b;
    public static final int bg_salam_room_msg = 0x7f08015c;
    public static final int bg_seat_dialog_select = 0x7f08015d;
    public static final int bg_shadow_gray = 0x7f08015e;
    public static final int bg_shadow_white = 0x7f08015f;
    /**
     * Radius numbers sort as text within each colour: gray radius13 (0x7f080160) comes before
     * radius6 (0x7f080161), and for white the order is 13, 18, 20, 6, 8, ending with top_radius21
     * because 't' follows 'r'.
     */
    public static final int bg_solid_gray_radius13 = 0x7f080160;
    public static final int bg_solid_gray_radius6 = 0x7f080161;
    public static final int bg_solid_white_radius13 = 0x7f080162;
    public static final int bg_solid_white_radius18 = 0x7f080163;
    public static final int bg_solid_white_radius20 = 0x7f080164;
    public static final int bg_solid_white_radius6 = 0x7f080165;
    public static final int bg_solid_white_radius8 = 0x7f080166;
    public static final int bg_solid_white_top_radius21 = 0x7f080167;
    /**
     * Stroke entries group gray before white ('g' below 'w'), so gray radius13 is 0x7f080168 and
     * the white ones follow in text order of their radius: 10, 14, 20, at 0x7f080169 to
     * 0x7f08016b.
     */
    public static final int bg_stroke_gray_radius13 = 0x7f080168;
    public static final int bg_stroke_white_radius10 = 0x7f080169;
    public static final int bg_stroke_white_radius14 = 0x7f08016a;
    public static final int bg_stroke_white_radius20 = 0x7f08016b;
    /**
     * The three super_fans entries are consecutive, 0x7f08016c to 0x7f08016e, so level k is
     * 0x7f08016b plus k for k from 1 to 3.
     */
    public static final int bg_super_fans_1 = 0x7f08016c;
    public static final int bg_super_fans_2 = 0x7f08016d;
    public static final int bg_super_fans_3 = 0x7f08016e;
    public static final int bg_svprogresshuddefault = 0x7f08016f;
    public static final int bg_switch = 0x7f080170;
    public static final int bg_system_message_content = 0x7f080171;
    public static final int bg_tab_layout = 0x7f080172;
    public static final int bg_tab_layout_country_rank = 0x7f080173;
    public static final int bg_tab_layout_selected = 0x7f080174;
    public static final int bg_team_num = 0x7f080175;
    /**
     * last_month sorts before this_month at 'l' against 't', giving 0x7f080176 and 0x7f080177; the
     * bare bg_team_num precedes both since "num" is lower than "rec".
     */
    public static final int bg_team_recharge_last_month = 0x7f080176;
    public static final int bg_team_recharge_this_month = 0x7f080177;
    public static final int bg_text_family = 0x7f080178;
    public static final int bg_toolbar_country = 0x7f080179;
    public static final int bg_topic = 0x7f08017a;
    public static final int bg_truntable_notify = 0x7f08017b;
    public static final int bg_unread_message = 0x7f08017c;
    public static final int bg_unread_message_red = 0x7f08017d;
    public static final int bg_upgrade = 0x7f08017e;
    public static final int bg_user_details_top = 0x7f08017f;
    public static final int bg_user_level_rule_item = 0x7f080180;
    public static final int bg_user_level_rule_title = 0x7f080181;
    public static final int bg_user_level_top = 0x7f080182;
    public static final int bg_user_level_top2 = 0x7f080183;
    public static final int bg_user_level_upgrade_btn = 0x7f080184;
    public static final int bg_user_rank_top = 0x7f080185;
    public static final int bg_user_rank_top2 = 0x7f080186;
    /**
     * The last four bg_ names close the run with radius5 at 0x7f08018a, after radius10, radius14
     * and radius22, since '5' is higher than both '1' and '2'.
     */
    public static final int bg_white_radius10 = 0x7f080187;
    public static final int bg_white_radius14 = 0x7f080188;
    public static final int bg_white_radius22 = 0x7f080189;
    public static final int bg_white_radius5 = 0x7f08018a;
    /**
     * Takes 0x7f08018b, one past the end of the bg_ run: "bg" sorts before "bl" because 'g' (0x67)
     * is lower than 'l' (0x6c).
     */
    public static final int black_background = 0x7f08018b;
    public static final int blue_btn_bg = 0x7f08018c;
    public static final int bottom_action_border = 0x7f08018d;
    public static final int broadcast_btn = 0x7f08018e;
    public static final int brocast_icon_voice = 0x7f08018f;
    public static final int brvah_sample_footer_loading = 0x7f080190;
    public static final int brvah_sample_footer_loading_progress = 0x7f080191;
    public static final int btn_backpack_icon = 0x7f080192;
    public static final int btn_bag_countdown_bg = 0x7f080193;
    public static final int btn_charm_ranking_bg = 0x7f080194;
    public static final int btn_charm_ranking_drawable_bg = 0x7f080195;
    /**
     * Each check state name sorts before its animation name because "mtrl" beats "to_" at 'm'
     * against 't'. The radio entries below follow the same pattern: off at 0x7f08019d, its
     * animation at 0x7f08019e, on at 0x7f08019f and its animation at 0x7f0801a0.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080196;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080197;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080198;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080199;
    public static final int btn_family_help = 0x7f08019a;
    public static final int btn_lucky_red_img = 0x7f08019b;
    public static final int btn_pk_help = 0x7f08019c;
    public static final int btn_radio_off_mtrl = 0x7f08019d;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08019e;
    public static final int btn_radio_on_mtrl = 0x7f08019f;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801a0;
    public static final int btn_room_ranking_bg = 0x7f0801a1;
    public static final int btn_room_ranking_drawable_bg = 0x7f0801a2;
    public static final int btn_turn_start_check = 0x7f0801a3;
    public static final int btn_wealth_ranking_bg = 0x7f0801a4;
    public static final int btn_x_close = 0x7f0801a5;
    public static final int bubble_circle = 0x7f0801a6;
    /**
     * For each of the four pairs here the _pre value is the _nor value plus one, for example
     * but_home_nor 0x7f0801a9 and but_home_pre 0x7f0801aa, because "nor" sorts below "pre" and no
     * other name shares the stem. Code that picks between them by an offset relies on that; a name
     * such as but_home_other would sort between them, since 'o' lies between 'n' and 'p'.
     */
    public static final int but_find_nor = 0x7f0801a7;
    public static final int but_find_pre = 0x7f0801a8;
    public static final int but_home_nor = 0x7f0801a9;
    public static final int but_home_pre = 0x7f0801aa;
    public static final int but_mine_nor = 0x7f0801ab;
    public static final int but_mine_pre = 0x7f0801ac;
    public static final int but_news_nor = 0x7f0801ad;
    public static final int but_news_pre = 0x7f0801ae;
    public static final int button_check_box = 0x7f0801af;
    public static final int chat_bubble_myself = 0x7f0801b0;
    public static final int chat_c2c = 0x7f0801b1;
    public static final int chat_group = 0x7f0801b2;
    public static final int chat_other_bg = 0x7f0801b3;
    /**
     * Opens the chat_room_ run, 125 entries from 0x7f0801b4 to 0x7f080230. Names such as
     * chat_bubble_myself, chat_c2c, chat_group and chat_other_bg come earlier because the letter
     * after "chat_" is lower than 'r'.
     */
    public static final int chat_room_bg_enter_room = 0x7f0801b4;
    public static final int chat_room_bg_gift_dispatcher = 0x7f0801b5;
    public static final int chat_room_bg_red_bag_dispatcher = 0x7f0801b6;
    public static final int chat_room_bottom_bg = 0x7f0801b7;
    public static final int chat_room_bottom_close = 0x7f0801b8;
    public static final int chat_room_bottom_luckybag = 0x7f0801b9;
    public static final int chat_room_bottom_pk = 0x7f0801ba;
    public static final int chat_room_bottom_share = 0x7f0801bb;
    public static final int chat_room_bottom_turntable = 0x7f0801bc;
    public static final int chat_room_brocast_icon_voice = 0x7f0801bd;
    public static final int chat_room_but_exit = 0x7f0801be;
    public static final int chat_room_but_small = 0x7f0801bf;
    public static final int chat_room_def_bg = 0x7f0801c0;
    public static final int chat_room_detail_icon_unfollow = 0x7f0801c1;
    public static final int chat_room_exp_progress = 0x7f0801c2;
    public static final int chat_room_finger_vs = 0x7f0801c3;
    public static final int chat_room_follow = 0x7f0801c4;
    public static final int chat_room_icon_admin = 0x7f0801c5;
    public static final int chat_room_icon_close_tools = 0x7f0801c6;
    public static final int chat_room_icon_contribution = 0x7f0801c7;
    public static final int chat_room_icon_dice = 0x7f0801c8;
    public static final int chat_room_icon_em = 0x7f0801c9;
    public static final int chat_room_icon_follow = 0x7f0801ca;
    public static final int chat_room_icon_follow_room = 0x7f0801cb;
    public static final int chat_room_icon_gather = 0x7f0801cc;
    public static final int chat_room_icon_gather_broadcast = 0x7f0801cd;
    public static final int chat_room_icon_gather_fans = 0x7f0801ce;
    public static final int chat_room_icon_gather_member = 0x7f0801cf;
    public static final int chat_room_icon_gift = 0x7f0801d0;
    public static final int chat_room_icon_gift_gold = 0x7f0801d1;
    public static final int chat_room_icon_givegift = 0x7f0801d2;
    public static final int chat_room_icon_houser = 0x7f0801d3;
    public static final int chat_room_icon_king = 0x7f0801d4;
    public static final int chat_room_icon_king2 = 0x7f0801d5;
    public static final int chat_room_icon_member = 0x7f0801d6;
    public static final int chat_room_icon_mini = 0x7f0801d7;
    public static final int chat_room_icon_money = 0x7f0801d8;
    public static final int chat_room_icon_more_tools = 0x7f0801d9;
    public static final int chat_room_icon_music = 0x7f0801da;
    public static final int chat_room_icon_music_gift = 0x7f0801db;
    /**
     * The bare mute name at 0x7f0801dc is followed by its nor and pre forms at 0x7f0801dd and
     * 0x7f0801de, so the three take consecutive IDs. The music and music_gift entries come just
     * before because "mus" is lower than "mut".
     */
    public static final int chat_room_icon_mute = 0x7f0801dc;
    public static final int chat_room_icon_mute_nor = 0x7f0801dd;
    public static final int chat_room_icon_mute_pre = 0x7f0801de;
    public static final int chat_room_icon_news = 0x7f0801df;
    public static final int chat_room_icon_online = 0x7f0801e0;
    public static final int chat_room_icon_pic = 0x7f0801e1;
    public static final int chat_room_icon_pk = 0x7f0801e2;
    public static final int chat_room_icon_play = 0x7f0801e3;
    public static final int chat_room_icon_play_type = 0x7f0801e4;
    public static final int chat_room_icon_report = 0x7f0801e5;
    public static final int chat_room_icon_send = 0x7f0801e6;
    public static final int chat_room_icon_set_admin = 0x7f0801e7;
    public static final int chat_room_icon_set_cancel = 0x7f0801e8;
    public static final int chat_room_icon_set_member = 0x7f0801e9;
    public static final int chat_room_icon_share = 0x7f0801ea;
    public static final int chat_room_icon_share2 = 0x7f0801eb;
    public static final int chat_room_icon_shiftout = 0x7f0801ec;
    public static final int chat_room_icon_to_member = 0x7f0801ed;
    /**
     * Each tool icon here is followed by its _dark form at the next ID, as admin 0x7f0801ee and
     * its dark form 0x7f0801ef show. Stepping to the next tool by adding two fails at defriend,
     * which has both _dark and _darl entries at 0x7f0801f3 and 0x7f0801f4, so leavemic sits three
     * above defriend.
     */
    public static final int chat_room_icon_tool_admin = 0x7f0801ee;
    public static final int chat_room_icon_tool_admin_dark = 0x7f0801ef;
    public static final int chat_room_icon_tool_colsemic = 0x7f0801f0;
    public static final int chat_room_icon_tool_colsemic_dark = 0x7f0801f1;
    public static final int chat_room_icon_tool_defriend = 0x7f0801f2;
    public static final int chat_room_icon_tool_defriend_dark = 0x7f0801f3;
    public static final int chat_room_icon_tool_defriend_darl = 0x7f0801f4;
    public static final int chat_room_icon_tool_leavemic = 0x7f0801f5;
    public static final int chat_room_icon_tool_leavemic_dark = 0x7f0801f6;
    public static final int chat_room_icon_tool_openmic = 0x7f0801f7;
    public static final int chat_room_icon_tool_openmic_dark = 0x7f0801f8;
    public static final int chat_room_icon_tool_takemic = 0x7f0801f9;
    public static final int chat_room_icon_tool_takemic_dark = 0x7f0801fa;
    /**
     * Has no _dark partner, so adding one to 0x7f0801fb yields chat_room_icon_turntable, not a
     * dark variant.
     */
    public static final int chat_room_icon_tool_unadmin = 0x7f0801fb;
    public static final int chat_room_icon_turntable = 0x7f0801fc;
    public static final int chat_room_icon_x = 0x7f0801fd;
    public static final int chat_room_line_num = 0x7f0801fe;
    public static final int chat_room_lucky_bag_top_bg = 0x7f0801ff;
    /**
     * The step from chat_room_lucky_bag_top_bg at 0x7f0801ff to this entry at 0x7f080200 is an
     * ordinary increment: the entry index is the whole low 16 bits, so a carry into the third hex
     * digit marks no boundary.
     */
    public static final int chat_room_music = 0x7f080200;
    public static final int chat_room_music_icon_add = 0x7f080201;
    public static final int chat_room_music_icon_arrpw = 0x7f080202;
    public static final int chat_room_music_icon_break = 0x7f080203;
    public static final int chat_room_music_icon_delete = 0x7f080204;
    public static final int chat_room_music_icon_ensure_nor = 0x7f080205;
    public static final int chat_room_music_icon_ensure_pre = 0x7f080206;
    public static final int chat_room_music_icon_list = 0x7f080207;
    public static final int chat_room_music_icon_music = 0x7f080208;
    public static final int chat_room_music_icon_music_cease = 0x7f080209;
    public static final int chat_room_music_icon_music_play = 0x7f08020a;
    public static final int chat_room_music_icon_music_sound = 0x7f08020b;
    public static final int chat_room_music_icon_music_sound2 = 0x7f08020c;
    public static final int chat_room_music_icon_music_sound_previous = 0x7f08020d;
    public static final int chat_room_music_icon_playing = 0x7f08020e;
    public static final int chat_room_music_icon_ser = 0x7f08020f;
    /**
     * The pk names interleave: blue (0x7f080210) and blue2 (0x7f080211) come first, then
     * icon_time, light, light_s and progress, and only then red (0x7f080216) and red2
     * (0x7f080217). Blue and red counterparts are six IDs apart, which depends on exactly four
     * names sorting between them.
     */
    public static final int chat_room_pk_blue = 0x7f080210;
    public static final int chat_room_pk_blue2 = 0x7f080211;
    public static final int chat_room_pk_icon_time = 0x7f080212;
    public static final int chat_room_pk_light = 0x7f080213;
    public static final int chat_room_pk_light_s = 0x7f080214;
    public static final int chat_room_pk_progress = 0x7f080215;
    public static final int chat_room_pk_red = 0x7f080216;
    public static final int chat_room_pk_red2 = 0x7f080217;
    public static final int chat_room_receive_bag_success = 0x7f080218;
    /**
     * closemic, lock, mic and mic2 run from 0x7f080219 to 0x7f08021c in letter order, with mic2
     * right after mic because the bare name is its prefix.
     */
    public static final int chat_room_seat_icon_closemic = 0x7f080219;
    public static final int chat_room_seat_icon_lock = 0x7f08021a;
    public static final int chat_room_seat_icon_mic = 0x7f08021b;
    public static final int chat_room_seat_icon_mic2 = 0x7f08021c;
    public static final int chat_room_theme_custom_preview = 0x7f08021d;
    public static final int chat_room_theme_custom_preview_b = 0x7f08021e;
    public static final int chat_room_theme_fame = 0x7f08021f;
    public static final int chat_room_turn_halo = 0x7f080220;
    public static final int chat_room_turn_icon_player = 0x7f080221;
    public static final int chat_room_turn_icon_turn2 = 0x7f080222;
    public static final int chat_room_turn_join = 0x7f080223;
    public static final int chat_room_turn_pointer = 0x7f080224;
    public static final int chat_room_turn_ring = 0x7f080225;
    public static final int chat_room_turn_start = 0x7f080226;
    public static final int chat_room_turn_start_bg = 0x7f080227;
    public static final int chat_room_turn_start_bng = 0x7f080228;
    public static final int chat_room_turn_start_btn_ensure_nor = 0x7f080229;
    public static final int chat_room_turn_start_btn_ensure_pre = 0x7f08022a;
    public static final int chat_room_turn_start_item_icon_ensure = 0x7f08022b;
    public static final int chat_room_turn_winner = 0x7f08022c;
    public static final int chat_room_un_follow = 0x7f08022d;
    public static final int chat_room_un_follow_room = 0x7f08022e;
    public static final int chat_room_user_rank_bg1 = 0x7f08022f;
    public static final int chat_room_user_rank_bg2 = 0x7f080230;
    /**
     * Follows the whole chat_room_ run at 0x7f080231 because "chat_t" is higher than "chat_r"; it
     * is the last of the chat_ names.
     */
    public static final int chat_time_border = 0x7f080231;
    public static final int check_box_selected = 0x7f080232;
    public static final int check_box_unselected = 0x7f080233;
    public static final int checkbox_selector = 0x7f080234;
    public static final int circle_red = 0x7f080235;
    public static final int circular_rectangle = 0x7f080236;
    public static final int circular_rectangle_2 = 0x7f080237;
    /**
     * The 23 com_facebook_ entries, 0x7f080238 to 0x7f08024e, are ordinary constants in the same
     * numbering as the rest of the table, so their values depend on their position among all names
     * just as the others do.
     */
    public static final int com_facebook_auth_dialog_background = 0x7f080238;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f080239;
    public static final int com_facebook_auth_dialog_header_background = 0x7f08023a;
    public static final int com_facebook_button_background = 0x7f08023b;
    public static final int com_facebook_button_icon = 0x7f08023c;
    public static final int com_facebook_button_like_background = 0x7f08023d;
    public static final int com_facebook_button_like_icon_selected = 0x7f08023e;
    public static final int com_facebook_button_send_background = 0x7f08023f;
    public static final int com_facebook_button_send_icon_blue = 0x7f080240;
    public static final int com_facebook_button_send_icon_white = 0x7f080241;
    public static final int com_facebook_close = 0x7f080242;
    public static final int com_facebook_favicon_blue = 0x7f080243;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f080244;
    public static final int com_facebook_profile_picture_blank_square = 0x7f080245;
    public static final int com_facebook_send_button_icon = 0x7f080246;
    public static final int com_facebook_tooltip_black_background = 0x7f080247;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f080248;
    public static final int com_facebook_tooltip_black_topnub = 0x7f080249;
    public static final int com_facebook_tooltip_black_xout = 0x7f08024a;
    public static final int com_facebook_tooltip_blue_background = 0x7f08024b;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f08024c;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f08024d;
    public static final int com_facebook_tooltip_blue_xout = 0x7f08024e;
    public static final int common_full_open_on_phone = 0x7f08024f;
    /**
     * The eighteen sign-in entries split into an icon half and a text half of nine each, ordered
     * dark, dark_focused, dark_normal, dark_normal_background, disabled, light, light_focused,
     * light_normal, light_normal_background. The text form of any icon entry is therefore that
     * entry plus nine, for example icon_dark 0x7f080250 and text_dark 0x7f080259.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f080250;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f080251;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080252;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080253;
    public static final int common_google_signin_btn_icon_disabled = 0x7f080254;
    public static final int common_google_signin_btn_icon_light = 0x7f080255;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f080256;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f080257;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080258;
    public static final int common_google_signin_btn_text_dark = 0x7f080259;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f08025a;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f08025b;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08025c;
    public static final int common_google_signin_btn_text_disabled = 0x7f08025d;
    public static final int common_google_signin_btn_text_light = 0x7f08025e;
    public static final int common_google_signin_btn_text_light_focused = 0x7f08025f;
    public static final int common_google_signin_btn_text_light_normal = 0x7f080260;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f080261;
    public static final int contact_customer_service = 0x7f080262;
    public static final int conversation_more = 0x7f080263;
    public static final int country_chat_room_gift_bg = 0x7f080264;
    public static final int country_chat_room_head = 0x7f080265;
    public static final int country_chat_room_head_rank = 0x7f080266;
    /**
     * no1 to no3 are consecutive, 0x7f080267 to 0x7f080269, so position k is 0x7f080266 plus k for
     * k from 1 to 3; that value for k = 0 is country_chat_room_head_rank.
     */
    public static final int country_chat_room_no1 = 0x7f080267;
    public static final int country_chat_room_no2 = 0x7f080268;
    public static final int country_chat_room_no3 = 0x7f080269;
    public static final int country_chat_room_rank = 0x7f08026a;
    public static final int country_chat_room_title = 0x7f08026b;
    public static final int country_icon_more = 0x7f08026c;
    public static final int country_rank_switch_bg = 0x7f08026d;
    public static final int country_rank_switch_selected = 0x7f08026e;
    public static final int cp_week_light = 0x7f08026f;
    public static final int createaroom = 0x7f080270;
    public static final int crop__divider = 0x7f080271;
    public static final int crop__ic_cancel = 0x7f080272;
    public static final int crop__ic_done = 0x7f080273;
    public static final int crop__selectable_background = 0x7f080274;
    public static final int crop__texture = 0x7f080275;
    public static final int crop__tile = 0x7f080276;
    public static final int default_avatar = 0x7f080277;
    public static final int default_banner = 0x7f080278;
    public static final int default_empty = 0x7f080279;
    public static final int default_head = 0x7f08027a;
    public static final int default_no_netword = 0x7f08027b;
    public static final int default_room_icon = 0x7f08027c;
    public static final int default_theme_bg = 0x7f08027d;
    public static final int default_user_icon = 0x7f08027e;
    public static final int del_group_member = 0x7f08027f;
    public static final int del_icon = 0x7f080280;
    public static final int design_bottom_navigation_item_background = 0x7f080281;
    public static final int design_fab_background = 0x7f080282;
    public static final int design_ic_visibility = 0x7f080283;
    public static final int design_ic_visibility_off = 0x7f080284;
    public static final int design_password_eye = 0x7f080285;
    public static final int design_snackbar_background = 0x7f080286;
    public static final int drawable_find_tab = 0x7f080287;
    public static final int drawable_home_tab = 0x7f080288;
    public static final int drawable_mine_tab = 0x7f080289;
    public static final int drawable_msg_tab = 0x7f08028a;
    public static final int drawable_sign_bg = 0x7f08028b;
    public static final int drawable_view_tag_line = 0x7f08028c;
    public static final int drawable_view_tag_line_1 = 0x7f08028d;
    public static final int dropdown = 0x7f08028e;
    public static final int editor_border_gray = 0x7f08028f;
    public static final int emoji_default = 0x7f080290;
    public static final int emoji_delete = 0x7f080291;
    public static final int exchangegoldcoin = 0x7f080292;
    public static final int face_delete = 0x7f080293;
    /**
     * famil_start_1 to famil_start_5 fill 0x7f080294 to 0x7f080298, so star k is 0x7f080293 plus k
     * for k from 1 to 5. family_crown follows rather than precedes them because the underscore
     * after "famil" (0x5f) is lower than 'y'.
     */
    public static final int famil_start_1 = 0x7f080294;
    public static final int famil_start_2 = 0x7f080295;
    public static final int famil_start_3 = 0x7f080296;
    public static final int famil_start_4 = 0x7f080297;
    public static final int famil_start_5 = 0x7f080298;
    public static final int family_crown = 0x7f080299;
    public static final int family_delete = 0x7f08029a;
    public static final int faq_type_account = 0x7f08029b;
    public static final int faq_type_room = 0x7f08029c;
    public static final int feed_back_confirm_bg = 0x7f08029d;
    public static final int feed_back_enter_room_bg = 0x7f08029e;
    public static final int feed_back_type_normal = 0x7f08029f;
    public static final int feed_back_type_selected = 0x7f0802a0;
    public static final int file_icon = 0x7f0802a1;
    public static final int finger_help_bg = 0x7f0802a2;
    public static final int fmaily_rank_bg = 0x7f0802a3;
    public static final int focusontheroom = 0x7f0802a4;
    public static final int forfriends = 0x7f0802a5;
    public static final int fragment_mine_no_bg = 0x7f0802a6;
    public static final int gift_wall_btn = 0x7f0802a7;
    public static final int googleg_disabled_color_18 = 0x7f0802a8;
    public static final int googleg_standard_color_18 = 0x7f0802a9;
    public static final int gray_btn_bg = 0x7f0802aa;
    public static final int gray_radius = 0x7f0802ab;
    public static final int group_black_list = 0x7f0802ac;
    public static final int group_common_list = 0x7f0802ad;
    public static final int group_icon = 0x7f0802ae;
    public static final int group_new_friend = 0x7f0802af;
    public static final int guide_mic = 0x7f0802b0;
    public static final int home_icon_activity = 0x7f0802b1;
    public static final int home_icon_cp = 0x7f0802b2;
    public static final int home_icon_down = 0x7f0802b3;
    public static final int home_icon_family = 0x7f0802b4;
    public static final int home_icon_ranking = 0x7f0802b5;
    public static final int home_icon_up = 0x7f0802b6;
    public static final int home_main_family_icon = 0x7f0802b7;
    public static final int home_main_rank_icon = 0x7f0802b8;
    public static final int ic_add_attachment = 0x7f0802b9;
    public static final int ic_arrow_back = 0x7f0802ba;
    public static final int ic_arrow_right = 0x7f0802bb;
    public static final int ic_back = 0x7f0802bc;
    public static final int ic_btn_round_more_normal = 0x7f0802bd;
    public static final int ic_camera = 0x7f0802be;
    public static final int ic_cancel = 0x7f0802bf;
    public static final int ic_chat_play_icon = 0x7f0802c0;
    public static final int ic_done_white = 0x7f0802c1;
    /**
     * Four normal and pressed pairs follow in the order face, keyboard, more, voice, and in each
     * the pressed form is the normal form plus one, from face at 0x7f0802c2 and 0x7f0802c3 to
     * voice at 0x7f0802c8 and 0x7f0802c9.
     */
    public static final int ic_input_face_normal = 0x7f0802c2;
    public static final int ic_input_face_pressed = 0x7f0802c3;
    public static final int ic_input_keyboard_normal = 0x7f0802c4;
    public static final int ic_input_keyboard_pressed = 0x7f0802c5;
    public static final int ic_input_more_normal = 0x7f0802c6;
    public static final int ic_input_more_pressed = 0x7f0802c7;
    public static final int ic_input_voice_normal = 0x7f0802c8;
    public static final int ic_input_voice_pressed = 0x7f0802c9;
    public static final int ic_launcher_background = 0x7f0802ca;
    public static final int ic_launcher_foreground = 0x7f0802cb;
    public static final int ic_more_camera = 0x7f0802cc;
    public static final int ic_more_file = 0x7f0802cd;
    public static final int ic_more_picture = 0x7f0802ce;
    public static final int ic_more_video = 0x7f0802cf;
    public static final int ic_mtrl_chip_checked_black = 0x7f0802d0;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0802d1;
    public static final int ic_mtrl_chip_close_circle = 0x7f0802d2;
    public static final int ic_personal_member = 0x7f0802d3;
    public static final int ic_photo = 0x7f0802d4;
    public static final int ic_send = 0x7f0802d5;
    public static final int ic_svstatus_error = 0x7f0802d6;
    public static final int ic_svstatus_info = 0x7f0802d7;
    public static final int ic_svstatus_loading = 0x7f0802d8;
    public static final int ic_svstatus_success = 0x7f0802d9;
    /**
     * ic_volume_1 to ic_volume_8 run from 0x7f0802da to 0x7f0802e1, so level k is ic_volume_1 plus
     * (k - 1) for k from 1 to 8. This holds only while every suffix is a single digit; an
     * ic_volume_10 would sort directly after ic_volume_1, and the dialog entries follow level 8
     * because 'd' is above every digit.
     */
    public static final int ic_volume_1 = 0x7f0802da;
    public static final int ic_volume_2 = 0x7f0802db;
    public static final int ic_volume_3 = 0x7f0802dc;
    public static final int ic_volume_4 = 0x7f0802dd;
    public static final int ic_volume_5 = 0x7f0802de;
    public static final int ic_volume_6 = 0x7f0802df;
    public static final int ic_volume_7 = 0x7f0802e0;
    public static final int ic_volume_8 = 0x7f0802e1;
    public static final int ic_volume_dialog_bg = 0x7f0802e2;
    public static final int ic_volume_dialog_cancel = 0x7f0802e3;
    public static final int ic_volume_dialog_length_short = 0x7f0802e4;
    /**
     * Sorts just before the icon_ run because "icom" is lower than "icon"; within that run
     * icon__wealth_ranking comes first at 0x7f0802e6, its second underscore (0x5f) being lower
     * than the 'a' of icon_add_my_chat_room.
     */
    public static final int icom_order_admin = 0x7f0802e5;
    public static final int icon__wealth_ranking = 0x7f0802e6;
    public static final int icon_add_my_chat_room = 0x7f0802e7;
    public static final int icon_addhome = 0x7f0802e8;
    public static final int icon_alipay_nor = 0x7f0802e9;
    public static final int icon_alipay_pre = 0x7f0802ea;
    public static final int icon_arrow_black_left = 0x7f0802eb;
    public static final int icon_arrow_black_right = 0x7f0802ec;
    public static final int icon_arrow_left = 0x7f0802ed;
    public static final int icon_arrow_left_withe = 0x7f0802ee;
    public static final int icon_arrow_right_more = 0x7f0802ef;
    public static final int icon_arrow_white_right = 0x7f0802f0;
    public static final int icon_arrow_yellow = 0x7f0802f1;
    public static final int icon_arrpw_right2 = 0x7f0802f2;
    public static final int icon_arrpw_up = 0x7f0802f3;
    public static final int icon_beat = 0x7f0802f4;
    public static final int icon_beat2 = 0x7f0802f5;
    public static final int icon_beat3 = 0x7f0802f6;
    /**
     * The boy entries form a triple, nor, pre and selector at 0x7f0802f7 to 0x7f0802fb by letter
     * order, with the girl triple below following the same order at 0x7f08031d to 0x7f08031f; in
     * both, pre is nor plus one and selector is nor plus two.
     */
    public static final int icon_box_nor = 0x7f0802f7;
    public static final int icon_box_pre = 0x7f0802f8;
    public static final int icon_boy_nor = 0x7f0802f9;
    public static final int icon_boy_pre = 0x7f0802fa;
    public static final int icon_boy_selector = 0x7f0802fb;
    public static final int icon_charm_ranking = 0x7f0802fc;
    public static final int icon_chat_room_countdown = 0x7f0802fd;
    public static final int icon_chat_room_hot = 0x7f0802fe;
    public static final int icon_chat_room_official = 0x7f0802ff;
    public static final int icon_close = 0x7f080300;
    public static final int icon_close_help = 0x7f080301;
    public static final int icon_close_x = 0x7f080302;
    public static final int icon_countdown = 0x7f080303;
    public static final int icon_cp_heart = 0x7f080304;
    public static final int icon_create_room2 = 0x7f080305;
    public static final int icon_date_follow = 0x7f080306;
    public static final int icon_date_follow_pre = 0x7f080307;
    public static final int icon_date_home = 0x7f080308;
    public static final int icon_date_location = 0x7f080309;
    public static final int icon_date_love = 0x7f08030a;
    public static final int icon_date_news = 0x7f08030b;
    public static final int icon_date_slogin = 0x7f08030c;
    public static final int icon_date_tag = 0x7f08030d;
    public static final int icon_delete_room = 0x7f08030e;
    public static final int icon_diamond = 0x7f08030f;
    public static final int icon_diamond_gold = 0x7f080310;
    public static final int icon_diamond_white = 0x7f080311;
    public static final int icon_down = 0x7f080312;
    public static final int icon_effect_active_time = 0x7f080313;
    public static final int icon_ensure_nor = 0x7f080314;
    public static final int icon_ensure_pre = 0x7f080315;
    public static final int icon_enter_room = 0x7f080316;
    public static final int icon_family_add_avatar = 0x7f080317;
    public static final int icon_family_bulletin = 0x7f080318;
    public static final int icon_family_line = 0x7f080319;
    public static final int icon_family_white = 0x7f08031a;
    public static final int icon_feedback_filter = 0x7f08031b;
    public static final int icon_gift_gold = 0x7f08031c;
    public static final int icon_girl_nor = 0x7f08031d;
    public static final int icon_girl_pre = 0x7f08031e;
    public static final int icon_girl_selector = 0x7f08031f;
    /**
     * The bare icon_gold at 0x7f080320 precedes icon_gold_prop_mall and icon_gold_small, which
     * follow in 'p' then 's' order; the diamond entries earlier show the same bare-first layout.
     */
    public static final int icon_gold = 0x7f080320;
    public static final int icon_gold_prop_mall = 0x7f080321;
    public static final int icon_gold_small = 0x7f080322;
    public static final int icon_head = 0x7f080323;
    public static final int icon_home_room_add = 0x7f080324;
    public static final int icon_like_room = 0x7f080325;
    public static final int icon_lock = 0x7f080326;
    public static final int icon_mind = 0x7f080327;
    public static final int icon_mine_family = 0x7f080328;
    public static final int icon_mine_medal = 0x7f080329;
    public static final int icon_mine_noble = 0x7f08032a;
    public static final int icon_mine_rank = 0x7f08032b;
    public static final int icon_mine_stage = 0x7f08032c;
    public static final int icon_mood_rank_cp = 0x7f08032d;
    public static final int icon_mood_rank_cp_white = 0x7f08032e;
    public static final int icon_more = 0x7f08032f;
    public static final int icon_more_b = 0x7f080330;
    public static final int icon_more_gray = 0x7f080331;
    public static final int icon_more_h = 0x7f080332;
    public static final int icon_msg_follow = 0x7f080333;
    public static final int icon_msg_red_bag = 0x7f080334;
    public static final int icon_my_chat_room_hide = 0x7f080335;
    public static final int icon_my_chat_room_more = 0x7f080336;
    public static final int icon_noble_tv_right = 0x7f080337;
    public static final int icon_on_line_number = 0x7f080338;
    public static final int icon_on_line_number_black = 0x7f080339;
    public static final int icon_order_reason = 0x7f08033a;
    public static final int icon_order_time = 0x7f08033b;
    /**
     * paper, rock and scissors each have a bare entry followed by its _small form at the next ID:
     * 0x7f08033c and 0x7f08033d, 0x7f080345 and 0x7f080346, 0x7f08034d and 0x7f08034e. Unrelated
     * names sort between the three pairs, so stepping from one to another needs the named
     * constants.
     */
    public static final int icon_paper = 0x7f08033c;
    public static final int icon_paper_small = 0x7f08033d;
    public static final int icon_people = 0x7f08033e;
    public static final int icon_photo_add = 0x7f08033f;
    public static final int icon_pk_versus = 0x7f080340;
    public static final int icon_prop_of_my = 0x7f080341;
    public static final int icon_query = 0x7f080342;
    public static final int icon_question = 0x7f080343;
    public static final int icon_rang_gold = 0x7f080344;
    public static final int icon_rock = 0x7f080345;
    public static final int icon_rock_small = 0x7f080346;
    public static final int icon_room_add = 0x7f080347;
    public static final int icon_room_bag_no_money = 0x7f080348;
    public static final int icon_room_list_bag = 0x7f080349;
    public static final int icon_room_list_finger = 0x7f08034a;
    public static final int icon_room_list_turntable = 0x7f08034b;
    public static final int icon_room_ranking = 0x7f08034c;
    public static final int icon_scissors = 0x7f08034d;
    public static final int icon_scissors_small = 0x7f08034e;
    public static final int icon_ser = 0x7f08034f;
    public static final int icon_ser2 = 0x7f080350;
    public static final int icon_ser_white = 0x7f080351;
    public static final int icon_shiftout = 0x7f080352;
    public static final int icon_subscription = 0x7f080353;
    public static final int icon_time = 0x7f080354;
    public static final int icon_transfer_account_record = 0x7f080355;
    public static final int icon_user_detail_online = 0x7f080356;
    public static final int icon_vip_time = 0x7f080357;
    public static final int icon_vip_time_bg = 0x7f080358;
    public static final int icon_wallet_bill_list = 0x7f080359;
    public static final int image_delete_custom = 0x7f08035a;
    public static final int image_delete_user = 0x7f08035b;
    public static final int image_placeholder = 0x7f08035c;
    public static final int img_newborn_zone = 0x7f08035d;
    public static final int indicator_point_nomal = 0x7f08035e;
    public static final int indicator_point_select = 0x7f08035f;
    public static final int is_effect = 0x7f080360;
    public static final int item_gift_of_country = 0x7f080361;
    public static final int iv_notiy_red_bad = 0x7f080362;
    public static final int kbase_add_icon = 0x7f080363;
    public static final int kbase_countview_bg = 0x7f080364;
    public static final int kbase_reduce_icon = 0x7f080365;
    public static final int lauch_layout_bg = 0x7f080366;
    public static final int launch = 0x7f080367;
    public static final int lucky_bag_notice_bg = 0x7f080368;
    public static final int man_icon = 0x7f080369;
    public static final int mask = 0x7f08036a;
    public static final int mask_active = 0x7f08036b;
    public static final int medals_icon_arrow = 0x7f08036c;
    public static final int message_send_border = 0x7f08036d;
    public static final int message_send_fail = 0x7f08036e;
    /**
     * The bubble entries sort by size before colour: large blue 0x7f08036f, large white
     * 0x7f080370, small blue 0x7f080371, small white 0x7f080372, so each small form is the
     * matching large form plus two.
     */
    public static final int messenger_bubble_large_blue = 0x7f08036f;
    public static final int messenger_bubble_large_white = 0x7f080370;
    public static final int messenger_bubble_small_blue = 0x7f080371;
    public static final int messenger_bubble_small_white = 0x7f080372;
    public static final int messenger_button_blue_bg_round = 0x7f080373;
    public static final int messenger_button_blue_bg_selector = 0x7f080374;
    public static final int messenger_button_send_round_shadow = 0x7f080375;
    public static final int messenger_button_white_bg_round = 0x7f080376;
    public static final int messenger_button_white_bg_selector = 0x7f080377;
    public static final int mine_fragment_top_bg = 0x7f080378;
    public static final int mine_icon_costom = 0x7f080379;
    public static final int mine_info_set = 0x7f08037a;
    public static final int mine_invitation_to_earn = 0x7f08037b;
    public static final int mine_recharge = 0x7f08037c;
    public static final int mine_setting = 0x7f08037d;
    public static final int mine_tasks = 0x7f08037e;
    public static final int mine_team = 0x7f08037f;
    public static final int mine_transfer = 0x7f080380;
    public static final int mine_wallet = 0x7f080381;
    public static final int mine_wallet_credit_bg = 0x7f080382;
    public static final int mine_wallet_icon_gold = 0x7f080383;
    public static final int msg_editor_border = 0x7f080384;
    public static final int mtrl_snackbar_background = 0x7f080385;
    public static final int mtrl_tabs_default_indicator = 0x7f080386;
    public static final int music_thumb = 0x7f080387;
    public static final int my_cursor = 0x7f080388;
    public static final int my_frame_button_lay = 0x7f080389;
    public static final int mydiamond = 0x7f08038a;
    public static final int mygoldcoin = 0x7f08038b;
    public static final int navigation_empty_icon = 0x7f08038c;
    public static final int news_icon_appnews = 0x7f08038d;
    public static final int news_icon_date = 0x7f08038e;
    public static final int news_icon_faq = 0x7f08038f;
    public static final int no_banner = 0x7f080390;
    public static final int noblebackground1 = 0x7f080391;
    public static final int noblebackground2 = 0x7f080392;
    /**
     * Among the notification_bg names, all three bg_low entries come before bg_normal (0x7f080398)
     * because 'l' is lower than 'n'; the bare notification_bg at 0x7f080394 precedes all of them
     * as their common prefix.
     */
    public static final int notification_action_background = 0x7f080393;
    public static final int notification_bg = 0x7f080394;
    public static final int notification_bg_low = 0x7f080395;
    public static final int notification_bg_low_normal = 0x7f080396;
    public static final int notification_bg_low_pressed = 0x7f080397;
    public static final int notification_bg_normal = 0x7f080398;
    public static final int notification_bg_normal_pressed = 0x7f080399;
    public static final int notification_icon_background = 0x7f08039a;
    public static final int notification_template_icon_bg = 0x7f08039b;
    public static final int notification_template_icon_low_bg = 0x7f08039c;
    public static final int notification_tile_bg = 0x7f08039d;
    public static final int notify_panel_notification_icon_bg = 0x7f08039e;
    /**
     * num0 to num9 are consecutive, 0x7f08039f to 0x7f0803a8, so num0 plus d yields the drawable
     * for digit d in 0 to 9; for d = 7 that is 0x7f0803a6. The numx entries start right after at
     * 0x7f0803a9, so d = 10 would silently give numx1 rather than fail, which means callers must
     * keep d within 0 to 9.
     */
    public static final int num0 = 0x7f08039f;
    public static final int num1 = 0x7f0803a0;
    public static final int num2 = 0x7f0803a1;
    public static final int num3 = 0x7f0803a2;
    public static final int num4 = 0x7f0803a3;
    public static final int num5 = 0x7f0803a4;
    public static final int num6 = 0x7f0803a5;
    public static final int num7 = 0x7f0803a6;
    public static final int num8 = 0x7f0803a7;
    public static final int num9 = 0x7f0803a8;
    /**
     * The numx suffixes sort as text: numx1 0x7f0803a9, numx12 0x7f0803aa, numx188 0x7f0803ab,
     * numx2 0x7f0803ac, numx6 0x7f0803ad, numx66 0x7f0803ae. The number in a name gives no offset,
     * so each must be reached through its own constant.
     */
    public static final int numx1 = 0x7f0803a9;
    public static final int numx12 = 0x7f0803aa;
    public static final int numx188 = 0x7f0803ab;
    public static final int numx2 = 0x7f0803ac;
    public static final int numx6 = 0x7f0803ad;
    public static final int numx66 = 0x7f0803ae;
    public static final int order_hall_icon_admin = 0x7f0803af;
    public static final int page_selected = 0x7f0803b0;
    public static final int page_unselected = 0x7f0803b1;
    public static final int pay_icon_alipay = 0x7f0803b2;
    public static final int pay_icon_google = 0x7f0803b3;
    public static final int pay_icon_onecard = 0x7f0803b4;
    public static final int pay_icon_pay_icon_alipay = 0x7f0803b5;
    public static final int pay_icon_paypal = 0x7f0803b6;
    public static final int pay_icon_wechat = 0x7f0803b7;
    public static final int pay_icon_wn = 0x7f0803b8;
    public static final int play_voice_message = 0x7f0803b9;
    public static final int popu_dialog_bg = 0x7f0803ba;
    public static final int preload_topic = 0x7f0803bb;
    public static final int preload_topic2 = 0x7f0803bc;
    public static final int progress_ok = 0x7f0803bd;
    public static final int progress_wrong = 0x7f0803be;
    public static final int prop_mall_view_bg = 0x7f0803bf;
    public static final int ranking_bg = 0x7f0803c0;
    public static final int ranking_cp_bg = 0x7f0803c1;
    /**
     * moodno1 to moodno3 are consecutive, 0x7f0803c2 to 0x7f0803c4, so rank k is 0x7f0803c1 plus k
     * for k from 1 to 3; ranking_cp_shade follows at 0x7f0803c5.
     */
    public static final int ranking_cp_icon_moodno1 = 0x7f0803c2;
    public static final int ranking_cp_icon_moodno2 = 0x7f0803c3;
    public static final int ranking_cp_icon_moodno3 = 0x7f0803c4;
    public static final int ranking_cp_shade = 0x7f0803c5;
    public static final int ranking_tab_bar_bg = 0x7f0803c6;
    /**
     * The medal items pair up as nor then pre, item by item: item k's nor form is 0x7f0803c7 plus
     * 2 times (k - 1) and its pre form one more, for k from 1 to 3; item 2 gives 0x7f0803c9 and
     * 0x7f0803ca.
     */
    public static final int rb_medal_item1_nor = 0x7f0803c7;
    public static final int rb_medal_item1_pre = 0x7f0803c8;
    public static final int rb_medal_item2_nor = 0x7f0803c9;
    public static final int rb_medal_item2_pre = 0x7f0803ca;
    public static final int rb_medal_item3_nor = 0x7f0803cb;
    public static final int rb_medal_item3_pre = 0x7f0803cc;
    /**
     * recharge_nor and recharge_per sit at 0x7f0803cd and 0x7f0803ce because 'n' is lower than
     * 'p'; recharge_view_ names follow since 'v' is higher than both.
     */
    public static final int recharge_nor = 0x7f0803cd;
    public static final int recharge_per = 0x7f0803ce;
    public static final int recharge_view_bottom_bg = 0x7f0803cf;
    public static final int recharge_view_title_bg = 0x7f0803d0;
    public static final int recording_volume = 0x7f0803d1;
    public static final int red_envelope_go = 0x7f0803d2;
    public static final int reply_picture = 0x7f0803d3;
    public static final int return_white = 0x7f0803d4;
    public static final int reward = 0x7f0803d5;
    public static final int room_ban = 0x7f0803d6;
    public static final int room_setting = 0x7f0803d7;
    public static final int room_topping = 0x7f0803d8;
    public static final int salam = 0x7f0803d9;
    public static final int salam_login_bg = 0x7f0803da;
    public static final int secrect_icon = 0x7f0803db;
    public static final int selector_face_text = 0x7f0803dc;
    public static final int selector_pickerview_btn = 0x7f0803dd;
    public static final int shape_incoming_message = 0x7f0803de;
    public static final int shape_outcoming_message = 0x7f0803df;
    public static final int shape_side_bar_bg = 0x7f0803e0;
    public static final int share_icon_facebook = 0x7f0803e1;
    public static final int share_icon_friends = 0x7f0803e2;
    public static final int share_icon_messenger = 0x7f0803e3;
    public static final int share_icon_qq = 0x7f0803e4;
    public static final int share_icon_sina = 0x7f0803e5;
    public static final int share_icon_sms = 0x7f0803e6;
    public static final int share_icon_space = 0x7f0803e7;
    public static final int share_icon_twitter = 0x7f0803e8;
    public static final int share_icon_wechat = 0x7f0803e9;
    public static final int share_icon_whatsapp = 0x7f0803ea;
    public static final int smallturntable = 0x7f0803eb;
    public static final int span_gift_wall_send = 0x7f0803ec;
    public static final int start_page_logo = 0x7f0803ed;
    /**
     * Thumb and track each come in bare, blue and gray forms in that order, so the track for any
     * thumb variant is three higher: switch_thumb 0x7f0803ee with switch_track 0x7f0803f1, and
     * blue 0x7f0803ef with 0x7f0803f2.
     */
    public static final int switch_thumb = 0x7f0803ee;
    public static final int switch_thumb_blue = 0x7f0803ef;
    public static final int switch_thumb_gray = 0x7f0803f0;
    public static final int switch_track = 0x7f0803f1;
    public static final int switch_track_blue = 0x7f0803f2;
    public static final int switch_track_gray = 0x7f0803f3;
    /**
     * The task numbers are neither a run nor in numeric order: task1, task12, task4, task5, task6,
     * task7 and task9 take 0x7f0803f4 to 0x7f0803fa, so task4 is task1 plus two and no arithmetic
     * on the number gives an ID. task_action_done follows task9 because the underscore (0x5f) is
     * above every digit.
     */
    public static final int task1 = 0x7f0803f4;
    public static final int task12 = 0x7f0803f5;
    public static final int task4 = 0x7f0803f6;
    public static final int task5 = 0x7f0803f7;
    public static final int task6 = 0x7f0803f8;
    public static final int task7 = 0x7f0803f9;
    public static final int task9 = 0x7f0803fa;
    /**
     * done, get and go sort at 0x7f0803fb, 0x7f0803fc and 0x7f0803fd: 'd' comes first, and "get"
     * precedes "go" at 'e' against 'o'.
     */
    public static final int task_action_done = 0x7f0803fb;
    public static final int task_action_get = 0x7f0803fc;
    public static final int task_action_go = 0x7f0803fd;
    public static final int task_banner = 0x7f0803fe;
    public static final int task_bg_sign = 0x7f0803ff;
    public static final int task_ensure_bg = 0x7f080400;
    public static final int task_icon_coloured = 0x7f080401;
    public static final int task_icon_ensure = 0x7f080402;
    public static final int text_border = 0x7f080403;
    public static final int title_bar_back = 0x7f080404;
    public static final int toolbar_bg = 0x7f080405;
    public static final int tooltip_frame_dark = 0x7f080406;
    public static final int tooltip_frame_light = 0x7f080407;
    public static final int touch_bg = 0x7f080408;
    public static final int trans_bg = 0x7f080409;
    /**
     * The three trophy names sort as words, first, three, two, so first is 0x7f08040a, third
     * 0x7f08040b and second 0x7f08040c. Code that picks a trophy for rank 1 to 3 by adding rank
     * minus one to trophyfirst would swap ranks 2 and 3.
     */
    public static final int trophyfirst = 0x7f08040a;
    public static final int trophythree = 0x7f08040b;
    public static final int trophytwo = 0x7f08040c;
    public static final int turntable_people = 0x7f08040d;
    public static final int turntableclosed = 0x7f08040e;
    public static final int twohearts = 0x7f08040f;
    public static final int upgrade_btn_bg = 0x7f080410;
    public static final int view_original_image_border = 0x7f080411;
    public static final int view_projection = 0x7f080412;
    public static final int voice_btn_selector = 0x7f080413;
    /**
     * The three playing entries are consecutive, 0x7f080414 to 0x7f080416, so step k is 0x7f080413
     * plus k for k from 1 to 3; going past 3 reaches white_radius at 0x7f080417.
     */
    public static final int voice_msg_playing_1 = 0x7f080414;
    public static final int voice_msg_playing_2 = 0x7f080415;
    public static final int voice_msg_playing_3 = 0x7f080416;
    public static final int white_radius = 0x7f080417;
    public static final int win = 0x7f080418;
    public static final int woman_icon = 0x7f080419;
    public static final int x1 = 0x7f08041a;
    /**
     * From x10 to x777 the names follow character order, not numeric order: x111 (0x7f08041c)
     * comes before x17 (0x7f08041e), and x520 (0x7f080423) before x66 (0x7f080425). No arithmetic
     * on the number in one of these names gives its ID.
     */
    public static final int x10 = 0x7f08041b;
    public static final int x111 = 0x7f08041c;
    public static final int x1314 = 0x7f08041d;
    public static final int x17 = 0x7f08041e;
    public static final int x188 = 0x7f08041f;
    public static final int x30 = 0x7f080420;
    public static final int x38 = 0x7f080421;
    public static final int x50 = 0x7f080422;
    public static final int x520 = 0x7f080423;
    public static final int x555 = 0x7f080424;
    public static final int x66 = 0x7f080425;
    public static final int x7 = 0x7f080426;
    public static final int x77 = 0x7f080427;
    public static final int x777 = 0x7f080428;
    /**
     * Highest ID in the table, 0x7f080429 or 2131231785, entry index 1065. With values assigned in
     * name order and no gaps, a new name that sorts after this one would take 0x7f08042a and leave
     * the rest unchanged, while one that sorts earlier raises every later value by one; a raw ID
     * stored outside the program can therefore point at a different drawable once the table
     * changes.
     */
    public static final int zoomout = 0x7f080429;
}
