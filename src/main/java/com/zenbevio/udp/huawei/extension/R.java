package com.zenbevio.udp.huawei.extension;

public final class R {
  private R() {}

  public static final class attr {
    public static final int hwid_button_theme = 0x7f02008a;
    public static final int hwid_color_policy = 0x7f02008b;
    public static final int hwid_corner_radius = 0x7f02008c;

    private attr() {}
  }

  public static final class color {
    public static final int emui_color_gray_1 = 0x7f040044;
    public static final int emui_color_gray_10 = 0x7f040045;
    public static final int emui_color_gray_7 = 0x7f040046;
    public static final int hwid_auth_button_color_black = 0x7f040051;
    public static final int hwid_auth_button_color_blue = 0x7f040052;
    public static final int hwid_auth_button_color_border = 0x7f040053;
    public static final int hwid_auth_button_color_gray = 0x7f040054;
    public static final int hwid_auth_button_color_red = 0x7f040055;
    public static final int hwid_auth_button_color_text_black = 0x7f040056;
    public static final int hwid_auth_button_color_text_white = 0x7f040057;
    public static final int hwid_auth_button_color_white = 0x7f040058;

    private color() {}
  }

  public static final class drawable {
    public static final int hwid_auth_button_background = 0x7f060099;
    public static final int hwid_auth_button_normal = 0x7f06009a;
    public static final int hwid_auth_button_round_black = 0x7f06009b;
    public static final int hwid_auth_button_round_normal = 0x7f06009c;
    public static final int hwid_auth_button_round_white = 0x7f06009d;
    public static final int hwid_auth_button_white = 0x7f06009e;
    public static final int upsdk_cancel_bg = 0x7f0600b4;
    public static final int upsdk_cancel_normal = 0x7f0600b5;
    public static final int upsdk_cancel_pressed_bg = 0x7f0600b6;
    public static final int upsdk_third_download_bg = 0x7f0600b7;

    private drawable() {}
  }

  public static final class id {
    public static final int action = 0x7f070027;
    public static final int allsize_textview = 0x7f070045;
    public static final int appsize_textview = 0x7f070047;
    public static final int cancel_bg = 0x7f070052;
    public static final int cancel_imageview = 0x7f070053;
    public static final int content_layout = 0x7f07005e;
    public static final int content_textview = 0x7f07005f;
    public static final int divider = 0x7f070068;
    public static final int download_info_progress = 0x7f070069;
    public static final int enable_service_text = 0x7f07006b;
    public static final int hms_message_text = 0x7f070074;
    public static final int hms_progress_bar = 0x7f070075;
    public static final int hms_progress_text = 0x7f070076;
    public static final int hwid_button_theme_full_title = 0x7f070079;
    public static final int hwid_button_theme_no_title = 0x7f07007a;
    public static final int hwid_color_policy_black = 0x7f07007b;
    public static final int hwid_color_policy_blue = 0x7f07007c;
    public static final int hwid_color_policy_gray = 0x7f07007d;
    public static final int hwid_color_policy_red = 0x7f07007e;
    public static final int hwid_color_policy_white = 0x7f07007f;
    public static final int hwid_color_policy_white_with_border = 0x7f070080;
    public static final int hwid_corner_radius_large = 0x7f070081;
    public static final int hwid_corner_radius_medium = 0x7f070082;
    public static final int hwid_corner_radius_small = 0x7f070083;
    public static final int name_layout = 0x7f07009d;
    public static final int name_textview = 0x7f07009e;
    public static final int scroll_layout = 0x7f0700c2;
    public static final int size_layout = 0x7f0700d4;
    public static final int third_app_dl_progress_text = 0x7f0700ec;
    public static final int third_app_dl_progressbar = 0x7f0700ed;
    public static final int third_app_warn_text = 0x7f0700ee;
    public static final int version_layout = 0x7f0700f9;
    public static final int version_textview = 0x7f0700fa;

    private id() {}
  }

  public static final class layout {
    public static final int activity_endisable_service = 0x7f09001c;
    public static final int hms_download_progress = 0x7f09001f;
    public static final int upsdk_app_dl_progress_dialog = 0x7f09003b;
    public static final int upsdk_ota_update_view = 0x7f09003c;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 0x7f0e0033;
    public static final int hms_abort = 0x7f0e008f;
    public static final int hms_abort_message = 0x7f0e0090;
    public static final int hms_bindfaildlg_message = 0x7f0e0091;
    public static final int hms_bindfaildlg_title = 0x7f0e0092;
    public static final int hms_cancel = 0x7f0e0093;
    public static final int hms_check_failure = 0x7f0e0094;
    public static final int hms_checking = 0x7f0e0095;
    public static final int hms_confirm = 0x7f0e0096;
    public static final int hms_download_failure = 0x7f0e0097;
    public static final int hms_download_no_space = 0x7f0e0098;
    public static final int hms_download_retry = 0x7f0e0099;
    public static final int hms_downloading_loading = 0x7f0e009a;
    public static final int hms_install = 0x7f0e009b;
    public static final int hms_install_message = 0x7f0e009c;
    public static final int hms_retry = 0x7f0e009d;
    public static final int hms_update = 0x7f0e009e;
    public static final int hms_update_continue = 0x7f0e009f;
    public static final int hms_update_message = 0x7f0e00a0;
    public static final int hms_update_message_new = 0x7f0e00a1;
    public static final int hms_update_nettype = 0x7f0e00a2;
    public static final int hms_update_title = 0x7f0e00a3;
    public static final int hwid_huawei_login_button_text = 0x7f0e00a4;
    public static final int upsdk_app_download_info_new = 0x7f0e00ae;
    public static final int upsdk_app_size = 0x7f0e00b0;
    public static final int upsdk_app_version = 0x7f0e00b1;
    public static final int upsdk_cancel = 0x7f0e00b4;
    public static final int upsdk_checking_update_prompt = 0x7f0e00b5;
    public static final int upsdk_choice_update = 0x7f0e00b6;
    public static final int upsdk_detail = 0x7f0e00b7;
    public static final int upsdk_getting_message_fail_prompt_toast = 0x7f0e00b8;
    public static final int upsdk_no_available_network_prompt_toast = 0x7f0e00ba;
    public static final int upsdk_ota_app_name = 0x7f0e00bb;
    public static final int upsdk_ota_cancel = 0x7f0e00bc;
    public static final int upsdk_ota_force_cancel_new = 0x7f0e00bd;
    public static final int upsdk_ota_notify_updatebtn = 0x7f0e00be;
    public static final int upsdk_ota_title = 0x7f0e00bf;
    public static final int upsdk_storage_utils = 0x7f0e00c0;
    public static final int upsdk_store_url = 0x7f0e00c1;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f0e00c2;
    public static final int upsdk_third_app_dl_install_failed = 0x7f0e00c3;
    public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f0e00c4;
    public static final int upsdk_update_check_no_new_version = 0x7f0e00c5;

    private string() {}
  }

  public static final class styleable {
    public static final int HuaweiIdAuthButton_hwid_button_theme = 0;
    public static final int HuaweiIdAuthButton_hwid_color_policy = 1;
    public static final int HuaweiIdAuthButton_hwid_corner_radius = 2;
    public static final int[] HuaweiIdAuthButton = { 
      0x7f02008a
      , 0x7f02008b
      , 0x7f02008c
    };

    private styleable() {}
  }
}
