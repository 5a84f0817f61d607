/*
 * Groups named int values, every one with upper half 0x7f0c, as public static final fields, with
 * no methods. Other code reads them by qualified name, and view_landing_page_timer alone is set in
 * the static block below.
 */
package app.resources;

public final class LayoutIds {
	/**
	 * As a blank final this field is read at run time, and reading it initializes the class,
	 * whereas the other fields are copied into readers' code when it compiles.
	 */
	public static final int view_landing_page_timer;

	public static final int notification_template_big_media_narrow = 0x7f0c00a0;

	public static final int notification_action_tombstone = 0x7f0c009b;

	public static final int notification_template_lines_media = 0x7f0c00a4;

	public static final int notification_template_icon_group = 0x7f0c00a3;

	public static final int notification_media_action = 0x7f0c009c;

	public static final int notification_template_part_time = 0x7f0c00a8;

	public static final int notification_media_cancel_action = 0x7f0c009d;

	public static final int notification_action = 0x7f0c009a;

	public static final int notification_template_custom_big = 0x7f0c00a2;

	public static final int notification_template_big_media = 0x7f0c009e;

	public static final int notification_template_big_media_narrow_custom = 0x7f0c00a1;

	public static final int notification_template_part_chronometer = 0x7f0c00a7;

	public static final int notification_template_big_media_custom = 0x7f0c009f;

	public static final int notification_template_media_custom = 0x7f0c00a6;

	public static final int notification_template_media = 0x7f0c00a5;

	public static final int amu_info_window = 0x7f0c0031;

	public static final int amu_text_bubble = 0x7f0c0032;

	public static final int amu_webview = 0x7f0c0033;

	// Assigned at class initialization, so this is not a compile-time constant.
	static {
		view_landing_page_timer = 0x7f0c00dc;
	}

}
