package com.lockscreen.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lockscreen.app.model.AppInfo;

import java.util.List;

/**
 * Rows of linked apps; the row layout is a single TextView that shows the app's name.
 */
public class AppListAdapter extends ArrayAdapter<AppInfo> {

    public AppListAdapter(Context context, int resource, List<AppInfo> apps) {
        super(context, resource, apps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds only while the row layout's root is a TextView.
        TextView row = (TextView) super.getView(position, convertView, parent);
        // Replaces the toString text that ArrayAdapter would otherwise put there.
        row.setText(getItem(position).getName());
        return row;
    }
}
