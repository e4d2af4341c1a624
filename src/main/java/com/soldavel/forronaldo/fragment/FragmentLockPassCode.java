/*
 * Inflates the passcode pad and puts a blurred copy of the chosen background behind it. The
 * blurred bitmap is kept in the static MyApplication.blurredBackground, so it is computed at most
 * once per process while that field holds it, and other code setting the field changes what
 * appears here.
 */
package com.soldavel.forronaldo.fragment;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldavel.forronaldo.R;
import com.soldavel.forronaldo.util.MyApplication;

import app.ui.lock.util.ImageBlurHelper;

public class FragmentLockPassCode extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock_passcode, container, false);
        // The applied background, blurred, behind the pad; after a restart the blurred copy is
        // made again from the settings, as BackgroundApplyListener makes it.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if (MyApplication.blurredBackground == null && preferences.getBoolean("background_resource_boolean", false)) {
            // 25 is the blur radius passed to ImageBlurHelper; the cache is filled only when a
            // background was picked.
            MyApplication.blurredBackground = ImageBlurHelper.blur(getActivity(), BitmapFactory.decodeResource(getResources(),
                    preferences.getInt("background_resource_id", R.drawable.bg_default)), 25);
        }
        // When no background was picked and nothing is cached, the layout keeps its own
        // background.
        if (MyApplication.blurredBackground != null) {
            view.setBackgroundDrawable(new BitmapDrawable(getResources(), MyApplication.blurredBackground));
        }
        return view;
    }


}
