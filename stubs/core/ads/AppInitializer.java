// Stand-in for the exit-ad library's set-up, an ad service that does not run here.
package core.ads;

import android.app.Activity;

public class AppInitializer {

    public static void init(Activity activity) {
    }
}
