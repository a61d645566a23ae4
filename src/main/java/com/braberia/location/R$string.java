/*
 * Declares named int constants and nothing else, in the same form as the layout constants: each
 * field is a public static final int literal, and there is no state or behaviour. The numbers rise
 * with the names in character order, where an underscore sorts before any lowercase letter.
 * Because each value is a compile-time constant, code that uses it keeps a copy made when that
 * code compiled, so edits here only take effect where the users are recompiled.
 */
package com.braberia.location;

public final class R$string {
    /**
     * The private constructor, together with the final class, allows no instances, so the fields
     * are reached only through the class name.
     */
    private R$string() {
    }

    public static final int abc_action_bar_home_description = 2131886105;
    public static final int abc_action_bar_up_description = 2131886106;
    public static final int abc_action_menu_overflow_description = 2131886107;
    public static final int abc_action_mode_done = 2131886108;
    public static final int abc_activity_chooser_view_see_all = 2131886109;
    /**
     * The value order follows character order with underscore first:
     * abc_activity_chooser_view_see_all at 2131886109 precedes this name at 2131886110 because the
     * underscore after activity sorts before the letter c.
     */
    public static final int abc_activitychooserview_choose_application = 2131886110;
    public static final int abc_capital_off = 2131886111;
    public static final int abc_capital_on = 2131886112;
    public static final int abc_menu_alt_shortcut_label = 2131886113;
    public static final int abc_menu_ctrl_shortcut_label = 2131886114;
    public static final int abc_menu_delete_shortcut_label = 2131886115;
    public static final int abc_menu_enter_shortcut_label = 2131886116;
    public static final int abc_menu_function_shortcut_label = 2131886117;
    public static final int abc_menu_meta_shortcut_label = 2131886118;
    public static final int abc_menu_shift_shortcut_label = 2131886119;
    public static final int abc_menu_space_shortcut_label = 2131886120;
    public static final int abc_menu_sym_shortcut_label = 2131886121;
    public static final int abc_prepend_shortcut_label = 2131886122;
    public static final int abc_search_hint = 2131886123;
    public static final int abc_searchview_description_clear = 2131886124;
    public static final int abc_searchview_description_query = 2131886125;
    public static final int abc_searchview_description_search = 2131886126;
    public static final int abc_searchview_description_submit = 2131886127;
    public static final int abc_searchview_description_voice = 2131886128;
    public static final int abc_shareactionprovider_share_with = 2131886129;
    public static final int abc_shareactionprovider_share_with_application = 2131886130;
    public static final int abc_toolbar_collapse_description = 2131886131;
    /**
     * The step from abc_toolbar_collapse_description at 2131886131 to this field is 22, not 1, so
     * values cannot be assumed to be consecutive across name groups.
     */
    public static final int app_name = 2131886153;
    public static final int hms_abort = 2131886408;
    public static final int hms_abort_message = 2131886409;
    public static final int hms_bindfaildlg_message = 2131886412;
    public static final int hms_bindfaildlg_title = 2131886413;
    public static final int hms_cancel = 2131886414;
    public static final int hms_check_failure = 2131886415;
    /**
     * hms_check_failure (2131886415) comes before this field (2131886417) because the underscore
     * in check_ sorts before the i in checking, and the step of 2 again shows values are not dense
     * even within one prefix.
     */
    public static final int hms_checking = 2131886417;
    public static final int hms_confirm = 2131886418;
    public static final int hms_download_failure = 2131886419;
    public static final int hms_download_no_space = 2131886420;
    public static final int hms_download_retry = 2131886421;
    public static final int hms_downloading_loading = 2131886423;
    public static final int hms_install = 2131886426;
    public static final int hms_install_message = 2131886427;
    public static final int hms_push_channel = 2131886428;
    public static final int hms_push_google = 2131886429;
    public static final int hms_push_vmall = 2131886430;
    public static final int hms_retry = 2131886431;
    public static final int hms_update = 2131886432;
    public static final int hms_update_continue = 2131886433;
    public static final int hms_update_message = 2131886434;
    public static final int hms_update_message_new = 2131886435;
    public static final int hms_update_nettype = 2131886436;
    public static final int hms_update_title = 2131886437;
    /**
     * push_cat_body and push_cat_head sit at 2131887023 and 2131887024, adjacent because body
     * sorts directly before head among these names.
     */
    public static final int push_cat_body = 2131887023;
    public static final int push_cat_head = 2131887024;
    public static final int search_menu_title = 2131887208;
    public static final int status_bar_notification_info_overflow = 2131887238;
    public static final int upsdk_app_download_info_new = 2131887304;
    public static final int upsdk_app_size = 2131887305;
    public static final int upsdk_app_version = 2131887306;
    public static final int upsdk_cancel = 2131887307;
    public static final int upsdk_checking_update_prompt = 2131887308;
    public static final int upsdk_choice_update = 2131887309;
    public static final int upsdk_detail = 2131887311;
    public static final int upsdk_getting_message_fail_prompt_toast = 2131887312;
    public static final int upsdk_no_available_network_prompt_toast = 2131887314;
    public static final int upsdk_ota_app_name = 2131887315;
    public static final int upsdk_ota_cancel = 2131887316;
    public static final int upsdk_ota_force_cancel_new = 2131887317;
    public static final int upsdk_ota_notify_updatebtn = 2131887318;
    public static final int upsdk_ota_title = 2131887319;
    public static final int upsdk_storage_utils = 2131887320;
    /**
     * Like every field here this holds only an int, so whatever the name suggests, no text is
     * stored in this class; code that needs the value behind it must look it up by this number.
     */
    public static final int upsdk_store_url = 2131887321;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131887322;
    public static final int upsdk_third_app_dl_install_failed = 2131887323;
    public static final int upsdk_third_app_dl_sure_cancel_download = 2131887324;
    /**
     * This last field has the highest value in the class, 2131887325, as the final name in
     * character order.
     */
    public static final int upsdk_update_check_no_new_version = 2131887325;
}
