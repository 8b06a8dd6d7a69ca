package com.prelax.moreapp.SkipDesigns;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's house-ad SDK, which no registry serves: the skip design, a plain
 * "Promoted apps" page with a Skip button that calls the listener.
 */
public class Skip04DesignActivity {
    private SkipListener.OnSkipListener listener;

    public View SkipDesignInit(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView title = new TextView(activity);
        title.setText("Promoted apps");
        layout.addView(title);
        Button skip = new Button(activity);
        skip.setText("Skip");
        skip.setOnClickListener(v -> listener.onClick());
        layout.addView(skip);
        return layout;
    }

    public void setOnSkipClickListener(SkipListener.OnSkipListener listener) {
        this.listener = listener;
    }
}
