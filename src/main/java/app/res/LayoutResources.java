/*
 * Same-named copies of R.layout int fields for a list item, three activity layouts, a key preview
 * and five input layouts.
 */
package app.res;

public final class LayoutResources {
	public static final int list_item = R.layout.list_item;
	public static final int activity_keyboard = R.layout.activity_keyboard;
	public static final int activity_themes_list = R.layout.activity_themes_list;
	public static final int activity_themes_settings = R.layout.activity_themes_settings;
	
	public static final int themes1_key_preview = R.layout.themes1_key_preview;
	
	/**
	 * input_themes1 through input_themes5 fill ThemeResources.inputThemeIds in that order, so
	 * index 0 there is input_themes1.
	 */
	public static final int input_themes1 = R.layout.input_themes1;
	public static final int input_themes2 = R.layout.input_themes2;
	public static final int input_themes3 = R.layout.input_themes3;
	public static final int input_themes4 = R.layout.input_themes4;
	public static final int input_themes5 = R.layout.input_themes5;
}
