/*
 * Sets up the soft keyboard from one screen with three buttons. One opens the system input-method
 * settings, one shows the system picker of input methods, and one opens a dialog of keyboard
 * themes. The chosen theme's index is stored in the default shared preferences under
 * "keyboard_theme". SoftKeyboard reads that index when it builds or restarts its view.
 */
package com.keybord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import app.res.IdResources;
import app.res.LayoutResources;
import app.res.ThemeResources;

/**
 * Sets the keyboard up: enable it in the system, pick it as the input method, and pick its theme.
 */
public class KeyBoardActivity extends Activity implements View.OnClickListener {
    /**
     * Set in onCreate, before any click can reach showThemes.
     */
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(LayoutResources.activity_keyboard);
        findViewById(IdResources.l_lay_keyboard_enableKeyboard).setOnClickListener(this);
        findViewById(IdResources.l_lay_keyboard_SetInputMethod).setOnClickListener(this);
        findViewById(IdResources.l_lay_keyboard_setThemes).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three setup views get this listener, so any view not matched by the first two
        // ids is the theme button.
        if (v.getId() == IdResources.l_lay_keyboard_enableKeyboard) {
            startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
        } else if (v.getId() == IdResources.l_lay_keyboard_SetInputMethod) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
        } else {
            showThemes();
        }
    }

    /**
     * The themes with their previews; the chosen one is checked, and a tap stores its index under
     * "keyboard_theme".
     */
    public final void showThemes() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutResources.activity_themes_list);
        final ListView list = (ListView) dialog.findViewById(IdResources.listView_themes_list);
        // One label per preview drawable, numbered from 1, so the list has as many rows as
        // themeIds; with three drawables the rows read Theme 1 to Theme 3.
        String[] names = new String[ThemeResources.themeIds.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = "Theme " + (i + 1);
        }
        list.setAdapter(new ArrayAdapter<String>(this, LayoutResources.list_item, IdResources.txt_themeslist_name, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The stock adapter fills in the name text. The preview image in the same row is
                // then set from themeIds at the row's position, so a recycled row gets its image
                // replaced.
                View row = super.getView(position, convertView, parent);
                ((ImageView) row.findViewById(IdResources.imageView1)).setImageResource(ThemeResources.themeIds[position]);
                return row;
            }
        });
        list.setItemChecked(preferences.getInt("keyboard_theme", 0), true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // commit writes the index at once. The keyboard takes up the new index the next
                // time it starts an input view.
                preferences.edit().putInt("keyboard_theme", position).commit();
            }
        });
        dialog.show();
    }
}
