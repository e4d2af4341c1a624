/*
 * Holds same-named copies of R.color int fields in two groups: the four candidate_ colors, then
 * themes12_fontcolor, themes15_fontcolor and themes21_fontcolor.
 */
package app.res;

public final class CandidateResources {
	public static final int candidate_background = R.color.candidate_background;
	public static final int candidate_normal = R.color.candidate_normal;
	public static final int candidate_other = R.color.candidate_other;
	public static final int candidate_recommended = R.color.candidate_recommended;

	
	public static final int themes12_fontcolor = R.color.themes12_fontcolor;
	public static final int themes15_fontcolor = R.color.themes15_fontcolor;
	public static final int themes21_fontcolor = R.color.themes21_fontcolor;
}
