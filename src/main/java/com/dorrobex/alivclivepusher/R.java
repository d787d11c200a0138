package com.dorrobex.alivclivepusher;

public final class R {
  public static final class color {
    public static final int black = 0x7f090001;
    public static final int light_black = 0x7f090004;
    public static final int light_green = 0x7f090005;
    public static final int light_red = 0x7f090006;
  }
  public static final class drawable {
    public static final int background_oval = 0x7f020009;
    public static final int background_rect = 0x7f02000a;
    public static final int shape_oval_black = 0x7f02002b;
    public static final int shape_rect_black = 0x7f02002c;
  }
  public static final class id {
    public static final int audio_bitrate = 0x7f0b00ab;
    public static final int audio_fps = 0x7f0b00a9;
    public static final int back = 0x7f0b0031;
    public static final int big_window_layout = 0x7f0b002f;
    public static final int clear = 0x7f0b00a5;
    public static final int close = 0x7f0b0030;
    public static final int close_relative = 0x7f0b00a4;
    public static final int cpu_change = 0x7f0b0036;
    public static final int current_cpu = 0x7f0b0035;
    public static final int current_mem = 0x7f0b0037;
    public static final int data_list = 0x7f0b003a;
    public static final int diagram_list = 0x7f0b003b;
    public static final int log_check = 0x7f0b0039;
    public static final int mem_change = 0x7f0b0038;
    public static final int opera_button = 0x7f0b0034;
    public static final int preview_button = 0x7f0b0032;
    public static final int pts = 0x7f0b00a7;
    public static final int push_button = 0x7f0b0033;
    public static final int push_chart_log = 0x7f0b00a3;
    public static final int push_status_log = 0x7f0b00ac;
    public static final int small_window_layout = 0x7f0b003c;
    public static final int stop = 0x7f0b00a6;
    public static final int text = 0x7f0b000a;
    public static final int video_bitrate = 0x7f0b00aa;
    public static final int video_fps = 0x7f0b00a8;
  }
  public static final class layout {
    public static final int debug_view_big = 0x7f040009;
    public static final int debug_view_small = 0x7f04000a;
    public static final int push_chart_log = 0x7f04003e;
    public static final int push_status_log = 0x7f04003f;
  }
  public static final class string {
    public static final int aliv_err_download_invalid_save_path = 0x7f060001;
    public static final int alivc_download_mode_changed = 0x7f060002;
    public static final int alivc_err_auth_expried = 0x7f060003;
    public static final int alivc_err_data_error = 0x7f060004;
    public static final int alivc_err_decode_failed = 0x7f060005;
    public static final int alivc_err_download_already_added = 0x7f060006;
    public static final int alivc_err_download_get_key = 0x7f060007;
    public static final int alivc_err_download_invalid_inputfile = 0x7f060008;
    public static final int alivc_err_download_invalid_url = 0x7f060009;
    public static final int alivc_err_download_network_timeout = 0x7f06000a;
    public static final int alivc_err_download_no_encrypt_file = 0x7f06000b;
    public static final int alivc_err_download_no_match = 0x7f06000c;
    public static final int alivc_err_download_no_network = 0x7f06000d;
    public static final int alivc_err_download_no_permission = 0x7f06000e;
    public static final int alivc_err_download_no_space = 0x7f06000f;
    public static final int alivc_err_download_request_mts_serveer_error = 0x7f060010;
    public static final int alivc_err_download_request_saas_server_error = 0x7f060011;
    public static final int alivc_err_download_server_invalid_param = 0x7f060012;
    public static final int alivc_err_function_denied = 0x7f060013;
    public static final int alivc_err_illegalstatus = 0x7f060014;
    public static final int alivc_err_invalid_inutfile = 0x7f060015;
    public static final int alivc_err_invalid_param = 0x7f060016;
    public static final int alivc_err_loading_failed = 0x7f060017;
    public static final int alivc_err_loading_timeout = 0x7f060018;
    public static final int alivc_err_media_abort = 0x7f060019;
    public static final int alivc_err_media_unsopproted = 0x7f06001a;
    public static final int alivc_err_no_inputfile = 0x7f06001b;
    public static final int alivc_err_no_memory = 0x7f06001c;
    public static final int alivc_err_no_network = 0x7f06001d;
    public static final int alivc_err_no_storage_permission = 0x7f06001e;
    public static final int alivc_err_no_support_codec = 0x7f06001f;
    public static final int alivc_err_no_view = 0x7f060020;
    public static final int alivc_err_play_failed = 0x7f060021;
    public static final int alivc_err_playauth_parse_failed = 0x7f060022;
    public static final int alivc_err_read_data_failed = 0x7f060023;
    public static final int alivc_err_read_metadata_failed = 0x7f060024;
    public static final int alivc_err_request_data_error = 0x7f060025;
    public static final int alivc_err_request_error = 0x7f060026;
    public static final int alivc_err_request_mts_server_error = 0x7f060027;
    public static final int alivc_err_request_saas_server_error = 0x7f060028;
    public static final int alivc_err_server_invalid_param = 0x7f060029;
    public static final int alivc_err_unkown = 0x7f06002a;
    public static final int alivc_err_vencrypted_video_unsuported = 0x7f06002b;
    public static final int alivc_err_video_format_unsupported = 0x7f06002c;
    public static final int alivc_success = 0x7f06002d;
    public static final int app_name = 0x7f060031;
    public static final int debug_aspd = 0x7f060036;
    public static final int debug_audiouploadlatest = 0x7f060037;
    public static final int debug_basic_data = 0x7f060038;
    public static final int debug_bitrate_control = 0x7f060039;
    public static final int debug_buffersizelatest = 0x7f06003a;
    public static final int debug_cpu = 0x7f06003b;
    public static final int debug_drop_audioupload = 0x7f06003c;
    public static final int debug_drop_packet = 0x7f06003d;
    public static final int debug_drop_videoupload = 0x7f06003e;
    public static final int debug_fps = 0x7f06003f;
    public static final int debug_fps_videocapture = 0x7f060040;
    public static final int debug_fps_videoencode = 0x7f060041;
    public static final int debug_fps_videorender = 0x7f060042;
    public static final int debug_fps_videoupload = 0x7f060043;
    public static final int debug_function_text = 0x7f060044;
    public static final int debug_mem = 0x7f060045;
    public static final int debug_queue_audioencode = 0x7f060046;
    public static final int debug_queue_audioupload = 0x7f060047;
    public static final int debug_queue_buffer = 0x7f060048;
    public static final int debug_queue_videoencode = 0x7f060049;
    public static final int debug_queue_videorender = 0x7f06004a;
    public static final int debug_queue_videoupload = 0x7f06004b;
    public static final int debug_res = 0x7f06004c;
    public static final int debug_sendtimelatest = 0x7f06004d;
    public static final int debug_spd = 0x7f06004e;
    public static final int debug_system_data = 0x7f06004f;
    public static final int debug_url = 0x7f060050;
    public static final int debug_videouploadlatest = 0x7f060051;
    public static final int debug_vspd = 0x7f060052;
  }
}
