package cn.jiguang.plugin.huawei;

public final class R {

	private R() {
	}

	public static final class layout {

		public static final int hwpush_buttons_layout = 0x7f0b0089;
		public static final int hwpush_icons_layout = 0x7f0b008a;
		public static final int hwpush_layout2 = 0x7f0b008b;
		public static final int hwpush_layout4 = 0x7f0b008c;
		public static final int hwpush_layout7 = 0x7f0b008d;
		public static final int hwpush_layout8 = 0x7f0b008e;
		public static final int upsdk_app_dl_progress_dialog = 0x7f0b0130;
		public static final int upsdk_ota_update_view = 0x7f0b0131;
		public static final int hms_download_progress = 0x7f0b0084;
		public static final int hms_game_buoy_hide_guide_dialog = 0x7f0b0085;
		public static final int hms_game_buoy_hide_notice = 0x7f0b0086;
		public static final int hms_game_buoy_window_small = 0x7f0b0087;
		public static final int hms_game_top_async_login = 0x7f0b0088;

		private layout() {
		}
	}

	public static final class id {

		public static final int small_icon = 0x7f0902c4;
		public static final int text = 0x7f0902eb;
		public static final int title = 0x7f0902fe;
		public static final int small_btn = 0x7f0902c2;
		public static final int action = 0x7f090011;
		public static final int divider = 0x7f090099;
		public static final int line1 = 0x7f09017a;
		public static final int line3 = 0x7f09017b;
		public static final int big_pic = 0x7f090049;
		public static final int half_hide_small_icon = 0x7f0900f0;
		public static final int icon = 0x7f0900fe;
		public static final int name = 0x7f09020d;
		public static final int content_layout = 0x7f09007b;
		public static final int appsize_textview = 0x7f090037;
		public static final int content_textview = 0x7f09007c;
		public static final int cancel_imageview = 0x7f090059;
		public static final int download_info_progress = 0x7f09009b;
		public static final int linear_buttons = 0x7f09017c;
		public static final int linear_icons = 0x7f09017d;
		public static final int name_layout = 0x7f09020e;
		public static final int name_textview = 0x7f09020f;
		public static final int right_btn = 0x7f09024c;
		public static final int hms_message_text = 0x7f0900f7;
		public static final int hms_progress_bar = 0x7f0900f8;
		public static final int hms_progress_text = 0x7f0900f9;
		public static final int size = 0x7f0902bc;
		public static final int size_layout = 0x7f0902bd;
		public static final int status_bar_latest_event_content = 0x7f0902e1;
		public static final int third_app_dl_progress_text = 0x7f0902f6;
		public static final int third_app_dl_progressbar = 0x7f0902f7;
		public static final int third_app_warn_text = 0x7f0902f8;
		public static final int hms_game_id_buoy_hide_guide_checklayout = 0x7f0900f1;
		public static final int hms_game_id_buoy_hide_guide_gif = 0x7f0900f2;
		public static final int hms_game_id_buoy_hide_guide_remind = 0x7f0900f3;
		public static final int hms_game_id_buoy_hide_guide_text = 0x7f0900f4;
		public static final int hms_game_id_buoy_hide_notice_bg = 0x7f0900f5;
		public static final int hms_game_id_buoy_hide_notice_view = 0x7f0900f6;
		public static final int login_notice_view = 0x7f090196;
		public static final int small_window_layout = 0x7f0902c6;
		public static final int smallicon = 0x7f0902c7;
		public static final int top_notice_bg = 0x7f09030a;
		public static final int top_notice_text = 0x7f09030b;
		public static final int version_layout = 0x7f0903ff;
		public static final int version = 0x7f0903fe;
		public static final int version_textview = 0x7f090400;

		private id() {
		}
	}

	public static final class drawable {

		public static final int upsdk_btn_emphasis_normal_layer = 0x7f08019b;
		public static final int upsdk_cancel_normal = 0x7f08019c;
		public static final int upsdk_cancel_pressed = 0x7f08019d;
		public static final int upsdk_third_download_bg = 0x7f08019e;
		public static final int upsdk_update_all_button = 0x7f08019f;
		public static final int hms_game_buoy_hide_shape = 0x7f0800c0;
		public static final int hms_game_buoy_hide_shape_red = 0x7f0800c1;
		public static final int hms_game_buoy_icon_normal = 0x7f0800c2;
		public static final int hms_game_buoy_red_dot = 0x7f0800c3;
		public static final int hms_game_hide_float_eye_off_gray = 0x7f0800c4;
		public static final int hms_game_hide_float_top = 0x7f0800c5;
		public static final int hms_game_hide_guide = 0x7f0800c6;
		public static final int hms_game_icon = 0x7f0800c7;

