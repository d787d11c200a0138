package helloworld.android.com.alivcliveplayer;

public final class R {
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
    }
}
