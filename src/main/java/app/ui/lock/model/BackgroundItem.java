package app.ui.lock.model;

/**
 * A background the picker offers: its name and its drawable.
 */
public class BackgroundItem {
    public String name;
    /**
     * A drawable resource id, such as R.drawable.bg_blue in ChangeBackgroundActivity.
     */
    public int resourceId;

    public BackgroundItem(String name, int resourceId) {
        this.name = name;
        this.resourceId = resourceId;
    }

    public String getName() {
        return name;
    }

    public int getResourceId() {
        return resourceId;
    }
}
