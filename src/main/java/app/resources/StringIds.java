/*
 * Holds named int values, every one with upper half 0x7f11, as public static final fields, with no
 * methods and no mutable state. Most fields are compile-time constants that readers' code copies
 * in when it compiles. Eight are blank finals filled by the static block at the end, so they are
 * read at run time and only after the class initializes. Declaration order follows no numeric
 * order, so values must be reached by name, never by position.
 */
package app.resources;

public final class StringIds {
	public static final int expo_help_subtext2 = 0x7f11014c;

	/**
	 * Blank final that the static block sets to 0x7f110057; because it is not a constant
	 * expression it cannot label a switch case, unlike alert below.
	 */
	public static final int added;

	/**
	 * Constant variable: a qualified read such as StringIds.alert is a constant expression, so it
	 * is inlined and does not trigger initialization of this class, and changing the value means
	 * recompiling the code that reads it.
	 */
	public static final int alert = 0x7f11005a;

	public static final int common_google_play_services_install_text = 0x7f1100c8;

	/**
	 * Fields with the common_google_play_services prefix, scattered through the class, take the
	 * unbroken run 0x7f1100c4 (enable_button) to 0x7f1100d2, which is this field;
	 * common_open_on_phone and the two common_signin fields follow at 0x7f1100d3 to 0x7f1100d5.
	 */
	public static final int common_google_play_services_wear_update_text = 0x7f1100d2;

	public static final int common_signin_button_text_long = 0x7f1100d5;

	/**
	 * Distinct from NA further down: this holds 0x7f11017f, and NA holds 0x7f110013.
	 */
	public static final int google_Map_Services_NA = 0x7f11017f;

	public static final int lable_runfographics = 0x7f1101c8;

	public static final int lpexpoinfo = 0x7f1101d8;

	public static final int base_url = 0x7f11007f;

	public static final int about_nyrr_donate = 0x7f11004e;

	public static final int common_google_play_services_unsupported_text = 0x7f1100cd;

	public static final int lable_about_the_race = 0x7f1101c7;

	public static final int ShareThisApp = 0x7f110019;

	public static final int about_nyrr_signup = 0x7f11004f;

	public static final int donate = 0x7f1100f3;

	public static final int age = 0x7f110059;

	public static final int navigation_drawer_open = 0x7f110200;

	/**
	 * head and head1 to head4 are declared far apart and out of order, yet their values are
	 * consecutive: head 0x7f110189, head1 0x7f11018a, head2 0x7f11018b, head3 0x7f11018c, head4
	 * 0x7f11018d.
	 */
	public static final int head = 0x7f110189;

	public static final int raceType = 0x7f110239;

	public static final int dummy_runner_name = 0x7f1100fa;

	public static final int gender = 0x7f110178;

	public static final int expo_help_submit_text = 0x7f11014a;

	public static final int error_string = 0x7f110111;

	public static final int title_trainingplan = 0x7f1102da;

	/**
	 * CAL, KCAl and calories are three separate fields with values 0x7f110001, 0x7f11000d and
	 * 0x7f11008e, so swapping one for another still compiles but yields a different number.
	 */
	public static final int CAL = 0x7f110001;

	public static final int max_num_search = 0x7f1101e8;

	public static final int nationality_label = 0x7f1101fe;

	public static final int RateReview = 0x7f110017;

	public static final int lpresults = 0x7f1101dd;

	/**
	 * Blank final set to 0x7f11005f in the static block; reads of it happen at run time rather
	 * than being inlined.
	 */
	public static final int app_name;

	public static final int Secs = 0x7f110018;

	public static final int deleteRunnerDialogMessage = 0x7f1100e3;

	public static final int insta = 0x7f1101c0;

	public static final int common_signin_button_text = 0x7f1100d4;

	public static final int addRunnerDialogTitle = 0x7f110056;

