/*
 * Covers KeyBoardActivity's setup rows and theme picker, and SoftKeyboard's theme background and
 * key handling, under Robolectric. The chosen theme travels through the keyboard_theme preference:
 * the activity's list writes it and shows it checked, and the keyboard reads it when it builds its
 * view and again when input starts.
 */
package com.soldavel.forronaldo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.keybord.KeyBoardActivity;
import com.keybord.SoftKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.res.IdResources;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    /**
     * Clicks the theme row and returns the list from the dialog it opened, so the row must show
     * that dialog before returning.
     */
    ListView themes(KeyBoardActivity activity) {
        activity.findViewById(IdResources.l_lay_keyboard_setThemes).performClick();
        return ShadowDialog.getLatestDialog().findViewById(IdResources.listView_themes_list);
    }

    @Test
    public void eachRowDoesWhatItSays() {
        KeyBoardActivity activity = Robolectric.setupActivity(KeyBoardActivity.class);
        activity.findViewById(IdResources.l_lay_keyboard_enableKeyboard).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // The picker is the system's own window, not an activity.
        activity.findViewById(IdResources.l_lay_keyboard_SetInputMethod).performClick();
        // Null means this tap started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ListView list = themes(activity);
        // Five themes, with the first checked when nothing is stored.
        assertEquals(5, list.getCount());
        assertEquals(0, list.getCheckedItemPosition());
        list.performItemClick(null, 3, 3);
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(activity).getInt("keyboard_theme", 0));
        // A fresh activity reads the stored index back as the checked row.
        assertEquals(3, themes(Robolectric.setupActivity(KeyBoardActivity.class)).getCheckedItemPosition());
    }

    @Test
    public void theKeyboardShowsTheStoredThemeAndTypes() {
        // The manifest must register SoftKeyboard as the first service answering the input-method
        // action.
        assertEquals(SoftKeyboard.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(new Intent("android.view.InputMethod"), 0).get(0).serviceInfo.name);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("keyboard_theme", 2).commit();
        SoftKeyboard keyboard = Robolectric.setupService(SoftKeyboard.class);
        KeyboardView view = (KeyboardView) keyboard.onCreateInputView();
        // Stored index 2 matches the themes3_bg drawable, and index 0 later matches themes1_bg, so
        // indices count from 0 where drawable names count from 1.
        assertEquals(((ColorDrawable) keyboard.getDrawable(R.drawable.themes3_bg)).getColor(), ((ColorDrawable) view.getBackground()).getColor());
        EditText field = new EditText(keyboard);
        // Setting the private connection field directly makes onKey commit into this EditText
        // without a bound input session.
        ReflectionHelpers.setField(keyboard, "mStartedInputConnection", field.onCreateInputConnection(new EditorInfo()));
        // In the standard Keyboard codes, -1 is shift, -2 mode change and -5 delete; the expected
        // text shows the delete removing the 'a', the earlier shift still raising 98 to 'B', and
        // 64 and 126 arriving as '@' and '~'.
        for (int code : new int[] {104, 105, -1, 97, -5, 98, -2, 64, -1, 126}) {
            keyboard.onKey(code, null);
        }
        assertEquals("hiB@~", field.getText().toString());
        // A theme picked since then shows the next time the keyboard opens.
        PreferenceManager.getDefaultSharedPreferences(keyboard).edit().putInt("keyboard_theme", 0).commit();
        // onStartInputView rereads the preference and restyles inputView without a new
        // onCreateInputView.
        keyboard.onStartInputView(new EditorInfo(), false);
        assertEquals(((ColorDrawable) keyboard.getDrawable(R.drawable.themes1_bg)).getColor(), ((ColorDrawable) keyboard.inputView.getBackground()).getColor());
    }
}
