/*
 * List click handler on the background picker that shows the tapped background in the preview
 * image and saves nothing; saving is left to the apply button.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.soldavel.forronaldo.activity.ChangeBackgroundActivity;

import app.ui.lock.model.BackgroundItem;

public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {

    public final ChangeBackgroundActivity.BackgroundPreviewController owner;

    public BackgroundItemClickListener(ChangeBackgroundActivity.BackgroundPreviewController owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position indexes the activity's background list, so the adapter must list
        // items in the same order.
        BackgroundItem item = ChangeBackgroundActivity.getBackgroundItems(owner.activity).get(position);
        ChangeBackgroundActivity.BackgroundPreviewController.getPreviewImage(owner).setImageResource(item.getResourceId());
    }
}
