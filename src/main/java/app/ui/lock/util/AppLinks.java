/*
 * Each method builds a view or send intent and starts it from the given activity. The two store
 * methods share openStorePage, which tries the store app's market URI first and falls back to the
 * web address when no app handles it.
 */
package app.ui.lock.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.soldavel.forronaldo.R;

/**
 * Links out of the app: its store page, the publisher's apps, the privacy policy and sharing.
 */
public class AppLinks {

    public static void rateApp(Activity activity) {
        // Rating opens the store page of this app itself, found by its own package name.
        openAppPage(activity, activity.getPackageName());
    }

    /**
     * The store page of the app with this package name.
     */
    public static void openAppPage(Activity activity, String packageName) {
        openStorePage(activity, "market://details?id=" + packageName,
                "http://play.google.com/store/apps/details?id=" + packageName);
    }

    public static void openMoreApps(Activity activity) {
        // Uri.encode escapes spaces and other reserved characters in the publisher name, for
        // example turning "My Apps" into "My%20Apps", so the name survives inside the query.
        String publisher = Uri.encode(activity.getString(R.string.publisher_name));
        openStorePage(activity, "market://search?q=pub:" + publisher,
                "http://play.google.com/store/apps/developer?id=" + publisher);
    }

    public static void openStorePage(Activity activity, String marketUri, String webUri) {
        try {
            // ActivityNotFoundException here means no installed app handles the market scheme, so
            // the web address is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUri)));
        }
    }

    public static void openPrivacyPolicy(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }

    public static void shareApp(Activity activity, String packageName) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(
                Intent.EXTRA_TEXT,
                "Check out " + activity.getString(R.string.app_name) + ", the free app "
                        + activity.getString(R.string.app_name)
                        + ". https://play.google.com/store/apps/details?id=" + packageName);
        activity.startActivity(Intent.createChooser(i, "Share " + activity.getString(R.string.app_name)));
    }
}
