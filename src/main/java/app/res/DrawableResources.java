/*
 * Copies R.drawable int fields into same-named constants, grouped by name: general icons and
 * backgrounds, the sym_keyboard_ symbols, a pressed-key image, two icon_en_ images, setup images,
 * five themes and two sys_keyboard_ variants. ThemeResources reads the themesN and themesN_key
 * members to build its indexed arrays.
 */
package app.res;

public final class DrawableResources {
	public static final int ic_launcher = R.drawable.ic_launcher;
	public static final int app_background = R.drawable.app_background;
	public static final int main_header = R.drawable.main_header;
	public static final int icon = R.drawable.icon;

	public static final int sym_keyboard_delete 		= R.drawable.sym_keyboard_delete;
	public static final int sym_keyboard_done 			= R.drawable.sym_keyboard_done;
	public static final int sym_keyboard_return 		= R.drawable.sym_keyboard_return;
	public static final int sym_keyboard_space 			= R.drawable.sym_keyboard_space;
	public static final int sym_keyboard_search			= R.drawable.sym_keyboard_search;
	public static final int sym_keyboard_shift 			= R.drawable.sym_keyboard_shift;
	public static final int sym_keyboard_language_switch= R.drawable.sym_keyboard_language_switch;
	
	public static final int btn_keyboard_key_light_pressed_holo = R.drawable.btn_keyboard_key_light_pressed_holo;

	
	public static final int icon_en_gb = R.drawable.icon_en_gb;
	public static final int icon_en_us = R.drawable.icon_en_us;

	
	/**
	 * Most setup entries come as a name and name_img pair (enablekeyboard, setinputmethod,
	 * setthemes, setthemesbackground), and setthemicon stands alone.
	 */
	public static final int enablekeyboard_img = R.drawable.enablekeyboard_img;
	public static final int enablekeyboard = R.drawable.enablekeyboard;
	public static final int setinputmethod = R.drawable.setinputmethod;
	public static final int setinputmethod_img = R.drawable.setinputmethod_img;
	public static final int setthemes = R.drawable.setthemes;
	public static final int setthemes_img = R.drawable.setthemes_img;
	public static final int setthemicon = R.drawable.setthemicon;
	public static final int setthemesbackground = R.drawable.setthemesbackground;
	public static final int setthemesbackground_img = R.drawable.setthemesbackground_img;
	
	/**
	 * Each theme N from 1 to 5 has three members: themesN, themesN_bg and themesN_key.
	 * ThemeResources.themeIds and themeKeyIds list the plain and _key members in order 1 to 5, but
	 * the _bg members appear in neither array. Adding a theme therefore means adding all three
	 * members here and extending both arrays.
	 */
	public static final int themes1				= R.drawable.themes1;
	public static final int themes1_bg			= R.drawable.themes1_bg;
	public static final int themes1_key			= R.drawable.themes1_key;
	public static final int themes2				= R.drawable.themes2;
	public static final int themes2_bg			= R.drawable.themes2_bg;
	public static final int themes2_key			= R.drawable.themes2_key;
	public static final int themes3				= R.drawable.themes3;
	public static final int themes3_bg			= R.drawable.themes3_bg;
	public static final int themes3_key			= R.drawable.themes3_key;
	public static final int themes4				= R.drawable.themes4;
	public static final int themes4_bg			= R.drawable.themes4_bg;
	public static final int themes4_key			= R.drawable.themes4_key;
	public static final int themes5				= R.drawable.themes5;
	public static final int themes5_bg			= R.drawable.themes5_bg;
	public static final int themes5_key			= R.drawable.themes5_key;
	
	/**
	 * ThemeResources does not reference these two sys_keyboard_ variants.
	 */
	public static final int sys_keyboard_dark	= R.drawable.sys_keyboard_dark;
	public static final int sys_keyboard_light	= R.drawable.sys_keyboard_light;
}
