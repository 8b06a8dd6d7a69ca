package com.prelax.moreapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.prelax.moreapp.utils.CommonArray;

/**
 * Stand-in for the maker's house-ad SDK, which no registry serves: the promoted-apps screen, a
 * plain page naming the design it stands for.
 */
public class SelectDesignActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Promoted apps: " + CommonArray.DesignType + " design " + CommonArray.DesignID);
        setContentView(text);
    }
}
