// Stand-in for the exit-ad library's dialog manager, an ad service that does not run here: it shows
// no exit dialog, so the back key is never consumed and leaves as usual.
package core.ads;

import android.app.Activity;
import android.content.Context;

public class DialogManager {
    public static DialogManager instance;
    public AdSettings adSettings;
    public Activity activity;

    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    public void setAdSettings(AdSettings adSettings) {
        this.adSettings = adSettings;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void init(Context context) {
    }

    public boolean handleBackPressed(Activity activity) {
        return false;
    }
}
