/*
 * Holds one public static final int per drawable name, each value laid out in the Android resource
 * ID form 0xPPTTEEEE, where every entry here shares package byte 0x7f and type byte 0x07. The
 * class has no methods or mutable state, only these constants, which other code reads by name, for
 * instance to pass one to an Android API such as Resources.getDrawable. Fields appear in
 * alphabetical name order and their values rise in that same order, with no value repeated.
 * Because each field is a compile-time constant, javac copies its value into every class that
 * references it, so a changed value reaches callers only after they are recompiled.
 */
package com.rainy.http;

/**
 * Being final, the class cannot be subclassed; with no declared constructor Java supplies a public
 * no-argument one, but an instance carries nothing because every field is static.
 */
public final class R$drawable {
    /**
     * Worked split of this first value: 0x7f07009c gives package byte 0x7f, type byte 0x07 and
     * entry index 0x009c, which is 156, so entry indices in this class do not start at zero.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07009c;
    public static final int abc_action_bar_item_background_material = 0x7f07009d;
    public static final int abc_btn_borderless_material = 0x7f07009e;
    public static final int abc_btn_check_material = 0x7f07009f;
    public static final int abc_btn_check_material_anim = 0x7f0700a0;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f0700a1;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f0700a2;
    public static final int abc_btn_colored_material = 0x7f0700a3;
    public static final int abc_btn_default_mtrl_shape = 0x7f0700a4;
    public static final int abc_btn_radio_material = 0x7f0700a5;
    public static final int abc_btn_radio_material_anim = 0x7f0700a6;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f0700a7;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f0700a8;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f0700a9;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0700aa;
    public static final int abc_cab_background_internal_bg = 0x7f0700ab;
    public static final int abc_cab_background_top_material = 0x7f0700ac;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f0700ad;
    public static final int abc_control_background_material = 0x7f0700ae;
    public static final int abc_dialog_material_background = 0x7f0700af;
    public static final int abc_edit_text_material = 0x7f0700b0;
    /**
     * Each field is a constant, so it can be used as a case label in a switch; since no two fields
     * here share a value, such a switch gets no duplicate-label error from these IDs.
     */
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
    public static final int abc_star_black_48dp = 0x7f0700db;
    public static final int abc_star_half_black_48dp = 0x7f0700dc;
    public static final int abc_switch_thumb_material = 0x7f0700dd;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0700de;
    public static final int abc_tab_indicator_material = 0x7f0700df;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0700e0;
    public static final int abc_text_cursor_material = 0x7f0700e1;
    public static final int abc_text_select_handle_left_mtrl = 0x7f0700e2;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f0700e3;
    public static final int abc_text_select_handle_right_mtrl = 0x7f0700e4;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0700e5;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0700e6;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0700e7;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0700e8;
    public static final int abc_textfield_search_material = 0x7f0700e9;
    /**
     * This closes a run in which each value is one more than the last: from 0x7f07009c to
     * 0x7f0700ea is 0xea minus 0x9c plus one, 79 fields in total.
     */
    public static final int abc_vector_test = 0x7f0700ea;
    /**
     * The value jumps from 0x7f0700ea to 0x7f070183 here, so IDs in this class are not contiguous
     * and one ID must never be computed by adding an offset to another.
     */
    public static final int avd_hide_password = 0x7f070183;
    public static final int avd_show_password = 0x7f070184;
    public static final int btn_checkbox_checked_mtrl = 0x7f0701de;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0701df;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0701e0;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0701e1;
    /**
     * No field holds 0x7f0701e2; the previous value is 0x7f0701e1 and this one is 0x7f0701e3,
     * another point where stepping by one would land on a value this class does not name.
     */
    public static final int btn_radio_off_mtrl = 0x7f0701e3;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0701e4;
    public static final int btn_radio_on_mtrl = 0x7f0701e5;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0701e6;
    /**
     * The step here is from 0x7f0701e6 to 0x7f0701e9, skipping two entry indices.
     */
    public static final int design_fab_background = 0x7f0701e9;
    public static final int design_ic_visibility = 0x7f0701ea;
    public static final int design_ic_visibility_off = 0x7f0701eb;
    public static final int design_password_eye = 0x7f0701ec;
    public static final int design_snackbar_background = 0x7f0701ed;
    /**
     * A large jump follows, from 0x7f0701ed to 0x7f070292; alphabetical order of names still
     * matches ascending order of values across it.
     */
    public static final int ic_clock_black_24dp = 0x7f070292;
    public static final int ic_keyboard_black_24dp = 0x7f070299;
    public static final int ic_m3_chip_check = 0x7f07029f;
    public static final int ic_m3_chip_checked_circle = 0x7f0702a0;
    public static final int ic_m3_chip_close = 0x7f0702a1;
    /**
     * The value 0x7f0702a2 is skipped between the previous field and this one.
     */
    public static final int ic_mtrl_checked_circle = 0x7f0702a3;
    public static final int ic_mtrl_chip_checked_black = 0x7f0702a4;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0702a5;
    public static final int ic_mtrl_chip_close_circle = 0x7f0702a6;
    /**
     * Values jump from 0x7f0702a6 to 0x7f0703b1, then run without gaps through 0x7f0703d9, which
     * is 0xd9 minus 0xb1 plus one, 41 consecutive fields.
     */
    public static final int m3_appbar_background = 0x7f0703b1;
    public static final int m3_popupmenu_background_overlay = 0x7f0703b2;
    public static final int m3_radiobutton_ripple = 0x7f0703b3;
    public static final int m3_selection_control_ripple = 0x7f0703b4;
    public static final int m3_tabs_background = 0x7f0703b5;
    public static final int m3_tabs_line_indicator = 0x7f0703b6;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0703b7;
    public static final int m3_tabs_transparent_background = 0x7f0703b8;
    /**
     * Inside the run, the entry index for this field is 0x03b9, which is 953, the ninth value
     * counted from 0x7f0703b1.
     */
    public static final int material_cursor_drawable = 0x7f0703b9;
    public static final int material_ic_calendar_black_24dp = 0x7f0703ba;
    public static final int material_ic_clear_black_24dp = 0x7f0703bb;
    public static final int material_ic_edit_black_24dp = 0x7f0703bc;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0703bd;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0703be;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0703bf;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0703c0;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0703c1;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0703c2;
    /**
     * Names in this class are matched by exact spelling, so a reference to a name that is not
     * declared here fails at compile time rather than at run time.
     */
    public static final int mtrl_dialog_background = 0x7f0703c3;
    public static final int mtrl_dropdown_arrow = 0x7f0703c4;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0703c5;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0703c6;
    public static final int mtrl_ic_cancel = 0x7f0703c7;
    public static final int mtrl_ic_error = 0x7f0703c8;
    public static final int mtrl_navigation_bar_item_background = 0x7f0703c9;
    public static final int mtrl_popupmenu_background = 0x7f0703ca;
    public static final int mtrl_popupmenu_background_overlay = 0x7f0703cb;
    public static final int mtrl_tabs_default_indicator = 0x7f0703cc;
    public static final int navigation_empty_icon = 0x7f0703cd;
    /**
     * Within the same prefix, names sort by full spelling, which is why entries with longer names
     * sit between shorter ones and values still increase by one per line here.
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
     * After 0x7f0703d9 the next value is 0x7f07040f, and the four fields from here to the end are
     * again consecutive.
     */
    public static final int test_custom_background = 0x7f07040f;
    public static final int test_level_drawable = 0x7f070410;
    public static final int tooltip_frame_dark = 0x7f070411;
    /**
     * This is the largest value in the class, 0x7f070412, whose entry index 0x0412 is 1042; every
     * other field holds a smaller value.
     */
    public static final int tooltip_frame_light = 0x7f070412;
}
