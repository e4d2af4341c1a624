/*
 * Adapter that fills rows of a list or grid with a title and an image resource. Positions index
 * the titles and images arrays, and each row caches its two child views in a holder kept in the
 * view tag, so a recycled row skips the lookups.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavel.forronaldo.R;

public class ImageAdapter extends BaseAdapter {

    public Context context;
    public String[] titles;
    public Integer[] images;
    public LayoutInflater inflater;

    public ImageAdapter(Context context, String[] titles, Integer[] images) {
        this.context = context;
        this.titles = titles;
        this.images = images;
    }

    @Override
    public int getCount() {
        // The count comes from images, so titles must be at least as long or getView fails on the
        // extra positions.
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed image resource id for that position, not a view or title.
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so callers must tell items apart by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The inflater is fetched from the context again on each call.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder;
        // A row is inflated only when nothing is recycled; a recycled row already carries its
        // holder in the tag.
        if (convertView == null) {

            // Passing the parent with false applies its layout params without attaching the row,
            // which the list does itself.
            convertView = inflater.inflate(R.layout.items, parent, false);
            holder = new ViewHolder();

            holder.image = (ImageView) convertView
                    .findViewById(R.id.image_orignal);
            holder.title = (TextView) convertView
                    .findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // Both views are set on every call so a recycled row never keeps the previous item's text
        // or image.
        holder.title.setText(titles[position]);
        holder.image.setImageResource(images[position]);

        return convertView;
    }

    /**
     * Holds the row's image and title views so findViewById runs once per inflated row.
     */
    private static class ViewHolder {
        public ImageView image;
        public TextView title;
    }

}
