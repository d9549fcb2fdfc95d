/*
 * Drives a photo-picker grid: each path in photos shows as a thumbnail with a delete button,
 * followed by one add-photo cell while fewer than maxCount photos exist. getView loads images
 * through Glide and attaches a DeleteImageClickListener, which edits photos directly and calls
 * notifyDataSetChanged. The list is the caller's own reference, so the caller sees the removals.
 */
package com.melvetro.cloud.electwaybill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.melvetro.cloud.electwaybill.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;
    private int maxCount = 9;

    /**
     * Package-private so DeleteImageClickListener can remove entries; it may be null, which
     * getCount and getView treat as an empty list.
     */
    List<String> photos;

    public ImageGridAdapter(List<String> photos, Context context) {
        this.photos = photos;
        this.context = context;

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        // The cell count is the number of photos plus one add cell, capped at maxCount. Three
        // photos give 4 cells; 9 or more give 9, so the add cell disappears and photos past the
        // ninth are not shown.
        int count = 1;
        if (photos != null) count = photos.size() + 1;
        if (photos != null && photos.size() >= maxCount) {
            return maxCount;
        } else {
            return count;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class ImageGridViewHolder {
        public final View rootView;
        public final ImageView imageView;
        public final Button deleteButton;

        public ImageGridViewHolder(View root) {
            imageView = root.findViewById(R.id.photo_view);
            deleteButton = root.findViewById(R.id.btn_remove_photo);
            rootView = root;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageGridViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.photo_grid_item, parent, false);
            viewHolder = new ImageGridViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImageGridViewHolder) convertView.getTag();
        }

        // Cells past the last photo are the add cell, which hides the delete button so a recycled
        // photo cell's button can't be tapped there. Photo cells get a fresh listener on every
        // bind, bound to the current position.
        if (photos != null && position < photos.size()) {
            Glide.with(context)
                    .load(photos.get(position))
                    .priority(Priority.HIGH)
                    .centerCrop()
                    .into(viewHolder.imageView);

            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            viewHolder.deleteButton.setOnClickListener(new DeleteImageClickListener(this, position));
        } else {
            Glide.with(context)
                    .load(Integer.valueOf(R.drawable.add_photo))
                    .priority(Priority.HIGH)
                    .fitCenter()
                    .into(viewHolder.imageView);

            viewHolder.deleteButton.setVisibility(View.GONE);
        }

        return convertView;
    }
}
