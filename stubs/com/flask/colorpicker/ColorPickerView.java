package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the colour picker library, which no registry serves: a row of colour swatches, the
 * first the initial colour and the rest going round the hue circle from it, and on demand a field
 * for the colour in hex. A tapped swatch or a valid hex colour becomes the selected colour.
 */
public class ColorPickerView extends LinearLayout {
    /**
     * Only CIRCLE exists here, whereas the library's WHEEL_TYPE also offers FLOWER.
     */
    public enum WHEEL_TYPE {
        CIRCLE
    }

    private int selectedColor;
    private OnColorSelectedListener listener;
    private LinearLayout swatches;
    private EditText colorEdit;

    public ColorPickerView(Context context, int initialColor, int density) {
        super(context);
        setOrientation(VERTICAL);
        selectedColor = initialColor;
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        swatches = new LinearLayout(context);
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        for (int i = 0; i < density; i++) {
            // Unlike the library's wheel, density here is just the swatch count. With 8, hues step
            // 45 degrees from the initial colour's hue, at full saturation and value.
            final int color = i == 0 ? initialColor : Color.HSVToColor(new float[]{(hsv[0] + i * 360f / density) % 360, 1, 1});
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                select(color);
                if (colorEdit != null) {
                    colorEdit.setText(String.format("#%08X", color));
                }
                for (int j = 0; j < swatches.getChildCount(); j++) {
                    swatches.getChildAt(j).setAlpha(swatches.getChildAt(j) == v ? 1f : 0.4f);
                }
            });
            swatches.addView(swatch, new LayoutParams(0, size, 1));
        }
        addView(swatches);
    }

    private void select(int color) {
        selectedColor = color;
        if (listener != null) {
            listener.onColorSelected(color);
        }
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public void showColorEdit(int textColor) {
        colorEdit = new EditText(getContext());
        colorEdit.setTextColor(textColor);
        colorEdit.setText(String.format("#%08X", selectedColor));
        colorEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    select(Color.parseColor(s.toString()));
                } catch (IllegalArgumentException e) {
                    // Not a colour yet: the selection stays.
                }
            }
        });
        addView(colorEdit);
    }

    public int getSelectedColor() {
        return selectedColor;
    }
}
