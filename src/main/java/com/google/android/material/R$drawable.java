/*
 * Holds integer identifiers for drawable resources as named constants, so other code can name a
 * drawable by a field instead of a raw number. The class only groups these constants. It has no
 * state beyond them and no methods, and no call is needed before a field is read.
 */
package com.google.android.material;

/**
 * The class is final and has only a private constructor, so it holds constants and nothing else.
 * Every field is a static final int set to a literal, which makes each one a Java compile-time
 * constant. A class that reads one has the value copied in when that class is compiled, so
 * changing a number here reaches callers compiled earlier only after they are rebuilt.
 */
public final class R$drawable {
    /**
     * The values rise in the same order as the field names, which run alphabetically through the
     * whole class, but they are not contiguous. No code should get one identifier by adding an
     * offset to another; read each by its own name. From here through
     * abc_spinner_textfield_background_material, 63 fields hold the 63 values 2131230793 to
     * 2131230855 with no gap.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230793;

    public static final int abc_action_bar_item_background_material = 2131230794;

    public static final int abc_btn_borderless_material = 2131230795;

    public static final int abc_btn_check_material = 2131230796;

    /**
     * This name extends abc_btn_check_material, but the field holds a different identifier,
     * 2131230797 against 2131230796, so the two are not interchangeable.
     */
    public static final int abc_btn_check_material_anim = 2131230797;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230798;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230799;

    public static final int abc_btn_colored_material = 2131230800;

    public static final int abc_btn_default_mtrl_shape = 2131230801;

    public static final int abc_btn_radio_material = 2131230802;

    public static final int abc_btn_radio_material_anim = 2131230803;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230804;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230805;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230806;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230807;

    public static final int abc_cab_background_internal_bg = 2131230808;

    public static final int abc_cab_background_top_material = 2131230809;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230810;

    public static final int abc_control_background_material = 2131230811;

    public static final int abc_dialog_material_background = 2131230812;

    public static final int abc_edit_text_material = 2131230813;

    public static final int abc_ic_ab_back_material = 2131230814;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230815;

    public static final int abc_ic_clear_material = 2131230816;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230817;

    public static final int abc_ic_go_search_api_material = 2131230818;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230819;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230820;

    public static final int abc_ic_menu_overflow_material = 2131230821;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230822;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230823;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230824;

    public static final int abc_ic_search_api_material = 2131230825;

    public static final int abc_ic_voice_search_api_material = 2131230826;

    public static final int abc_item_background_holo_dark = 2131230827;

    public static final int abc_item_background_holo_light = 2131230828;

    public static final int abc_list_divider_material = 2131230829;

    public static final int abc_list_divider_mtrl_alpha = 2131230830;

    public static final int abc_list_focused_holo = 2131230831;

    public static final int abc_list_longpressed_holo = 2131230832;

    public static final int abc_list_pressed_holo_dark = 2131230833;

    public static final int abc_list_pressed_holo_light = 2131230834;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230835;

    public static final int abc_list_selector_background_transition_holo_light = 2131230836;

    public static final int abc_list_selector_disabled_holo_dark = 2131230837;

    public static final int abc_list_selector_disabled_holo_light = 2131230838;

    public static final int abc_list_selector_holo_dark = 2131230839;

    public static final int abc_list_selector_holo_light = 2131230840;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230841;

    public static final int abc_popup_background_mtrl_mult = 2131230842;

    public static final int abc_ratingbar_indicator_material = 2131230843;

    public static final int abc_ratingbar_material = 2131230844;

    public static final int abc_ratingbar_small_material = 2131230845;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230846;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230847;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230848;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230849;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230850;

    public static final int abc_seekbar_thumb_material = 2131230851;

    public static final int abc_seekbar_tick_mark_material = 2131230852;

    public static final int abc_seekbar_track_material = 2131230853;

    public static final int abc_spinner_mtrl_am_alpha = 2131230854;

    public static final int abc_spinner_textfield_background_material = 2131230855;

    /**
     * The previous field holds 2131230855 and this one 2131230858, so 2131230856 and 2131230857
     * belong to no field here. A loop over the integer range that expects a field for each value
     * would find none for those two.
     */
    public static final int abc_switch_thumb_material = 2131230858;

    public static final int abc_switch_track_mtrl_alpha = 2131230859;

    public static final int abc_tab_indicator_material = 2131230860;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230861;

    public static final int abc_text_cursor_material = 2131230862;

