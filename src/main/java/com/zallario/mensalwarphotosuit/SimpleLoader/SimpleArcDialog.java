/*
 * Builds all of its content in setConfiguration: a white, vertical, centred layout with a 64 dp
 * SimpleArcLoader above a black TextView holding the configured text. Until setConfiguration is
 * called, the dialog has no content view.
 */
package com.zallario.mensalwarphotosuit.SimpleLoader;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small dialog with a turning SimpleArcLoader and a line of text, as set by its configuration.
 */
public class SimpleArcDialog extends Dialog {

    public SimpleArcDialog(Context context) {
        super(context);
        // Window features must be requested before content is set, which is why this happens in
        // the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setConfiguration(ArcConfiguration configuration) {
        Context context = getContext();
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // The padding is a third of the loader size: a 64 px loader at density 1 gives 21 px.
        layout.setPadding(size / 3, size / 3, size / 3, size / 3);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new SimpleArcLoader(context, configuration), new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setTextColor(Color.BLACK);
        text.setText(configuration.text);
        layout.addView(text);
        setContentView(layout);
    }
}