	/**
	 * facebook, facebook_app_id, facebook_hint and facebook_page_id hold 0x7f110155, 0x7f110156,
	 * 0x7f110157 and 0x7f110159, while title_facebook sits far off at 0x7f1102cf.
	 */
	public static final int facebook = 0x7f110155;

	/**
	 * Java names are case-sensitive, so title_Nationality (0x7f1102c0) and title_nationality
	 * (0x7f1102d5) are different fields, and a slip in case compiles and returns the other value;
	 * nationality and nationality_label are two more separate values.
	 */
	public static final int title_Nationality = 0x7f1102c0;

	public static final int common_google_play_services_enable_title = 0x7f1100c6;

	public static final int title_gender = 0x7f1102d1;

	public static final int title_bib = 0x7f1102ca;

	public static final int sidemenu_string_social = 0x7f110297;

	/**
	 * The title_activity_ fields run from 0x7f1102c1 here to 0x7f1102c8 for title_activity_main,
	 * directly after title_Nationality at 0x7f1102c0.
	 */
	public static final int title_activity_events_detailed = 0x7f1102c1;

	public static final int nationality = 0x7f1101fd;

	public static final int Hours = 0x7f11000b;

	public static final int lpmap = 0x7f1101db;

	public static final int category_rank = 0x7f110093;

	public static final int email_hint = 0x7f110103;

	public static final int duration = 0x7f1100fc;

	public static final int title_activity_main = 0x7f1102c8;

	/**
	 * Blank final, 0x7f110268 once the static block runs.
	 */
	public static final int server_error;

	public static final int no_runners = 0x7f11020a;

	public static final int deleted = 0x7f1100e4;

	/**
	 * Blank final, 0x7f1102bc once the static block runs; nothing in this class reads it before
	 * then.
	 */
	public static final int timer_offline_text;

	public static final int firstname_lastname = 0x7f110169;

	public static final int empty_string = 0x7f110104;

	public static final int pastResultHeading = 0x7f110224;

	public static final int genderSetting = 0x7f110179;

	public static final int title_time = 0x7f1102d8;

	public static final int username = 0x7f110317;

	public static final int title_category = 0x7f1102cc;

	public static final int err = 0x7f11010c;

	public static final int submit = 0x7f1102b0;

	public static final int title_myprogress = 0x7f1102d4;

	public static final int calories = 0x7f11008e;

	public static final int lptracking = 0x7f1101df;

	public static final int lpsocial = 0x7f1101de;

	public static final int facebook_hint = 0x7f110157;

	public static final int race = 0x7f110237;

	public static final int common_google_play_services_install_title = 0x7f1100c9;

	public static final int heading_men = 0x7f1101a1;

	public static final int tracking_results = 0x7f1102e2;

	public static final int view_event_list = 0x7f110319;

	public static final int version = 0x7f110318;

	public static final int traingdays = 0x7f1102e3;

	public static final int select_category = 0x7f110262;

	public static final int title_event = 0x7f1102cd;

	/**
	 * OK, b_ok and yes hold 0x7f110014, 0x7f11007d and 0x7f110325, and b_cancel (0x7f11007c) and
	 * Cancel (0x7f110002) likewise differ, so each name picks its own value.
	 */
	public static final int OK = 0x7f110014;

	public static final int title_rank = 0x7f1102d7;

	public static final int b_ok = 0x7f11007d;

	public static final int h_finishers = 0x7f110186;

	public static final int distance = 0x7f1100f0;

	public static final int expo_help_title3 = 0x7f110150;

	public static final int b_cancel = 0x7f11007c;

	public static final int checkpoint = 0x7f1100a1;

	public static final int pace = 0x7f11021d;

	public static final int action_settings = 0x7f110051;

	public static final int enter_new_name = 0x7f11010b;

	public static final int status_bar_notification_info_overflow = 0x7f1102ad;

	public static final int expo_help_heading = 0x7f110149;

	public static final int search_result = 0x7f11025d;

