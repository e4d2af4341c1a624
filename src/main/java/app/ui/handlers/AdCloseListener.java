/*
 * Handles the interstitial ad shown from the Tab1 menu. When the ad closes, it opens the screen
 * the user picked before the ad, read from the tab's menu type, and then asks for a new ad so the
 * next menu tap can show one.
 */
package app.ui.handlers;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.keybord.KeyBoardActivity;
import com.soldavel.forronaldo.activity.SettingsActivity;
import com.soldavel.forronaldo.activity.Tab1;

public class AdCloseListener extends AdListener {
    public final Tab1 tab;

    public AdCloseListener(Tab1 tab) {
        this.tab = tab;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) { }

    @Override
    public void onAdClosed() {
        Intent intent = null;
        // Any other menu type leaves intent null, so only the ad reload below runs.
        if (Tab1.getType(tab) == Tab1.MenuType.Settings) {
            intent = new Intent(tab.getActivity(), SettingsActivity.class);
        } else if (Tab1.getType(tab) == Tab1.MenuType.Keyboard) {
            intent = new Intent(tab.getActivity(), KeyBoardActivity.class);
        }
        if (intent != null) {
            tab.startActivity(intent);
        }
        // A new ad is requested after every close so isLoaded can become true again for the next
        // tap.
        Tab1.getInterstitialAd(tab).loadAd(new AdRequest.Builder().build());
    }
}
