/*
 * Fills a date_item TextView with Controller.getDate(position) in getView, while getCount, getItem
 * and getItemId return 0, null and 0.
 */
package com.example.joseluis.practica2.view.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.joseluis.practica2.R;
import com.example.joseluis.practica2.controller.Controller;

/**
 * Builds the date header shown above each day: position i is the day i after today.
 */
public class DateAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;

    public DateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Each call fetches the inflater from the stored context and ignores convertView, so it
        // returns a newly inflated header every time. Inflating with attachToRoot false leaves
        // adding the header to viewGroup to the caller.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView dateView = (TextView) inflater.inflate(R.layout.date_item, viewGroup, false);
        dateView.setText(Controller.getDate(i));
        return dateView;
    }
}
