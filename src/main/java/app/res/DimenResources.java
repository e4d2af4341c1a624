/*
 * Exposes four R.dimen int fields under the same names: a horizontal margin, the candidate font
 * height and vertical padding, and key_height.
 */
package app.res;

public final class DimenResources {
	public static final int activity_horizontal_margin = R.dimen.activity_horizontal_margin;
	public static final int candidate_font_height = R.dimen.candidate_font_height;
	public static final int candidate_vertical_padding = R.dimen.candidate_vertical_padding;
	public static final int key_height = R.dimen.key_height;
}
