/*
 * Declares named int constants and nothing else: every field is a public static final int with a
 * literal value, and there are no methods, state or call order. Values rise as the names rise in
 * character order, but the step between neighbours varies, so callers must refer to a field by
 * name rather than compute it from another.
 */
package com.braberia.location;

public final class R$layout {
    /**
     * The private constructor, together with the final class, allows no instances, leaving the
     * class as a holder for static constants only.
     */
    private R$layout() {
    }

    /**
     * Each field is a compile-time constant, so Java copies its value into every class that
     * references it when that class compiles; changing a number here without recompiling those
     * classes leaves them holding the old value.
     */
    public static final int abc_action_bar_title_item = 2131558407;
    public static final int abc_action_bar_up_container = 2131558408;
    public static final int abc_action_menu_item_layout = 2131558409;
    public static final int abc_action_menu_layout = 2131558410;
    public static final int abc_action_mode_bar = 2131558411;
    public static final int abc_action_mode_close_item_material = 2131558412;
    public static final int abc_activity_chooser_view = 2131558413;
    public static final int abc_activity_chooser_view_list_item = 2131558414;
    public static final int abc_alert_dialog_button_bar_material = 2131558415;
    public static final int abc_alert_dialog_material = 2131558416;
    public static final int abc_alert_dialog_title_material = 2131558417;
    public static final int abc_cascading_menu_item_layout = 2131558418;
    public static final int abc_dialog_title_material = 2131558419;
    public static final int abc_expanded_menu_layout = 2131558420;
    public static final int abc_list_menu_item_checkbox = 2131558421;
    public static final int abc_list_menu_item_icon = 2131558422;
    public static final int abc_list_menu_item_layout = 2131558423;
    public static final int abc_list_menu_item_radio = 2131558424;
    public static final int abc_popup_menu_header_item_layout = 2131558425;
    public static final int abc_popup_menu_item_layout = 2131558426;
    public static final int abc_screen_content_include = 2131558427;
    public static final int abc_screen_simple = 2131558428;
    public static final int abc_screen_simple_overlay_action_mode = 2131558429;
    public static final int abc_screen_toolbar = 2131558430;
    public static final int abc_search_dropdown_item_icons_2line = 2131558431;
    public static final int abc_search_view = 2131558432;
    public static final int abc_select_dialog_material = 2131558433;
    public static final int abc_tooltip = 2131558434;
    /**
     * Neighbours do not step by one: abc_tooltip is 2131558434 and this field is 2131558475, a
     * step of 41, so no value here may be found by adding an offset to another.
     */
    public static final int activity_endisable_service = 2131558475;
    public static final int custom_dialog = 2131558661;
    public static final int hms_download_progress = 2131558983;
    public static final int notification_action = 2131559719;
    public static final int notification_action_tombstone = 2131559720;
    public static final int notification_template_custom_big = 2131559727;
    public static final int notification_template_icon_group = 2131559728;
    public static final int notification_template_part_chronometer = 2131559732;
    public static final int notification_template_part_time = 2131559733;
    public static final int push_expandable_big_image_notification = 2131559779;
    public static final int push_expandable_big_text_notification = 2131559780;
    /**
     * The f6 to f9 entries and f9_275 run consecutively from 2131559784 to 2131559788; f9 sorts
     * before f9_275 because a name that is a prefix of another comes first.
     */
    public static final int push_pure_pic_notification_f6 = 2131559784;
    public static final int push_pure_pic_notification_f7 = 2131559785;
    public static final int push_pure_pic_notification_f8 = 2131559786;
    public static final int push_pure_pic_notification_f9 = 2131559787;
    public static final int push_pure_pic_notification_f9_275 = 2131559788;
    public static final int select_dialog_item_material = 2131559862;
    public static final int select_dialog_multichoice_material = 2131559863;
    public static final int select_dialog_singlechoice_material = 2131559864;
    public static final int support_simple_spinner_dropdown_item = 2131559879;
    public static final int upsdk_app_dl_progress_dialog = 2131559920;
    public static final int upsdk_ota_update_view = 2131559921;
}