	public static final int title_nationality = 0x7f1102d5;

	public static final int slash = 0x7f1102a1;

	public static final int title_facebook = 0x7f1102cf;

	public static final int title_finishtime = 0x7f1102d0;

	public static final int title_activity_gallery = 0x7f1102c5;

	/**
	 * Delete (0x7f110006) and deleted (0x7f1100e4) are separate fields with separate values.
	 */
	public static final int Delete = 0x7f110006;

	public static final int title_grosstime = 0x7f1102d2;

	public static final int title_cat_rank = 0x7f1102cb;

	public static final int title_gun_time = 0x7f1102d3;

	public static final int title_nettime = 0x7f1102d6;

	public static final int height = 0x7f1101b4;

	public static final int KCAl = 0x7f11000d;

	public static final int no_internet_connectivity = 0x7f110207;

	public static final int KM = 0x7f11000e;

	public static final int title_activity_fitness_save_Data = 0x7f1102c3;

	public static final int remove_runner = 0x7f110243;

	public static final int title_activity_fitness_setting = 0x7f1102c4;

	public static final int title_activity_fitness_running = 0x7f1102c2;

	public static final int title_activity_leader_details = 0x7f1102c7;

	public static final int save = 0x7f110252;

	public static final int AboutSite = 0x7f110000;

	public static final int choose_one = 0x7f1100a8;

	public static final int charity_msg = 0x7f11009f;

	public static final int title_twitter = 0x7f1102db;

	public static final int lpevents = 0x7f1101d7;

	public static final int expo_help_subtext3 = 0x7f11014d;

	public static final int about_nyrr_description = 0x7f11004d;

	public static final int expo_help_subtext1 = 0x7f11014b;

	public static final int goal_reminder = 0x7f11017e;

	public static final int last_crossed_new = 0x7f1101ca;

	public static final int head4 = 0x7f11018d;

	public static final int head3 = 0x7f11018c;

	public static final int btn_info_tracking = 0x7f11008c;

	public static final int run = 0x7f110248;

	public static final int TW_POSTS_URL = 0x7f11001a;

	public static final int Cancel = 0x7f110002;

	public static final int expoHr2_line4 = 0x7f110141;

	public static final int login_fb_txt = 0x7f1101d6;

	public static final int favorite = 0x7f11015c;

	public static final int degcelcius = 0x7f1100e1;

	/**
	 * Blank final set to 0x7f11010e, which differs from no_internet_connectivity (0x7f110207);
	 * only the latter can be a switch case label.
	 */
	public static final int error_no_internet_connectivity;

	public static final int minutes_ago = 0x7f1101f5;

	public static final int spectator = 0x7f1102a8;

	public static final int expoHr1_line1 = 0x7f110138;

	public static final int key_TrackedRunners = 0x7f1101c2;

	public static final int retweeted = 0x7f110247;

	public static final int days_ago = 0x7f1100de;

	public static final int yes = 0x7f110325;

	public static final int rest_desc = 0x7f110245;

	public static final int spinner_title = 0x7f1102aa;

	/**
	 * In the expoHr groups numeric order follows the names as text: expoHr2_line11 (0x7f11013e)
	 * falls between expoHr2_line1 (0x7f11013d) and expoHr2_line2 (0x7f11013f), and expoHr1_line21
	 * (0x7f11013a) falls between expoHr1_line2 (0x7f110139) and expoHr1_line3 (0x7f11013b).
	 */
	public static final int expoHr2_line11 = 0x7f11013e;

	public static final int expoHr1_line3 = 0x7f11013b;

	public static final int facebook_page_id = 0x7f110159;

	public static final int Loading = 0x7f11000f;

	public static final int expoHr2_line2 = 0x7f11013f;

	public static final int time_of_day = 0x7f1102ba;

	public static final int all_fields_imp = 0x7f11005b;

	public static final int checkpt = 0x7f1100a2;

