/*
 * Same-named copies of R.id int fields: one keyboard id, three l_lay_keyboard_ ids, the
 * listView_themes_list and txt_themeslist_name pair, and themes_no and imageView1.
 */
package app.res;

public final class IdResources {
	public static final int keyboard = R.id.keyboard;
	
	public static final int l_lay_keyboard_setThemes= R.id.l_lay_keyboard_setThemes;
	public static final int l_lay_keyboard_SetInputMethod= R.id.l_lay_keyboard_SetInputMethod;
	public static final int l_lay_keyboard_enableKeyboard= R.id.l_lay_keyboard_enableKeyboard;
	
	public static final int listView_themes_list= R.id.listView_themes_list;
	public static final int txt_themeslist_name= R.id.txt_themeslist_name;
	
	public static final int themes_no= R.id.themes_no;
	public static final int imageView1= R.id.imageView1;
}
