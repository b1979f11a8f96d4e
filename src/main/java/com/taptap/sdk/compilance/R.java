package com.taptap.sdk.compilance;

public final class R {
    public static final class id {
        public static final int alert_root = 2130837505;
        public static final int include_title_bar = 2130837551;
        public static final int iv_back = 2130837552;
        public static final int ll_use_tap_real_name_tips = 2130837557;
        public static final int tv_alert_button_container = 2130837560;
        public static final int tv_alert_negative = 2130837561;
        public static final int tv_alert_positive = 2130837562;
        public static final int tv_title = 2130837570;
        public static final int web_content = 2130837575;

        public static final int et_user_identification = 2130837522;
        public static final int et_user_real_name = 2130837523;
        public static final int fl_toast_loading = 2130837524;
        public static final int iv_close = 2130837553;
        public static final int iv_toast_loading = 2130837554;
        public static final int ll_detail_tips = 2130837556;
        public static final int tv_agree_use_button = 2130837559;
        public static final int tv_detail_information_tips = 2130837563;
        public static final int tv_disagree_use_button = 2130837564;
        public static final int tv_function_button = 2130837565;
        public static final int tv_limit_tips = 2130837566;
        public static final int tv_real_name_tips = 2130837567;
        public static final int tv_switch_account_button = 2130837568;
        public static final int tv_toast_message = 2130837571;
        public static final int tv_user_authorization_verifying_tips = 2130837572;

    }

    public static final class layout {
        public static final int compliance_dialog_common_title_bar = 2131230723;
        public static final int compliance_dialog_compliance_alert = 2131230724;

        public static final int compliance_dialog_health_reminder = 2131230725;
        public static final int compliance_dialog_real_name = 2131230726;
        public static final int compliance_dialog_tap_authorization = 2131230727;
        public static final int compliance_loading_dialog = 2131230728;
        public static final int compliance_view_toast_message = 2131230729;

    }

    public static final class string {
        public static final int compliance_dialog_tap_authorization_title = 2130968583;
        public static final int compliance_fetch_realname_fail = 2130968584;
        public static final int compliance_network_error = 2130968585;
        public static final int compliance_realname_success = 2130968586;
        public static final int compliance_retry = 2130968587;
        public static final int compliance_return_game = 2130968588;

    }

    public static final class style {
        public static final int compliance_common_text_style = 2131034115;
    }

    public static final class anim {
        public static final int compliance_anim_loading = 2131099648;
    }

    public static final class drawable {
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
        public static final int icon_back = 2130772009;
        public static final int icon_close = 2130772010;
        public static final int icon_triangle = 2130772011;
        public static final int logo_tap_certification_service = 2130772012;

    }

    public static final class color {
        public static final int compliance_color_15c5ce = 2131165186;
        public static final int compliance_color_222222 = 2131165187;
        public static final int compliance_color_888888 = 2131165188;
        public static final int compliance_color_bfbfbf = 2131165189;
        public static final int compliance_color_black_a30 = 2131165190;

    }
}
