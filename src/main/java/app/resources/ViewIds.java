/*
 * Holds named int values, every one with upper half 0x7f09, as public static final fields, with no
 * methods. Readers reach them by qualified name. The eleven blank finals are filled by the static
 * block at the end and read at run time, while the rest are constants inlined into readers' code
 * when it compiles.
 */
package app.resources;

public final class ViewIds {
	public static final int icon = 0x7f0900ec;

	public static final int icon_group = 0x7f0900ed;

	public static final int action_divider = 0x7f090010;

	public static final int action_image = 0x7f090011;

	public static final int action_text = 0x7f090018;

	/**
	 * Blank final, 0x7f0902c8 after the static block; it is not a constant expression, so it
	 * cannot label a switch case.
	 */
	public static final int tv_after_race_txt;

	public static final int action0 = 0x7f090006;

	public static final int end_padder = 0x7f090094;

	public static final int async = 0x7f090027;

	public static final int blocking = 0x7f09002c;

	public static final int forever = 0x7f0900c8;

	public static final int chronometer = 0x7f09005a;

	public static final int action_container = 0x7f09000e;

	/**
	 * Not StringIds.Day: the names differ in case and class, and this holds 0x7f090079 against
	 * 0x7f110004.
	 */
	public static final int day;

	public static final int dark = 0x7f090078;

	public static final int light = 0x7f090131;

	public static final int end = 0x7f090093;

	public static final int hour;

	public static final int notification_main_column_container = 0x7f0901d5;

	public static final int italic = 0x7f0900fc;

	public static final int amu_text = 0x7f090025;

	public static final int cancel_action = 0x7f09004a;

	/**
	 * StringIds also declares line1 (0x7f1101cf) in this package, and statically importing both
	 * classes makes the simple name line1 ambiguous, so qualify it.
	 */
	public static final int line1 = 0x7f090132;

	public static final int line3 = 0x7f090133;

	public static final int media_actions = 0x7f09018c;

	public static final int adjust_width = 0x7f090021;

	public static final int none = 0x7f0901d1;

	public static final int normal = 0x7f0901d2;

	public static final int notification_background = 0x7f0901d3;

	public static final int notification_main_column = 0x7f0901d4;

	public static final int info = 0x7f0900f9;

	public static final int right_side = 0x7f0901fc;

	public static final int satellite = 0x7f09024e;

	public static final int time = 0x7f0902ab;

	public static final int title = 0x7f0902ad;

	public static final int terrain = 0x7f09029f;

	public static final int right_icon = 0x7f0901fb;

	public static final int webview = 0x7f09039d;

	public static final int adjust_height = 0x7f090020;

	public static final int wide = 0x7f0903a1;

	public static final int ll_timer_container;

	public static final int lbl_timer_days;

	public static final int lbl_timer_hours;

	public static final int lbl_timer_mins;

	public static final int lbl_timer_secs;

	public static final int rl_timer_container_inner;

	/**
	 * lldays to llsecs are constants 0x7f09017d to 0x7f090180, whereas the lbl_timer_ fields above
	 * are blank finals, so only the ll fields can serve as case labels.
	 */
	public static final int lldays = 0x7f09017d;

	public static final int llhours = 0x7f09017e;

	public static final int llmins = 0x7f09017f;

	public static final int llsecs = 0x7f090180;

	public static final int sec;

	public static final int min;

	public static final int tv_see_you_in = 0x7f090318;

	public static final int auto = 0x7f090028;

	public static final int top = 0x7f0902b3;

	public static final int text = 0x7f0902a0;

	public static final int bottom = 0x7f09002d;

	public static final int status_bar_latest_event_content = 0x7f09028b;

	public static final int hybrid = 0x7f0900e1;

	public static final int right = 0x7f0901fa;

	public static final int start = 0x7f090288;

	public static final int tag_transition_group = 0x7f09029c;

	public static final int tag_unhandled_key_event_manager = 0x7f09029d;

	public static final int tag_unhandled_key_listeners = 0x7f09029e;

	public static final int text2 = 0x7f0902a1;

	public static final int standard = 0x7f090287;

	public static final int actions = 0x7f090019;

	public static final int icon_only = 0x7f0900ee;

	public static final int left = 0x7f090130;

	public static final int window = 0x7f0903a3;

	// Assigned at class initialization, so these are not compile-time constants.
	static {
		// Until these run the eleven fields read as 0; none is read earlier in the class, and each
		// must be assigned exactly once here or the class fails to compile.
		day = 0x7f090079;
		hour = 0x7f0900e0;
		lbl_timer_days = 0x7f09012c;
		lbl_timer_hours = 0x7f09012d;
		lbl_timer_mins = 0x7f09012e;
		lbl_timer_secs = 0x7f09012f;
		ll_timer_container = 0x7f090179;
		min = 0x7f0901c5;
		rl_timer_container_inner = 0x7f090234;
		sec = 0x7f090266;
		tv_after_race_txt = 0x7f0902c8;
	}

}
