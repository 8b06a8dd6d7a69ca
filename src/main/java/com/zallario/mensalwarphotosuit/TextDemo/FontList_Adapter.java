/*
 * Fills a list with one padded black TextView per Typeface, each showing the same word in that
 * font.
 */
package com.zallario.mensalwarphotosuit.TextDemo;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the given word once in each font of the list.
 */
public class FontList_Adapter extends ArrayAdapter<Typeface> {
    private String word;

    public FontList_Adapter(Activity activity, ArrayList<Typeface> fonts, String word) {
        super(activity, 0, fonts);
        this.word = word;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            int pad = (int) (8 * getContext().getResources().getDisplayMetrics().density);
            textView = new TextView(getContext());
            textView.setPadding(pad, pad, pad, pad);
            textView.setTextSize(18);
            textView.setTextColor(Color.BLACK);
            // The word is set only on new views. A recycled view keeps it because every row shows
            // the same word.
            textView.setText(word);
        }
        // The typeface is set on every call, because a recycled row still carries the font of its
        // previous position.
        textView.setTypeface(getItem(position));
        return textView;
    }
}
