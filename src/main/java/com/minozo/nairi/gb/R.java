package com.minozo.nairi.gb;

public final class R {
    public static final class anim {
        public static final int compliance_anim_loading = 2131099648;
    }

    public static final class color {
        public static final int color_tap = 2131165184;
        public static final int color_title = 2131165185;
        public static final int compliance_color_15c5ce = 2131165186;
        public static final int compliance_color_222222 = 2131165187;
        public static final int compliance_color_888888 = 2131165188;
        public static final int compliance_color_bfbfbf = 2131165189;
        public static final int compliance_color_black_a30 = 2131165190;
    }

    public static final class drawable {
        public static final int app_banner = 2130771968;
        public static final int bg_button = 2130771969;
        public static final int bg_dialog_open = 2130771970;
        public static final int bg_divider = 2130771971;
        public static final int bg_loading = 2130771972;
        public static final int bg_test_mode_tips = 2130771973;
        public static final int cancel = 2130771974;
        public static final int cancel_pressed = 2130771975;
        public static final int compliance_alert_negative_gray_bg = 2130771976;
        public static final int compliance_alert_positive_bg = 2130771977;
        public static final int compliance_bg_white_radius_8dp = 2130771978;
        public static final int compliance_common_bg_toast = 2130771979;
        public static final int compliance_edit_cursor = 2130771980;
        public static final int compliance_loading = 2130771981;
        public static final int compliance_loading_bg = 2130771982;
        public static final int compliance_shape_bg_edit_text_18dp = 2130771983;
        public static final int compliance_shape_bg_switch_account = 2130771984;
        public static final int compliance_shape_solid_black_bg_12dp = 2130771985;
        public static final int fnsdk_pop_loading_circle = 2130771986;
        public static final int fnsdk_pop_loading_text = 2130771987;
        public static final int fnsdk_pop_webview_btn_back = 2130771988;
        public static final int fnsdk_pop_webview_btn_back_red = 2130771989;
        public static final int fnsdk_pop_webview_btn_back_selector = 2130771990;
        public static final int fnsdk_pop_webview_btn_back_white = 2130771991;
        public static final int fnsdk_pop_webview_btn_close_red = 2130771992;
        public static final int fnsdk_pop_webview_btn_close_selector = 2130771993;
        public static final int fnsdk_pop_webview_btn_close_white = 2130771994;
        public static final int fnsdk_pop_webview_btn_forward = 2130771995;
        public static final int fnsdk_pop_webview_btn_forward_red = 2130771996;
        public static final int fnsdk_pop_webview_btn_forward_selector = 2130771997;
        public static final int fnsdk_pop_webview_btn_forward_white = 2130771998;
        public static final int fnsdk_pop_webview_btn_refresh = 2130771999;
        public static final int fnsdk_pop_webview_btn_refresh_red = 2130772000;
        public static final int fnsdk_pop_webview_btn_refresh_selector = 2130772001;
        public static final int fnsdk_pop_webview_btn_refresh_white = 2130772002;
        public static final int fnsdk_pop_webview_progressbar = 2130772003;
        public static final int ic_close = 2130772004;
        public static final int ic_tap = 2130772005;
        public static final int ic_tap_logo = 2130772006;
        public static final int ic_test_mode_tips = 2130772007;
        public static final int ic_webview_close = 2130772008;
        public static final int icon_back = 2130772009;
        public static final int icon_close = 2130772010;
        public static final int icon_triangle = 2130772011;
        public static final int logo_tap_certification_service = 2130772012;
        public static final int tap_toast_avatar = 2130772013;
        public static final int toast_bg = 2130772014;
        public static final int web_container_background = 2130772015;
    }

    public static final class id {
        public static final int close = 2130837506;
        public static final int container = 2130837507;
        public static final int dialog_check_license_tv = 2130837508;
        public static final int dialog_choose_cn_iv = 2130837509;
        public static final int dialog_choose_cn_tv = 2130837510;
        public static final int dialog_choose_container = 2130837511;
        public static final int dialog_choose_global_iv = 2130837512;
        public static final int dialog_choose_global_tv = 2130837513;
        public static final int dialog_close_button = 2130837514;
        public static final int dialog_install_button = 2130837515;
        public static final int dialog_install_container = 2130837516;
        public static final int dialog_install_message = 2130837517;
        public static final int dialog_loading_container = 2130837518;
        public static final int dialog_open_cn_button = 2130837519;
        public static final int dialog_open_global_button = 2130837520;
        public static final int dialog_root = 2130837521;
        public static final int fn_btn_clear = 2130837525;
        public static final int fn_div_line_title = 2130837526;
        public static final int fn_layout_all = 2130837527;
        public static final int fn_layout_custom = 2130837528;
        public static final int fn_layout_trace = 2130837529;
        public static final int fn_line_for_horizontal = 2130837530;
        public static final int fn_line_for_vertical = 2130837531;
        public static final int fn_list = 2130837532;
        public static final int fn_panel_layout = 2130837533;
        public static final int fn_panel_layout_content = 2130837534;
        public static final int fn_panel_layout_title = 2130837535;
        public static final int fn_panel_layout_title_extra = 2130837536;
        public static final int fn_panel_layout_title_tab = 2130837537;
        public static final int fn_panel_tab_btn = 2130837538;
        public static final int fn_panel_tab_btn_bg = 2130837539;
        public static final int fn_title = 2130837540;
        public static final int fn_trace_tv_expand = 2130837541;
        public static final int fn_trace_tv_msg = 2130837542;
        public static final int fn_webview_btn_back = 2130837543;
        public static final int fn_webview_btn_close = 2130837544;
        public static final int fn_webview_btn_forward = 2130837545;
        public static final int fn_webview_btn_refresh = 2130837546;
        public static final int fnsdk_pop_webview = 2130837547;
        public static final int fnsdk_progressbar = 2130837548;
        public static final int fnsdk_webview_frame = 2130837549;
        public static final int fnsdk_webview_helper = 2130837550;
        public static final int include_title_bar = 2130837551;
        public static final int iv_back = 2130837552;
        public static final int iv_close = 2130837553;
        public static final int iv_toast_loading = 2130837554;
        public static final int license_dialog_choose_title_tv = 2130837555;
        public static final int ll_detail_tips = 2130837556;
        public static final int ll_use_tap_real_name_tips = 2130837557;
        public static final int progress = 2130837558;
        public static final int tv_agree_use_button = 2130837559;
        public static final int tv_alert_button_container = 2130837560;
        public static final int tv_alert_negative = 2130837561;
        public static final int tv_alert_positive = 2130837562;
        public static final int tv_detail_information_tips = 2130837563;
        public static final int tv_disagree_use_button = 2130837564;
        public static final int tv_function_button = 2130837565;
        public static final int tv_limit_tips = 2130837566;
        public static final int tv_real_name_tips = 2130837567;
        public static final int tv_switch_account_button = 2130837568;
        public static final int tv_tap_toast = 2130837569;
        public static final int tv_title = 2130837570;
        public static final int tv_toast_message = 2130837571;
        public static final int tv_user_authorization_verifying_tips = 2130837572;
        public static final int video_fullView = 2130837573;
        public static final int web_container = 2130837574;
        public static final int web_content = 2130837575;
        public static final int webview = 2130837576;
        public static final int unitySurfaceView = 2130837504;
        public static final int alert_root = 2130837505;
        public static final int et_user_identification = 2130837522;
        public static final int et_user_real_name = 2130837523;
        public static final int fl_toast_loading = 2130837524;
    }