	public static final int event_images = 0x7f110114;

	public static final int twitter = 0x7f110306;

	public static final int common_google_play_services_enable_button = 0x7f1100c4;

	public static final int local_service_started = 0x7f1101d4;

	public static final int bib_no = 0x7f110082;

	public static final int para2 = 0x7f11021f;

	/**
	 * para1 (0x7f11021e) and para2 (0x7f11021f) are consecutive even though they are declared in
	 * reverse order.
	 */
	public static final int para1 = 0x7f11021e;

	public static final int about_race = 0x7f110050;

	public static final int tag_not_found = 0x7f1102b5;

	public static final int tab_blank_fragment = 0x7f1102b4;

	public static final int all_rights_reserved = 0x7f11005c;

	public static final int hello_blank_fragment = 0x7f1101b5;

	public static final int error_offline_mode_masterdata = 0x7f110110;

	public static final int activity_resumed = 0x7f110053;

	/**
	 * Separate from base_url: this holds 0x7f1102b2, and base_url holds 0x7f11007f.
	 */
	public static final int sweepstakes_base_url = 0x7f1102b2;

	public static final int common_google_play_services_notification_ticker = 0x7f1100cb;

	public static final int about_btn_info_enter = 0x7f11004b;

	public static final int expoHr3_line2 = 0x7f110144;

	public static final int search_by_booth_or_name = 0x7f110256;

	public static final int title_activity_landing_page = 0x7f1102c6;

	public static final int dialog_text_3_string = 0x7f1100e9;

	public static final int menu_search = 0x7f1101ef;

	public static final int head1 = 0x7f11018a;

	public static final int week_info = 0x7f110320;

	public static final int dynamic_distance = 0x7f1100fe;

	public static final int dialog_text_1_string = 0x7f1100e8;

	public static final int last_name_hint = 0x7f1101cb;

	/**
	 * bib_no, bib_no_1 and bib_no_2 are consecutive: 0x7f110082, 0x7f110083, 0x7f110084.
	 */
	public static final int bib_no_1 = 0x7f110083;

	public static final int search_runner_no_runners_text = 0x7f11025f;

	public static final int feedback_sendText = 0x7f110161;

	public static final int share_failure = 0x7f11026b;

	public static final int bib_no_2 = 0x7f110084;

	public static final int about_btn_info_aboutrace = 0x7f11004a;

	public static final int Cont = 0x7f110003;

	public static final int phone_no_hint = 0x7f11022a;

	public static final int recordNotification = 0x7f11023e;

	public static final int runner = 0x7f11024b;

	public static final int distanceNotRecorded = 0x7f1100f1;

	public static final int text_desc2 = 0x7f1102b7;

	public static final int sidemenu_string_weather = 0x7f11029f;

	public static final int sidemenu_string_tracking = 0x7f11029a;

	public static final int sidemenu_string_elite_runners = 0x7f11027b;

	public static final int sidemenu_string_smile_markers = 0x7f110296;

	public static final int sidemenu_string_results = 0x7f110293;

	public static final int sidemenu_string_runner_status = 0x7f110294;

	public static final int sidemenu_string_faqs = 0x7f110283;

	public static final int sidemenu_string_faqs_approach_2 = 0x7f110284;

	public static final int somethinWrong = 0x7f1102a4;

	public static final int sidemenu_string_sweepstakes = 0x7f110299;

	public static final int sidemenu_string_maps = 0x7f110289;

	public static final int sidemenu_string_maps_webview = 0x7f11028a;

	public static final int expoHr3_line3 = 0x7f110145;

	public static final int sidemenu_string_home = 0x7f110286;

	public static final int sidemenu_string_media = 0x7f11028b;

	public static final int sweepstakes_success_description = 0x7f1102b3;

	public static final int sidemenu_string_purchase = 0x7f110290;

	public static final int fitness_usersetting_weight_hint = 0x7f110172;

