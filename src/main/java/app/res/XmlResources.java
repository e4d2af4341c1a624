/*
 * Same-named copies of six R.xml int fields: method and ime_preferences, then qwerty, symbols,
 * symbols_shift and popup.
 */
package app.res;

public final class XmlResources {

    public static final int method			= R.xml.method;
    public static final int ime_preferences	= R.xml.ime_preferences;

    public static final int qwerty			= R.xml.qwerty;
    public static final int symbols			= R.xml.symbols;
    public static final int symbols_shift	= R.xml.symbols_shift;
    public static final int popup			= R.xml.popup;

}
