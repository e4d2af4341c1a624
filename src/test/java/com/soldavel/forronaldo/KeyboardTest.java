package com.soldavel.forronaldo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ListView;

import com.keybord.KeyBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.res.IdResources;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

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
        assertNull(shadowOf(activity).getNextStartedActivity());

        ListView list = themes(activity);
        assertEquals(5, list.getCount());
        assertEquals(0, list.getCheckedItemPosition());
        list.performItemClick(null, 3, 3);
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(activity).getInt("keyboard_theme", 0));
        assertEquals(3, themes(Robolectric.setupActivity(KeyBoardActivity.class)).getCheckedItemPosition());
    }
}