	public static final int url_twitter_sg = 0x7f110314;

	public static final int fb_share = 0x7f11015e;

	public static final int facebook_app_id = 0x7f110156;

	public static final int sidemenu_string_expo_info = 0x7f110282;

	public static final int expo_directory_item_pin_logo = 0x7f110148;

	public static final int sidemenu_string_expo_cms = 0x7f110280;

	public static final int fitness_usersetting_name_hint = 0x7f110171;

	public static final int sidemenu_string_news = 0x7f11028c;

	public static final int search_hint = 0x7f11025b;

	public static final int sidemenu_string_about_nyrr = 0x7f110275;

	public static final int sidemenu_string_sponsors = 0x7f110298;

	public static final int sidemenu_string_transportation = 0x7f11029e;

	public static final int sidemenu_string_about = 0x7f110274;

	public static final int sidemenu_string_places_of_interest = 0x7f11028f;

	public static final int no_events = 0x7f110206;

	public static final int openAppInNetwork = 0x7f11021a;

	public static final int sidemenu_string_calendar = 0x7f110276;

	public static final int search_error = 0x7f110258;

	public static final int share_text = 0x7f11026d;

	/**
	 * Day and Days are both blank finals that the static block sets to 0x7f110004 and 0x7f110005;
	 * they differ from ViewIds.day in case, class and value.
	 */
	public static final int Day;

	public static final int Days;

	public static final int FB_POSTS_URL = 0x7f110007;

	public static final int Feedback = 0x7f110009;

	public static final int HHMMSS = 0x7f11000a;

	public static final int IND = 0x7f11000c;

	public static final int Login_with_facebook = 0x7f110010;

	public static final int MIKM = 0x7f110011;

	public static final int Mins = 0x7f110012;

	public static final int NA = 0x7f110013;

	public static final int Predicated = 0x7f110015;

	public static final int REST_DAY = 0x7f110016;

	/**
	 * a_day_ago, a_minute_ago, a_month_ago and a_year_ago are consecutive from 0x7f11001e to
	 * 0x7f110021, while the plural forms such as days_ago (0x7f1100de) and minutes_ago
	 * (0x7f1101f5) lie elsewhere.
	 */
	public static final int a_day_ago = 0x7f11001e;

	public static final int a_minute_ago = 0x7f11001f;

	public static final int a_month_ago = 0x7f110020;

	public static final int a_year_ago = 0x7f110021;

	public static final int aboutText = 0x7f110049;

	public static final int activity_paused = 0x7f110052;

	public static final int activity_started = 0x7f110054;

	public static final int activity_stop = 0x7f110055;

	public static final int address = 0x7f110058;

	public static final int an_hour_ago = 0x7f11005d;

	public static final int are_you = 0x7f110079;

	public static final int badgename = 0x7f11007e;

	public static final int booth = 0x7f110087;

	public static final int btn_info_enter = 0x7f11008a;

	public static final int btn_info_results = 0x7f11008b;

	public static final int checkpt_val = 0x7f1100a4;

	public static final int checkpt_valTime = 0x7f1100a5;

	public static final int common_google_play_services_enable_text = 0x7f1100c5;

	public static final int common_google_play_services_install_button = 0x7f1100c7;

	public static final int common_google_play_services_notification_channel_name = 0x7f1100ca;

	public static final int common_google_play_services_unknown_issue = 0x7f1100cc;

	public static final int common_google_play_services_update_button = 0x7f1100ce;

	public static final int common_google_play_services_update_text = 0x7f1100cf;

	public static final int common_google_play_services_update_title = 0x7f1100d0;

	public static final int common_google_play_services_updating_text = 0x7f1100d1;

	public static final int common_open_on_phone = 0x7f1100d3;

	public static final int denied_permissions = 0x7f1100e5;

	public static final int disclaimer = 0x7f1100eb;

	public static final int disclaimer1 = 0x7f1100ec;

