package com.lanvelor.fnsdk.test.tool.xm_data_report;

public final class R {

	public static final class drawable {
		public static final int fnsdk_demo_app_icon = 2130771968;

		private drawable() {
		}
	}

	public static final class xml {
		public static final int fn_file_paths = 2131296256;
	}

	public static final class string {
		public static final int fnsdk_demo_app_name = 2130968596;
	}

	public static final class layout {
		public static final int fnsdk_demo_activity_main_v2 = 2131230730;
		public static final int fnsdk_demo_div_line = 2131230731;
		public static final int fnsdk_demo_panel_view = 2131230732;
		public static final int fnsdk_demo_panel_view_tab_btn = 2131230733;
		public static final int fnsdk_demo_trace_list_item = 2131230734;
	}

	public static final class id {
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
	}
}
