/*
 * Three parallel five-entry arrays indexed by theme position, where index i holds theme i+1's
 * drawable, key drawable and input layout; for example, index 2 gives themes3, themes3_key and
 * input_themes3.
 */
package app.res;

public class ThemeResources {
	public static final int themeIds[] = 
	{
		DrawableResources.themes1,
		DrawableResources.themes2,
		DrawableResources.themes3,
		DrawableResources.themes4,
		DrawableResources.themes5,
	};
	public static final int themeKeyIds[] = 
	{
		DrawableResources.themes1_key,
		DrawableResources.themes2_key,
		DrawableResources.themes3_key,
		DrawableResources.themes4_key,
		DrawableResources.themes5_key,
	};
	public static final int inputThemeIds[] = 
	{
		LayoutResources.input_themes1,
		LayoutResources.input_themes2,
		LayoutResources.input_themes3,
		LayoutResources.input_themes4,
		LayoutResources.input_themes5,
	};
}
