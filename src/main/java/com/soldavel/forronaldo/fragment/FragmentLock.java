/*
 * Builds the no-passcode lock screen view from the default preferences: the chosen background, the
 * current time and date, and the unlock caption. All of this text is set once, when the view is
 * created, and nothing here refreshes it afterwards.
 */
package com.soldavel.forronaldo.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavel.forronaldo.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentLock extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lock, container, false);
        // Every value below is read with a default, so the screen still fills in when no setting
        // has been saved.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The background that the picker applied, else the default one.
        int background = R.drawable.bg_default;
        if (preferences.getBoolean("background_resource_boolean", false)) {
            background = preferences.getInt("background_resource_id", background);
        }
        ((ImageView) view.findViewById(R.id.imgBackground)).setImageResource(background);
        // time_format true is the 12-hour form: TimeFormatListener stores true for item 0, the
        // 12-hour label.
        Date now = new Date();
        String pattern = preferences.getBoolean("time_format", false) ? "h:mm a" : "HH:mm";
        ((TextView) view.findViewById(R.id.tvTime)).setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(now));
        ((TextView) view.findViewById(R.id.tvDate)).setText(DateFormat.getDateInstance(DateFormat.FULL).format(now));
        ((TextView) view.findViewById(R.id.tvUnlockText)).setText(preferences.getString("unock_text",
                getString(R.string.slidetounlock)));
        return view;
    }


}