	public static final int disclaimer_long_text = 0x7f1100ee;

	public static final int disclaimer_short_text = 0x7f1100ef;

	public static final int donate_Url = 0x7f1100f4;

	public static final int donate_desc = 0x7f1100f5;

	public static final int donate_label = 0x7f1100f6;

	public static final int dumy_data = 0x7f1100fb;

	public static final int durationLabel = 0x7f1100fd;

	/**
	 * e_50_chars, e_empty_search_field and e_special_chars are consecutive: 0x7f1100ff,
	 * 0x7f110100, 0x7f110101.
	 */
	public static final int e_50_chars = 0x7f1100ff;

	public static final int e_empty_search_field = 0x7f110100;

	public static final int e_special_chars = 0x7f110101;

	public static final int error_fetching_songs = 0x7f11010d;

	public static final int exhibitor_name = 0x7f110117;

	public static final int expoHr1_line2 = 0x7f110139;

	public static final int expoHr1_line21 = 0x7f11013a;

	public static final int expoHr1_line4 = 0x7f11013c;

	public static final int expoHr2_line1 = 0x7f11013d;

	public static final int expoHr2_line3 = 0x7f110140;

	public static final int expoHr3_line1 = 0x7f110142;

	public static final int expoHr3_line11 = 0x7f110143;

	public static final int expoHr3_line4 = 0x7f110146;

	public static final int expo_help_title1 = 0x7f11014e;

	public static final int expo_help_title2 = 0x7f11014f;

	public static final int fb_login_protocol_scheme = 0x7f11015d;

	public static final int female = 0x7f110163;

	public static final int first_name_hint = 0x7f110168;

	public static final int fitness_progress_string_my_achivement = 0x7f11016b;

	public static final int fitness_progress_string_my_history = 0x7f11016c;

	public static final int fitness_start_running = 0x7f11016d;

	public static final int fitness_start_running_contentDescription = 0x7f11016e;

	public static final int fitness_usersetting_age_hint = 0x7f11016f;

	public static final int fitness_usersetting_height_hint = 0x7f110170;

	public static final int full_schedule = 0x7f110173;

	public static final int ga_trackingId = 0x7f110174;

	public static final int gpsPermission = 0x7f110184;

	public static final int head2 = 0x7f11018b;

	public static final int heading = 0x7f11018f;

	public static final int heading_women = 0x7f1101b3;

	public static final int hello_user = 0x7f1101b6;

	public static final int hours_ago = 0x7f1101ba;

	public static final int infoabout_no_internet = 0x7f1101bf;

	public static final int learn_more = 0x7f1101cd;

	/**
	 * line1 to line5 here hold 0x7f1101cf to 0x7f1101d3; ViewIds declares its own line1 and line3
	 * with other values, so code that uses both classes must qualify the name.
	 */
	public static final int line1 = 0x7f1101cf;

	public static final int line2 = 0x7f1101d0;

	public static final int line3 = 0x7f1101d1;

	public static final int line4 = 0x7f1101d2;

	public static final int line5 = 0x7f1101d3;

	public static final int m_not_available = 0x7f1101e0;

	public static final int min_or_mile = 0x7f1101f3;

	public static final int months_ago = 0x7f1101f7;

	public static final int music = 0x7f1101fa;

	public static final int navigation_drawer_close = 0x7f1101ff;

	public static final int no = 0x7f110201;

	/**
	 * Blank final set to 0x7f110204, while no_data_this_month just below is a constant at
	 * 0x7f110205.
	 */
	public static final int no_data_found;

	public static final int no_data_this_month = 0x7f110205;

	public static final int no_leaderboard_start_msg = 0x7f110209;

	public static final int notification_error_ssl_cert_invalid = 0x7f110214;

	public static final int nyrr_checkoutresult = 0x7f110216;

	public static final int nyrr_success_description = 0x7f110217;

