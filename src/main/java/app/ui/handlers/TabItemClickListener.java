/*
 * Click handler for the Tab1 menu list. Settings and keyboard first show an interstitial ad when
 * one is loaded, and otherwise open their screen at once. Background always opens directly, and
 * the last three entries hand off to AppLinks.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.keybord.KeyBoardActivity;
import com.soldavel.forronaldo.R;
import com.soldavel.forronaldo.activity.ChangeBackgroundActivity;
import com.soldavel.forronaldo.activity.SettingsActivity;
import com.soldavel.forronaldo.activity.Tab1;

import app.ui.lock.util.AppLinks;

/**
 * Menu positions 0 to 5 are settings, background, keyboard, privacy policy, rate and share.
 */
public class TabItemClickListener implements AdapterView.OnItemClickListener {
    public final Tab1 tab;

    public TabItemClickListener(Tab1 tab) {
        this.tab = tab;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // The clicked row's text view is stored on the tab before the position is handled,
        // whichever entry was tapped.
        tab.textView = (TextView) view.findViewById(R.id.text);
        Intent intent = null;
        if (position == 0) {
            // With a loaded ad, the menu type is saved and the ad is shown, and AdCloseListener
            // opens the matching screen after the ad closes; a null or unloaded ad falls through
            // to opening the screen directly.
            if (Tab1.getInterstitialAd(tab) != null && Tab1.getInterstitialAd(tab).isLoaded()) {
                Tab1.setType(tab, Tab1.MenuType.Settings);
                Tab1.getInterstitialAd(tab).show();
            } else {
                intent = new Intent(tab.getActivity(), SettingsActivity.class);
            }
        } else if (position == 1) {
            // Background never shows an ad.
            intent = new Intent(tab.getActivity(), ChangeBackgroundActivity.class);
        } else if (position == 2) {
            // Same ad check as for settings, with the keyboard menu type saved instead.
            if (Tab1.getInterstitialAd(tab) != null && Tab1.getInterstitialAd(tab).isLoaded()) {
                Tab1.setType(tab, Tab1.MenuType.Keyboard);
                Tab1.getInterstitialAd(tab).show();
            } else {
                intent = new Intent(tab.getActivity(), KeyBoardActivity.class);
            }
        } else if (position == 3) {
            AppLinks.openPrivacyPolicy(tab.getActivity());
        } else if (position == 4) {
            AppLinks.rateApp(tab.getActivity());
        } else if (position == 5) {
            // The share call is given this app's own package name.
            AppLinks.shareApp(tab.getActivity(), tab.getActivity().getPackageName());
        }
        // The ad and the AppLinks paths leave intent null and start nothing here.
        if (intent != null) {
            tab.startActivity(intent);
        }
    }
}
