/*
 * Turns a list of emoji cells into grid cells that show each cell's image. The caller chooses the
 * cell layout, and the adapter keeps it so it can inflate new cells itself.
 */
package es.selnedor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import es.selnedor.R;

import java.util.List;

/**
 * Shows the image of each emoji in a cell inflated from the given layout.
 */
public class EmojisAdapter extends ArrayAdapter<DataEmojis> {
    /**
     * Kept because getView inflates new cells itself and needs the same layout that was given to
     * the superclass.
     */
    private final int layout;

    public EmojisAdapter(Context context, int layout, List<DataEmojis> lstData) {
        super(context, layout, lstData);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused cell only gets a new image, so any layout passed in must contain img_emoji.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        ((ImageView) view.findViewById(R.id.img_emoji)).setImageResource(getItem(position).imgEmojis);
        return view;
    }
}
