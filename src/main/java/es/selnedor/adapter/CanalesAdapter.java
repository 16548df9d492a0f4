/*
 * Turns a list of channels into rows for a list view, showing only each channel's name in a row
 * inflated from item_canal.
 */
package es.selnedor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import es.selnedor.R;

import java.util.List;

/**
 * Lists the channels by name.
 */
public class CanalesAdapter extends ArrayAdapter<DataCanales> {
    public CanalesAdapter(Activity context, List<DataCanales> lstData) {
        super(context, R.layout.item_canal, lstData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only its text is replaced, so the row layout must
        // hold textViewName.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_canal, parent, false);
        ((TextView) view.findViewById(R.id.textViewName)).setText(getItem(position).getCanalName());
        return view;
    }
}
