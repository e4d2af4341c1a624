/*
 * An input method service whose view is a KeyboardView, laid out by the theme index saved in
 * preferences, that switches between a letter layout and two symbol layouts. onCreateInputView
 * builds all three keyboards and the view, and onStartInputView rebuilds them when the saved index
 * has changed. onKey turns each key code into a layout switch, a deletion, an Enter event or
 * committed text.
 */
package com.keybord;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.res.ThemeResources;
import app.res.XmlResources;

/**
 * The keyboard that KeyBoardActivity enables: the layout of the theme stored under "keyboard_theme",
 * with the letters and two pages of symbols.
 */
public class SoftKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    public KeyboardView inputView;
    public int theme;
    public Keyboard qwerty;
    public Keyboard symbols;
    public Keyboard symbolsShift;

    public final int storedTheme() {
        return PreferenceManager.getDefaultSharedPreferences(this).getInt("keyboard_theme", 0);
    }

    @Override
    public View onCreateInputView() {
        theme = storedTheme();
        qwerty = new Keyboard(this, XmlResources.qwerty);
        symbols = new Keyboard(this, XmlResources.symbols);
        symbolsShift = new Keyboard(this, XmlResources.symbols_shift);
        // The saved index picks the layout from inputThemeIds; index 0 is used when nothing has
        // been saved.
        inputView = (KeyboardView) getLayoutInflater().inflate(ThemeResources.inputThemeIds[theme], null);
        inputView.setKeyboard(qwerty);
        inputView.setOnKeyboardActionListener(this);
        return inputView;
    }

    /**
     * A theme picked since the view was made shows now.
     */
    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // onCreateInputView also stores the new index in theme, so the view is rebuilt only once
        // per change.
        if (storedTheme() != theme) {
            setInputView(onCreateInputView());
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Keyboard current = inputView.getKeyboard();
        // On the letters, shift flips their shifted state; on either symbol page it swaps between
        // symbols and symbolsShift.
        if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            if (current == qwerty) {
                inputView.setShifted(!qwerty.isShifted());
            } else {
                inputView.setKeyboard(current == symbols ? symbolsShift : symbols);
            }
        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            // A mode change from either symbol page returns to the letters.
            inputView.setKeyboard(current == qwerty ? symbols : qwerty);
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            getCurrentInputConnection().deleteSurroundingText(1, 0);
        } else if (primaryCode == 10) {
            sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER);
        } else {
            char c = (char) primaryCode;
            // Only letters on a shifted qwerty are upper-cased; the symbol pages commit their
            // codes as they are.
            if (current == qwerty && qwerty.isShifted()) {
                c = Character.toUpperCase(c);
            }
            getCurrentInputConnection().commitText(String.valueOf(c), 1);
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