		private drawable() {
		}
	}

	public static final class dimen {

		public static final int upsdk_dialog_content_size = 0x7f07010c;
		public static final int upsdk_dialog_subtitle_size = 0x7f07010d;

		private dimen() {
		}
	}

	public static final class style {

		public static final int upsdkDlDialog = 0x7f1001c2;

		private style() {
		}
	}

	public static final class string {

		public static final int getting_message_fail_prompt_toast = 0x7f0f004f;
		public static final int connect_server_fail_prompt_toast = 0x7f0f0026;
		public static final int hms_abort = 0x7f0f0051;
		public static final int hms_abort_message = 0x7f0f0052;
		public static final int hms_bindfaildlg_message = 0x7f0f0053;
		public static final int hms_bindfaildlg_title = 0x7f0f0054;
		public static final int hms_cancel = 0x7f0f0055;
		public static final int hms_check_failure = 0x7f0f0056;
		public static final int hms_check_no_update = 0x7f0f0057;
		public static final int hms_checking = 0x7f0f0058;
		public static final int hms_confirm = 0x7f0f0059;
		public static final int hms_download_failure = 0x7f0f005a;
		public static final int hms_download_no_space = 0x7f0f005b;
		public static final int hms_download_retry = 0x7f0f005c;
		public static final int hms_downloading = 0x7f0f005d;
		public static final int hms_downloading_loading = 0x7f0f005e;
		public static final int hms_downloading_new = 0x7f0f005f;
		public static final int hms_game_auto_hide_notice = 0x7f0f0060;
		public static final int hms_game_floatwindow_click_fail_toast = 0x7f0f0061;
		public static final int hms_game_hide_guide_btn_cancel = 0x7f0f0062;
		public static final int hms_game_hide_guide_btn_confirm = 0x7f0f0063;
		public static final int hms_game_hide_guide_content_nosensor = 0x7f0f0064;
		public static final int hms_game_hide_guide_content_sensor = 0x7f0f0065;
		public static final int hms_game_hide_guide_noremind = 0x7f0f0066;
		public static final int hms_game_hide_guide_title = 0x7f0f0067;
		public static final int hms_game_login_notice = 0x7f0f0068;
		public static final int hms_gamebox_name = 0x7f0f0069;
		public static final int hms_install = 0x7f0f006a;
		public static final int hms_install_message = 0x7f0f006b;
		public static final int hms_push_channel = 0x7f0f006c;
		public static final int hms_retry = 0x7f0f006d;
		public static final int hms_update = 0x7f0f006e;
		public static final int hms_update_message = 0x7f0f006f;
		public static final int hms_update_message_new = 0x7f0f0070;
		public static final int hms_update_title = 0x7f0f0071;
		public static final int no_available_network_prompt_toast = 0x7f0f007a;
		public static final int third_app_dl_cancel_download_prompt_ex = 0x7f0f012a;
		public static final int third_app_dl_install_failed = 0x7f0f012b;
		public static final int third_app_dl_sure_cancel_download = 0x7f0f012c;
		public static final int upsdk_app_dl_installing = 0x7f0f013b;
		public static final int upsdk_app_download_info_new = 0x7f0f013c;
		public static final int upsdk_app_size = 0x7f0f013d;
		public static final int upsdk_app_version = 0x7f0f013e;
		public static final int upsdk_cancel = 0x7f0f013f;
		public static final int upsdk_checking_update_prompt = 0x7f0f0140;
		public static final int upsdk_choice_update = 0x7f0f0141;
		public static final int upsdk_detail = 0x7f0f0142;
		public static final int upsdk_install = 0x7f0f0143;
		public static final int upsdk_ota_app_name = 0x7f0f0144;
		public static final int upsdk_ota_cancel = 0x7f0f0145;
		public static final int upsdk_ota_force_cancel_new = 0x7f0f0146;
		public static final int upsdk_ota_notify_updatebtn = 0x7f0f0147;
		public static final int upsdk_ota_title = 0x7f0f0148;
		public static final int upsdk_update_check_no_new_version = 0x7f0f0149;
		public static final int upsdk_updating = 0x7f0f014a;

		private string() {
		}
	}

	public static final class color {

		public static final int upsdk_black = 0x7f0600ed;
		public static final int upsdk_blue_text_007dff = 0x7f0600ee;
		public static final int upsdk_category_button_select_pressed = 0x7f0600ef;
		public static final int upsdk_category_button_select_stroke = 0x7f0600f0;
		public static final int upsdk_white = 0x7f0600f1;

		private color() {
		}
	}
}
