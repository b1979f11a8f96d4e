package com.taptap.sdk.license;

public final class R {
  public static final class color {
    public static final int color_tap = 0x7f070000;

    public static final int color_title = 0x7f070001;
  }

  public static final class drawable {
    public static final int bg_button = 0x7f010001;

    public static final int bg_dialog_open = 0x7f010002;

    public static final int bg_divider = 0x7f010003;

    public static final int bg_test_mode_tips = 0x7f010005;

    public static final int ic_close = 0x7f010024;

    public static final int ic_tap = 0x7f010025;

    public static final int ic_tap_logo = 0x7f010026;

    public static final int ic_test_mode_tips = 0x7f010027;
  }

  public static final class id {
    public static final int dialog_check_license_tv = 0x7f020004;

    public static final int dialog_choose_cn_iv = 0x7f020005;

    public static final int dialog_choose_cn_tv = 0x7f020006;

    public static final int dialog_choose_container = 0x7f020007;

    public static final int dialog_choose_global_iv = 0x7f020008;

    public static final int dialog_choose_global_tv = 0x7f020009;

    public static final int dialog_close_button = 0x7f02000a;

    public static final int dialog_install_button = 0x7f02000b;

    public static final int dialog_install_container = 0x7f02000c;

    public static final int dialog_install_message = 0x7f02000d;

    public static final int dialog_loading_container = 0x7f02000e;

    public static final int dialog_open_cn_button = 0x7f02000f;

    public static final int dialog_open_global_button = 0x7f020010;

    public static final int dialog_root = 0x7f020011;

    public static final int license_dialog_choose_title_tv = 0x7f020033;
  }

  public static final class layout {
    public static final int layout_dialog = 0x7f080012;

    public static final int layout_test_mode_tips = 0x7f080013;
  }

  public static final class string {
    public static final int license_alert_download_taptap = 0x7f040016;

    public static final int license_alert_license_no = 0x7f040017;

    public static final int license_checking_license = 0x7f040018;

    public static final int license_dialog_choose_tap_cn = 0x7f040019;

    public static final int license_dialog_choose_tap_global = 0x7f04001a;

    public static final int license_dialog_choose_title = 0x7f04001b;

    public static final int license_download_taptap = 0x7f04001c;

    public static final int license_open_taptap = 0x7f04001d;

    public static final int license_test_tips = 0x7f04001e;
  }
}
