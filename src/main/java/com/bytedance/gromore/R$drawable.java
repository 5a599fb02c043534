/*
 * Maps drawable names to fixed int resource IDs so that code can pick an image, shape or selector
 * by a checked Java name rather than a raw number. All but one field are compile-time constants;
 * ttdownloader_bg_transparent is a blank final that gets its value from the static block. Callers
 * read the fields statically, and the class keeps no other state. The values rise with the
 * alphabetical order of the names within each prefix group, but they are not contiguous.
 */
package com.bytedance.gromore;

/**
 * Final, so the table cannot be extended by subclassing. Fields are only added, removed or
 * renumbered by editing this list, and each name must stay unique because it is the lookup key.
 * Any class that copies one of these numbers as a literal instead of naming the field must be
 * updated by hand whenever the field's value changes.
 */
public final class R$drawable
{

    /**
     * Each field with a literal initializer is a constant variable under the Java language rules.
     * It can therefore appear in switch case labels and annotation values, and reading it does not
     * trigger initialization of this class. The names in this first run share the abc_ prefix and
     * their values start at 0x7f07009c.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07009c;
    public static final int abc_action_bar_item_background_material = 0x7f07009d;
    public static final int abc_btn_borderless_material = 0x7f07009e;
    public static final int abc_btn_check_material = 0x7f07009f;
    /**
     * The number between 0x7f07009f and 0x7f0700a1 is not assigned to any field here, so code must
     * not derive one ID from a neighbour by adding one. For example, abc_btn_check_material plus
     * one gives 0x7f0700a0, which no name in this table carries.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f0700a1;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f0700a2;
    public static final int abc_btn_colored_material = 0x7f0700a3;
    public static final int abc_btn_default_mtrl_shape = 0x7f0700a4;
    public static final int abc_btn_radio_material = 0x7f0700a5;
    /**
     * Another hole sits here: abc_btn_radio_material is 0x7f0700a5 and the next field is
     * 0x7f0700a7, so 0x7f0700a6 is absent from the table. A lookup that walks the range needs a
     * reverse map from values to names, built from these fields, rather than arithmetic on the
     * IDs.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f0700a7;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f0700a8;
    /**
     * The two switch entries are consecutive (0x7f0700a9 and 0x7f0700aa), unlike the check and
     * radio pairs above, which each follow a skipped value. Distances between IDs therefore carry
     * no meaning.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f0700a9;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0700aa;
    public static final int abc_cab_background_internal_bg = 0x7f0700ab;
    public static final int abc_cab_background_top_material = 0x7f0700ac;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f0700ad;
    public static final int abc_control_background_material = 0x7f0700ae;
    public static final int abc_dialog_material_background = 0x7f0700af;
    public static final int abc_edit_text_material = 0x7f0700b0;
    public static final int abc_ic_ab_back_material = 0x7f0700b1;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0700b2;
    public static final int abc_ic_clear_material = 0x7f0700b3;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0700b4;
    public static final int abc_ic_go_search_api_material = 0x7f0700b5;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0700b6;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0700b7;
    public static final int abc_ic_menu_overflow_material = 0x7f0700b8;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0700b9;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0700ba;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0700bb;
    public static final int abc_ic_search_api_material = 0x7f0700bc;
    public static final int abc_ic_voice_search_api_material = 0x7f0700bd;
    public static final int abc_item_background_holo_dark = 0x7f0700be;
    public static final int abc_item_background_holo_light = 0x7f0700bf;
    public static final int abc_list_divider_material = 0x7f0700c0;
    public static final int abc_list_divider_mtrl_alpha = 0x7f0700c1;
    public static final int abc_list_focused_holo = 0x7f0700c2;
    public static final int abc_list_longpressed_holo = 0x7f0700c3;
    public static final int abc_list_pressed_holo_dark = 0x7f0700c4;
    public static final int abc_list_pressed_holo_light = 0x7f0700c5;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0700c6;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0700c7;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0700c8;
    public static final int abc_list_selector_disabled_holo_light = 0x7f0700c9;
    public static final int abc_list_selector_holo_dark = 0x7f0700ca;
    public static final int abc_list_selector_holo_light = 0x7f0700cb;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0700cc;
    public static final int abc_popup_background_mtrl_mult = 0x7f0700cd;
    public static final int abc_ratingbar_indicator_material = 0x7f0700ce;
    public static final int abc_ratingbar_material = 0x7f0700cf;
    public static final int abc_ratingbar_small_material = 0x7f0700d0;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0700d1;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0700d2;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0700d3;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0700d4;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0700d5;
    public static final int abc_seekbar_thumb_material = 0x7f0700d6;
    public static final int abc_seekbar_tick_mark_material = 0x7f0700d7;
    public static final int abc_seekbar_track_material = 0x7f0700d8;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0700d9;
    public static final int abc_spinner_textfield_background_material = 0x7f0700da;
    /**
     * Two values, 0x7f0700db and 0x7f0700dc, are skipped between the spinner background and
     * abc_switch_thumb_material. Comparing IDs with less-than or greater-than only reproduces the
     * alphabetical order of names, not any grouping of the drawables.
     */
    public static final int abc_switch_thumb_material = 0x7f0700dd;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0700de;
    public static final int abc_tab_indicator_material = 0x7f0700df;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0700e0;
    public static final int abc_text_cursor_material = 0x7f0700e1;
    /**
     * Three values, 0x7f0700e2 through 0x7f0700e4, are skipped after abc_text_cursor_material.
     * From here the abc_ run continues with consecutive values up to abc_vector_test at
     * 0x7f0700ea, the last abc_ entry.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0700e5;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0700e6;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0700e7;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0700e8;
    public static final int abc_textfield_search_material = 0x7f0700e9;
    public static final int abc_vector_test = 0x7f0700ea;
    /**
     * The values jump from 0x7f0700ea to 0x7f0701dc, so a large stretch between the abc_ run and
     * the bg_ pair has no names in this table. The two bg_round entries are adjacent, 0x7f0701dc
     * and 0x7f0701dd.
     */
    public static final int bg_round_blue = 0x7f0701dc;
    public static final int bg_round_white = 0x7f0701dd;
    /**
     * The live_loading pair occupies 0x7f0703af and 0x7f0703b0, again after a gap from the bg_
     * entries. It is kept separate from the tt_live_ names further down, which have their own IDs.
     */
    public static final int live_loading_anim = 0x7f0703af;
    public static final int live_loading_background = 0x7f0703b0;
    /**
     * The twelve notification-related names run consecutively from 0x7f0703ce to 0x7f0703d9. The
     * normal and low variants, and their pressed forms, each have distinct IDs. Code that switches
     * drawables by state must name the specific field for each state rather than offsetting from a
     * base.
     */
    public static final int notification_action_background = 0x7f0703ce;
    public static final int notification_bg = 0x7f0703cf;
    public static final int notification_bg_low = 0x7f0703d0;
    public static final int notification_bg_low_normal = 0x7f0703d1;
    public static final int notification_bg_low_pressed = 0x7f0703d2;
    public static final int notification_bg_normal = 0x7f0703d3;
    public static final int notification_bg_normal_pressed = 0x7f0703d4;
    public static final int notification_icon_background = 0x7f0703d5;
    public static final int notification_template_icon_bg = 0x7f0703d6;
    public static final int notification_template_icon_low_bg = 0x7f0703d7;
    public static final int notification_tile_bg = 0x7f0703d8;
    public static final int notify_panel_notification_icon_bg = 0x7f0703d9;
    /**
     * The tooltip frame pair, dark and light, sits at 0x7f070411 and 0x7f070412, two apart from
     * the tt_ run that begins at 0x7f070415. Choosing between them by theme means naming one field
     * or the other, since nothing here encodes the theme in the number.
     */
    public static final int tooltip_frame_dark = 0x7f070411;
    public static final int tooltip_frame_light = 0x7f070412;
    /**
     * The tt_ run starts here and continues without a gap up to tt_wriggle_union_white at
     * 0x7f0704a1. Within it, the values follow alphabetical order, so tt_ad_logo is 0x7f070416 and
     * tt_ad_logo_backup is 0x7f070417.
     */
    public static final int tt_ad_download_progress_bar_horizontal = 0x7f070415;
    public static final int tt_ad_logo = 0x7f070416;
    public static final int tt_ad_logo_backup = 0x7f070417;
    public static final int tt_ad_logo_new = 0x7f070418;
    public static final int tt_ad_logo_small = 0x7f070419;
    public static final int tt_ad_skip_btn_bg = 0x7f07041a;
    /**
     * These three adapter logo names are used as they stand. They are consecutive entries,
     * 0x7f07041b to 0x7f07041d, each a separate constant with no shared base that code could index
     * into.
     */
    public static final int tt_adapter_baidu_logo = 0x7f07041b;
    public static final int tt_adapter_gdt_logo = 0x7f07041c;
    public static final int tt_adapter_ks_logo = 0x7f07041d;
    public static final int tt_app_detail_back_btn = 0x7f07041e;
    public static final int tt_app_detail_black = 0x7f07041f;
    public static final int tt_app_detail_info = 0x7f070420;
    /**
     * The downloader progress and button drawables have separate IDs for the default, new and
     * night variants, for example 0x7f070425, 0x7f070426 and 0x7f070427 for the horizontal
     * progress bar. A caller that picks a variant by mode has to map each mode to its own field.
     */
    public static final int tt_appdownloader_action_bg = 0x7f070421;
    public static final int tt_appdownloader_action_new_bg = 0x7f070422;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f070423;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f070424;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f070425;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f070426;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f070427;
    public static final int tt_arrow_down = 0x7f070428;
    public static final int tt_arrow_left = 0x7f070429;
    public static final int tt_arrow_right = 0x7f07042a;
    public static final int tt_arrow_up = 0x7f07042b;
    public static final int tt_back_video = 0x7f07042c;
    public static final int tt_blue_hand = 0x7f07042d;
    public static final int tt_browser_progress_style = 0x7f07042e;
    public static final int tt_close_btn = 0x7f07042f;
    public static final int tt_close_move_details_normal = 0x7f070430;
    public static final int tt_copy_privacy_url_btn = 0x7f070431;
    public static final int tt_coupon_bg = 0x7f070432;
    public static final int tt_dislike_icon = 0x7f070433;
    public static final int tt_dislike_icon2 = 0x7f070434;
    public static final int tt_dislike_icon_inter_night = 0x7f070435;
    public static final int tt_dislike_icon_night = 0x7f070436;
    public static final int tt_download_btn_bg = 0x7f070437;
    public static final int tt_download_dialog_btn_bg = 0x7f070438;
    public static final int tt_ecomm_page_backup_img = 0x7f070439;
    public static final int tt_ecomm_page_btn_bg = 0x7f07043a;
    public static final int tt_ecomm_page_line = 0x7f07043b;
    public static final int tt_enlarge_video = 0x7f07043c;
    public static final int tt_forward_video = 0x7f07043d;
    public static final int tt_ic_back_light = 0x7f07043e;
    public static final int tt_ic_top_again_bg = 0x7f07043f;
    public static final int tt_ic_top_arrow_right = 0x7f070440;
    public static final int tt_icon_live_video = 0x7f070441;
    public static final int tt_im_fs_handle = 0x7f070442;
    public static final int tt_im_fs_tip = 0x7f070443;
    public static final int tt_live_ad_loading_btn_status = 0x7f070444;
    public static final int tt_live_ad_status_icon = 0x7f070445;
    public static final int tt_live_avatar_bg = 0x7f070446;
    public static final int tt_live_feed_status_icon = 0x7f070447;
    public static final int tt_live_icon_red = 0x7f070448;
    public static final int tt_live_loading = 0x7f070449;
    public static final int tt_live_video_loading_progress = 0x7f07044a;
    public static final int tt_lu_backup_img = 0x7f07044b;
    public static final int tt_mute = 0x7f07044c;
    public static final int tt_new_pause_video = 0x7f07044d;
    public static final int tt_new_play_video = 0x7f07044e;
    public static final int tt_normalscreen_loading = 0x7f07044f;
    public static final int tt_open_app_detail_download_btn_bg = 0x7f070450;
    public static final int tt_open_app_detail_list_item = 0x7f070451;
    public static final int tt_play_movebar_textpage = 0x7f070452;
    public static final int tt_playable_btn_bk = 0x7f070453;
    public static final int tt_playable_game_icon = 0x7f070454;
    /**
     * The rating bar star pair is at 0x7f070455 and 0x7f070456. The tt_star family further down
     * (0x7f07048c to 0x7f07048f) is a distinct set, so switching between them means changing field
     * names, not adding an offset.
     */
    public static final int tt_ratingbar_empty_star2 = 0x7f070455;
    public static final int tt_ratingbar_full_star2 = 0x7f070456;
    public static final int tt_refreshing_video_textpage = 0x7f070457;
    public static final int tt_refreshing_video_textpage_normal = 0x7f070458;
    public static final int tt_refreshing_video_textpage_pressed = 0x7f070459;
    public static final int tt_retain_gift = 0x7f07045a;
    public static final int tt_reward_again_gift = 0x7f07045b;
    public static final int tt_reward_auth_gold_icon = 0x7f07045c;
    public static final int tt_reward_box_time_bg = 0x7f07045d;
    public static final int tt_reward_browse_multi_icon = 0x7f07045e;
    public static final int tt_reward_chest_box = 0x7f07045f;
    public static final int tt_reward_chest_btn_bg = 0x7f070460;
    public static final int tt_reward_chest_gift2 = 0x7f070461;
    public static final int tt_reward_chest_gift_open2 = 0x7f070462;
    public static final int tt_reward_chest_tip = 0x7f070463;
    public static final int tt_reward_coin = 0x7f070464;
    public static final int tt_reward_dislike_icon = 0x7f070465;
    public static final int tt_reward_full_feedback = 0x7f070466;
    public static final int tt_reward_full_mute = 0x7f070467;
    public static final int tt_reward_full_unmute = 0x7f070468;
    public static final int tt_right_arrow = 0x7f070469;
    public static final int tt_saas_close = 0x7f07046a;
    public static final int tt_shadow_fullscreen_top = 0x7f07046b;
    public static final int tt_shop_page_red_bag = 0x7f07046c;
    public static final int tt_shop_page_return = 0x7f07046d;
    public static final int tt_shrink_fullscreen = 0x7f07046e;
    public static final int tt_shrink_video = 0x7f07046f;
    public static final int tt_skip_btn = 0x7f070470;
    /**
     * The splash group runs from 0x7f070471 to 0x7f07048b, with numbered hand variants
     * tt_splash_hand, tt_splash_hand2 and tt_splash_hand3 at consecutive values. The digit in a
     * name does not equal an offset from the base entry: tt_splash_hand2 is base plus one.
     */
    public static final int tt_splash_ad_backup_bg = 0x7f070471;
    public static final int tt_splash_ad_backup_btn_bg = 0x7f070472;
    public static final int tt_splash_arrow = 0x7f070473;
    public static final int tt_splash_card_btn_bg = 0x7f070474;
    public static final int tt_splash_card_close = 0x7f070475;
    public static final int tt_splash_card_feedback_bg = 0x7f070476;
    public static final int tt_splash_card_shake = 0x7f070477;
    public static final int tt_splash_click_bar_go = 0x7f070478;
    public static final int tt_splash_hand = 0x7f070479;
    public static final int tt_splash_hand2 = 0x7f07047a;
    public static final int tt_splash_hand3 = 0x7f07047b;
    public static final int tt_splash_mute = 0x7f07047c;
    public static final int tt_splash_rock = 0x7f07047d;
    public static final int tt_splash_shake_hand = 0x7f07047e;
    public static final int tt_splash_slide_right_bg = 0x7f07047f;
    public static final int tt_splash_slide_right_circle = 0x7f070480;
    public static final int tt_splash_slide_up_10 = 0x7f070481;
    public static final int tt_splash_slide_up_arrow = 0x7f070482;
    public static final int tt_splash_slide_up_bg = 0x7f070483;
    public static final int tt_splash_slide_up_circle = 0x7f070484;
    public static final int tt_splash_slide_up_finger = 0x7f070485;
    public static final int tt_splash_twist = 0x7f070486;
    public static final int tt_splash_unlock_btn_bg = 0x7f070487;
    public static final int tt_splash_unlock_icon_empty = 0x7f070488;
    public static final int tt_splash_unlock_image_arrow = 0x7f070489;
    public static final int tt_splash_unlock_image_go = 0x7f07048a;
    public static final int tt_splash_unmute = 0x7f07048b;
    public static final int tt_star = 0x7f07048c;
    public static final int tt_star_empty_bg = 0x7f07048d;
    public static final int tt_star_full_bg = 0x7f07048e;
    public static final int tt_star_thick = 0x7f07048f;
    public static final int tt_stop_movebar_textpage = 0x7f070490;
    public static final int tt_suggestion_logo = 0x7f070491;
    public static final int tt_tooltip_people = 0x7f070492;
    public static final int tt_ugen_back = 0x7f070493;
    public static final int tt_ugen_close = 0x7f070494;
    public static final int tt_ugen_logo = 0x7f070495;
    public static final int tt_ugen_muted = 0x7f070496;
    public static final int tt_ugen_rating_star = 0x7f070497;
    public static final int tt_ugen_unmuted = 0x7f070498;
    public static final int tt_unmute = 0x7f070499;
    public static final int tt_user = 0x7f07049a;
    public static final int tt_video_close_drawable = 0x7f07049b;
    public static final int tt_video_loading_progress_bar = 0x7f07049c;
    public static final int tt_white_hand = 0x7f07049d;
    public static final int tt_white_righterbackicon_titlebar = 0x7f07049e;
    public static final int tt_white_slide_up = 0x7f07049f;
    public static final int tt_wriggle_union = 0x7f0704a0;
    public static final int tt_wriggle_union_white = 0x7f0704a1;
    /**
     * The ttdownloader_ run follows directly from the tt_ run, beginning at 0x7f0704a2 and ending
     * at 0x7f0704ac. Because ttdownloader sorts after tt_wriggle, these entries come last.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7f0704a2;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f0704a3;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f0704a4;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f0704a5;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f0704a6;
    /**
     * This field has no initializer, so it is a blank final. The static block below must assign it
     * exactly once, or the class fails to compile. Because it is not a constant variable, it
     * cannot be used in a switch case label or an annotation value. Reading it is also the one
     * access in this table that forces the class to initialize first.
     */
    public static final int ttdownloader_bg_transparent;
    /**
     * Initialized with a literal again, so from here on the fields are ordinary constants. The
     * value 0x7f0704a8 leaves 0x7f0704a7 for the blank final above, which keeps the ttdownloader_
     * run consecutive once the static block has run.
     */
    public static final int ttdownloader_bg_white_corner = 0x7f0704a8;
    public static final int ttdownloader_dash_line = 0x7f0704a9;
    public static final int ttdownloader_icon_back_arrow = 0x7f0704aa;
    public static final int ttdownloader_icon_download = 0x7f0704ab;
    public static final int ttdownloader_icon_yes = 0x7f0704ac;

    /**
     * Runs once, when the class is first initialized. Before that point, code that reads
     * ttdownloader_bg_transparent during a circular initialization could observe the default zero.
     * The other fields are unaffected because their literal values are fixed in the declarations.
     */
    static
    {
        // Assigns the one blank final, 0x7f0704a7, which fits between ttdownloader_bg_kllk_btn2
        // (0x7f0704a6) and ttdownloader_bg_white_corner (0x7f0704a8). That keeps the run
        // alphabetical and gap-free.
        ttdownloader_bg_transparent = 0x7f0704a7;
    }

    /**
     * Public and empty, so instances can be created but hold no state of their own. Every useful
     * member is static and is read through the class name.
     */
    public R$drawable()
    {
    }
}