    /**
     * The sequence jumps from 2131230862 to 2131230866, leaving three values without a field in
     * this class.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230866;

    public static final int abc_textfield_default_mtrl_alpha = 2131230867;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230868;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230869;

    public static final int abc_textfield_search_material = 2131230870;

    public static final int abc_vector_test = 2131230871;

    /**
     * The sequence jumps from 2131230871 to 2131230882, so ten values in between have no field
     * here.
     */
    public static final int avd_hide_password = 2131230882;

    public static final int avd_show_password = 2131230883;

    /**
     * The checked and unchecked states and each transition between them get separate identifiers,
     * four for the checkbox and four for the radio button, so a caller picks the exact one it
     * needs by name.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230937;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230938;

    public static final int btn_checkbox_unchecked_mtrl = 2131230939;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230940;

    public static final int btn_radio_off_mtrl = 2131230941;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230942;

    public static final int btn_radio_on_mtrl = 2131230943;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230944;

    public static final int design_fab_background = 2131230962;

    public static final int design_ic_visibility = 2131230963;

    public static final int design_ic_visibility_off = 2131230964;

    public static final int design_password_eye = 2131230965;

    public static final int design_snackbar_background = 2131230966;

    /**
     * This is the widest jump so far: 2131230966 to 2131231104 leaves 137 values with no field, so
     * the position of a name in this list says nothing about the size of the gap before it.
     */
    public static final int ic_clock_black_24dp = 2131231104;

    /**
     * Even two neighbouring names with the same prefix are not adjacent: 2131231104 to 2131231114
     * skips nine values.
     */
    public static final int ic_keyboard_black_24dp = 2131231114;

    public static final int ic_mtrl_checked_circle = 2131231127;

    public static final int ic_mtrl_chip_checked_black = 2131231128;

    public static final int ic_mtrl_chip_checked_circle = 2131231129;

    public static final int ic_mtrl_chip_close_circle = 2131231130;

    /**
     * The sequence jumps from 2131231130 to 2131231641, leaving 510 values with no field in this
     * class.
     */
    public static final int material_cursor_drawable = 2131231641;

    public static final int material_ic_calendar_black_24dp = 2131231642;

    public static final int material_ic_clear_black_24dp = 2131231643;

    public static final int material_ic_edit_black_24dp = 2131231644;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231645;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231646;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231647;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231648;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231649;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231650;

    public static final int mtrl_dialog_background = 2131231719;

    public static final int mtrl_dropdown_arrow = 2131231720;

    public static final int mtrl_ic_arrow_drop_down = 2131231721;

    public static final int mtrl_ic_arrow_drop_up = 2131231722;

    public static final int mtrl_ic_cancel = 2131231723;

    public static final int mtrl_ic_error = 2131231724;

    public static final int mtrl_navigation_bar_item_background = 2131231725;

    public static final int mtrl_popupmenu_background = 2131231726;

    public static final int mtrl_popupmenu_background_dark = 2131231727;

    public static final int mtrl_tabs_default_indicator = 2131231728;

    /**
     * From this field through notify_panel_notification_icon_bg the identifiers run without a gap.
     * Thirteen fields hold the thirteen values 2131231729 to 2131231741.
     */
    public static final int navigation_empty_icon = 2131231729;

    public static final int notification_action_background = 2131231730;

    public static final int notification_bg = 2131231731;

    public static final int notification_bg_low = 2131231732;

    public static final int notification_bg_low_normal = 2131231733;

    public static final int notification_bg_low_pressed = 2131231734;

    public static final int notification_bg_normal = 2131231735;

    public static final int notification_bg_normal_pressed = 2131231736;

    public static final int notification_icon_background = 2131231737;

    public static final int notification_template_icon_bg = 2131231738;

    public static final int notification_template_icon_low_bg = 2131231739;

    public static final int notification_tile_bg = 2131231740;

    public static final int notify_panel_notification_icon_bg = 2131231741;

    /**
     * The sequence jumps from 2131231741 to 2131231886, leaving 144 values with no field, before
     * the last three entries.
     */
    public static final int test_custom_background = 2131231886;

    /**
     * The dark and light frames differ by exactly one here, 2131231890 and 2131231891, but as with
     * every other pair, each is read by name rather than worked out from the other.
     */
    public static final int tooltip_frame_dark = 2131231890;

    public static final int tooltip_frame_light = 2131231891;

    /**
     * This private constructor is the only one, so no code outside the class can create an
     * instance. All fields are static and are read through the class name alone.
     */
    private R$drawable() {
    }
}