	public static final int nyrr_success_message = 0x7f110218;

	public static final int open_map = 0x7f11021c;

	public static final int postal_code_hint = 0x7f11022d;

	public static final int push_permission_dialog = 0x7f110233;

	public static final int push_permission_dialog_video = 0x7f110234;

	public static final int raceText = 0x7f110238;

	public static final int race_info_url = 0x7f11023a;

	public static final int race_value = 0x7f11023b;

	public static final int results_no_data_found_2014 = 0x7f110246;

	public static final int run_summarry = 0x7f110249;

	public static final int runfographics = 0x7f11024a;

	public static final int runner_Details = 0x7f11024c;

	public static final int runningProfile = 0x7f11024f;

	public static final int sample_number = 0x7f110250;

	public static final int sample_race = 0x7f110251;

	public static final int saveDataWarning = 0x7f110253;

	public static final int second_ago = 0x7f110260;

	public static final int share_success = 0x7f11026c;

	public static final int sidemenu_string_donate_mumbai = 0x7f110279;

	public static final int sidemenu_string_donate_nyc = 0x7f11027a;

	public static final int sidemenu_string_events = 0x7f11027e;

	public static final int sidemenu_string_infographics = 0x7f110287;

	public static final int sidemenu_string_leaderboard = 0x7f110288;

	public static final int sidemenu_string_trainin_plan = 0x7f11029b;

	public static final int sidemenu_string_training_program = 0x7f11029c;

	public static final int sidemenu_string_training_program_2 = 0x7f11029d;

	/**
	 * slash1 (0x7f1102a2) is its own field, one above slash (0x7f1102a1).
	 */
	public static final int slash1 = 0x7f1102a2;

	public static final int smile_marker_url = 0x7f1102a3;

	public static final int song_name = 0x7f1102a6;

	public static final int songlist_notavailable = 0x7f1102a7;

	public static final int startTime = 0x7f1102ac;

	public static final int sub_module_leaderBoard_2014 = 0x7f1102af;

	public static final int sweepstakesRules = 0x7f1102b1;

	public static final int title_event_details = 0x7f1102ce;

	public static final int transportation = 0x7f1102e4;

	public static final int try_again = 0x7f1102e5;

	/**
	 * tv_calories through tv_time form the run 0x7f1102e6 to 0x7f1102eb, in the order they are
	 * declared.
	 */
	public static final int tv_calories = 0x7f1102e6;

	public static final int tv_date = 0x7f1102e7;

	public static final int tv_distance = 0x7f1102e8;

	public static final int tv_dontshow_Text = 0x7f1102e9;

	public static final int tv_pace = 0x7f1102ea;

	public static final int tv_time = 0x7f1102eb;

	public static final int tweet = 0x7f110304;

	public static final int url_base_video = 0x7f110310;

	public static final int url_faq = 0x7f110311;

	public static final int url_map = 0x7f110312;

	public static final int url_news = 0x7f110313;

	public static final int weight = 0x7f110321;

	public static final int win2016_terms_and_conditions = 0x7f110322;

	public static final int years_ago = 0x7f110324;

	/**
	 * The field named zero holds 0x7f110327, the largest value in this class, so it must not be
	 * taken as the number 0.
	 */
	public static final int zero = 0x7f110327;

	// Assigned at class initialization, so these are not compile-time constants.
	static {
		// Until these run the eight fields read as 0; nothing earlier in this class reads them,
		// and since none of the assignments reads another, their order here does not matter.
		Day = 0x7f110004;
		Days = 0x7f110005;
		added = 0x7f110057;
		app_name = 0x7f11005f;
		error_no_internet_connectivity = 0x7f11010e;
		no_data_found = 0x7f110204;
		server_error = 0x7f110268;
		// Each blank final must be assigned exactly once in this block: a new blank final without
		// an assignment here, or a second assignment, fails to compile.
		timer_offline_text = 0x7f1102bc;
	}

}
