/*
 * Holds same-named copies of eleven R.string int fields, split into three groups.
 */
package app.res;

public final class StringResources {
	
    /**
     * The first group holds general_category, the go, next and send key labels, and
     * word_separators.
     */
    public static final int general_category		= R.string.general_category;
    public static final int label_go_key			= R.string.label_go_key;
    public static final int label_next_key			= R.string.label_next_key;
    public static final int label_send_key			= R.string.label_send_key;
    public static final int word_separators			= R.string.word_separators;

    /**
     * The second group holds settings and language-selection strings, including the en_GB subtype
     * label.
     */
    public static final int settings_name			= R.string.settings_name;
    public static final int select_language			= R.string.select_language;
    public static final int label_subtype_en_GB		= R.string.label_subtype_en_GB;
    public static final int language_selection_title= R.string.language_selection_title;

    /**
     * The last group holds the generic subtype label and ime_name.
     */
    public static final int label_subtype_generic	= R.string.label_subtype_generic;
    public static final int ime_name				= R.string.ime_name;

}