    public static final class layout {
        public static final int activity_fnsdk_crashcatch2 = 2131230720;
        public static final int activity_policy = 2131230721;
        public static final int activty_tap_login = 2131230722;
        public static final int compliance_dialog_common_title_bar = 2131230723;
        public static final int compliance_dialog_compliance_alert = 2131230724;

        public static final int compliance_dialog_health_reminder = 2131230725;
        public static final int compliance_dialog_real_name = 2131230726;
        public static final int compliance_dialog_tap_authorization = 2131230727;
        public static final int compliance_loading_dialog = 2131230728;
        public static final int compliance_view_toast_message = 2131230729;
        public static final int fnsdk_demo_activity_main_v2 = 2131230730;
        public static final int fnsdk_demo_div_line = 2131230731;
        public static final int fnsdk_demo_panel_view = 2131230732;
        public static final int fnsdk_demo_panel_view_tab_btn = 2131230733;
        public static final int fnsdk_demo_trace_list_item = 2131230734;
        public static final int fnsdk_pop_webview_dialog = 2131230735;
        public static final int fnsdk_pop_webview_helper_include = 2131230736;
        public static final int fragment_webview_login = 2131230737;
        public static final int layout_dialog = 2131230738;
        public static final int layout_test_mode_tips = 2131230739;
        public static final int toast_layout = 2131230740;
    }

    public static final class mipmap {
        public static final int app_icon = 2130903040;
        public static final int app_icon_round = 2130903041;
    }

    public static final class string {
        public static final int FreeformWindowOrientation_landscape = 2130968576;
        public static final int FreeformWindowOrientation_portrait = 2130968577;
        public static final int FreeformWindowSize_maximize = 2130968578;
        public static final int FreeformWindowSize_phone = 2130968579;
        public static final int FreeformWindowSize_tablet = 2130968580;
        public static final int app_name = 2130968581;
        public static final int compliance_dialog_tap_authorization_title = 2130968583;
        public static final int compliance_fetch_realname_fail = 2130968584;
        public static final int compliance_network_error = 2130968585;
        public static final int compliance_retry = 2130968587;
        public static final int compliance_return_game = 2130968588;
        public static final int fn_android_id_as_did = 2130968589;
        public static final int fn_ap = 2130968590;
        public static final int fn_get_ap_list = 2130968591;
        public static final int fn_need_req_permission_for_init = 2130968592;
        public static final int fn_plugin_tool_list = 2130968593;
        public static final int fnlog1_disable = 2130968594;
        public static final int fnlog2_enable = 2130968595;
        public static final int fnsdk_demo_app_name = 2130968596;
        public static final int game_view_content_description = 2130968582;
        public static final int init_httpdns_after_hegui = 2130968597;
        public static final int license_alert_download_taptap = 2130968598;
        public static final int license_alert_license_no = 2130968599;
        public static final int license_checking_license = 2130968600;
        public static final int license_dialog_choose_tap_cn = 2130968601;
        public static final int license_dialog_choose_tap_global = 2130968602;
        public static final int license_dialog_choose_title = 2130968603;
        public static final int license_download_taptap = 2130968604;
        public static final int license_open_taptap = 2130968605;

        public static final int compliance_realname_success = 2130968586;
        public static final int login_account_logged_tip = 2130968607;

        public static final int license_test_tips = 2130968606;
    }

    public static final class style {
        public static final int UnityThemeSelector_Translucent = 2131034114;
        public static final int compliance_common_text_style = 2131034115;

        public static final int BaseUnityTheme = 2131034112;
        public static final int UnityThemeSelector = 2131034113;

    }

    public static final class xml {
        public static final int fn_file_paths = 2131296256;
    }
}
