package com.lockscreen.app.util;

import com.lockscreen.app.model.AppInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the list of linked apps as JSON and turns it into AppInfo entries.
 */
public class AppLoader {

    /**
     * The body from url, or from backupUrl when url fails; null when both fail.
     */
    public static String loadJson(String url, String backupUrl) {
        String json = get(url);
        // The backup is tried only on null, not when the first body later fails to parse.
        return json != null ? json : get(backupUrl);
    }

    /**
     * The body of an HTTP GET, or null on an exception or a status other than 200.
     */
    public static String get(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            try {
                // Any status other than 200, including other 2xx codes, counts as a failure here.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8, whatever charset the server declares.
                return out.toString("UTF-8");
            } finally {
                // Runs on every exit, including the null return for a bad status.
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The apps of a JSON array of {"name", "link"} objects, without the one whose link is
     * packageName; bad JSON throws.
     */
    public static List<AppInfo> parseApps(String json, String packageName) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<AppInfo> apps = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject app = array.getJSONObject(i);
            // getString throws when an entry lacks link or name, and that fails the whole list.
            String link = app.getString("link");
            // Only an exact match is dropped, and duplicate entries of other apps are all kept.
            if (!link.equals(packageName)) {
                apps.add(new AppInfo(app.getString("name"), link));
            }
        }
        return apps;
    }
}
