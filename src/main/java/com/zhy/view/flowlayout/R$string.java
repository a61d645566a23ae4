/*
 * Holds int constants naming string resources, one field per string, for code that looks strings
 * up by id rather than by literal text. The class carries no behavior or mutable state, so callers
 * only read these static final values and no call order matters.
 */
package com.zhy.view.flowlayout;

public final class R$string {
    /**
     * Each value is a fixed id to be passed to a resource lookup; the numeric value itself is not
     * meant to be interpreted by callers.
     */
    public static final int abc_action_bar_home_description = 0x7f120019;
    public static final int abc_action_bar_up_description = 0x7f12001a;
    public static final int abc_action_menu_overflow_description = 0x7f12001b;
    public static final int abc_action_mode_done = 0x7f12001c;
    public static final int abc_activity_chooser_view_see_all = 0x7f12001d;
    public static final int abc_activitychooserview_choose_application = 0x7f12001e;
    public static final int abc_search_hint = 0x7f12002b;
    public static final int abc_searchview_description_clear = 0x7f12002c;
    public static final int abc_searchview_description_query = 0x7f12002d;
    public static final int abc_searchview_description_search = 0x7f12002e;
    public static final int abc_searchview_description_submit = 0x7f12002f;
    public static final int abc_searchview_description_voice = 0x7f120030;
    public static final int abc_shareactionprovider_share_with = 0x7f120031;
    public static final int abc_shareactionprovider_share_with_application = 0x7f120032;
    public static final int abc_toolbar_collapse_description = 0x7f120033;
    public static final int app_name = 0x7f120049;
    public static final int gravity_center = 0x7f12013a;
    public static final int gravity_left = 0x7f12013b;
    public static final int gravity_right = 0x7f12013c;
    public static final int status_bar_notification_info_overflow = 0x7f120486;

    /**
     * Private so the class cannot be instantiated, since every member is static.
     */
    private R$string() {
    }
}
