package com.prelax.moreapp.InterstitialAdsDesign;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's house-ad SDK, which no registry serves: the house interstitial, a plain
 * dialog whose Close button calls the listener.
 */
public class D14InterstitialAds extends Dialog {
    private InterstitialAdsListener.OnCloseListener closeListener;

    public D14InterstitialAds(Context context, int theme) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("House ad");
        layout.addView(title);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> closeListener.onClick());
        layout.addView(close);
        setContentView(layout);
    }

    public void setAnimationEnable(boolean enable) {
        if (enable) {
            getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        }
    }

    public void setOnCloseListener(InterstitialAdsListener.OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void show() {
        Log.i("MoreApp", "house interstitial shown");
        super.show();
    }
}
