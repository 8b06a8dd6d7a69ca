package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Stand-in for the colour picker library, which no registry serves: builds an AlertDialog around a
 * ColorPickerView; its positive button hands the selected colour to the listener.
 */
public class ColorPickerDialogBuilder {
    private AlertDialog.Builder builder;
    private int initialColor = Color.WHITE, density = 8, colorEditTextColor = Color.BLACK;
    private boolean showColorEdit;
    private OnColorSelectedListener selectedListener;
    private CharSequence positiveText;
    private ColorPickerClickListener positiveListener;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        this.initialColor = initialColor;
        return this;
    }

    /**
     * The swatches always go round the hue circle: CIRCLE is the only kind here.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        // The argument is ignored here, whereas the library draws a flower or a circle wheel
        // according to the type passed.
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public ColorPickerDialogBuilder showColorEdit(boolean showColorEdit) {
        this.showColorEdit = showColorEdit;
        return this;
    }

    public ColorPickerDialogBuilder setColorEditTextColor(int color) {
        colorEditTextColor = color;
        return this;
    }

    public AlertDialog build() {
        final ColorPickerView picker = new ColorPickerView(builder.getContext(), initialColor, density);
        picker.setOnColorSelectedListener(selectedListener);
        if (showColorEdit) {
            picker.showColorEdit(colorEditTextColor);
        }
        builder.setView(picker);
        builder.setPositiveButton(positiveText, (dialog, which) ->
                positiveListener.onClick(dialog, picker.getSelectedColor(), new Integer[]{picker.getSelectedColor()}));
        return builder.create();
    }
}
