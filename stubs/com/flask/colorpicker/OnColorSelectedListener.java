package com.flask.colorpicker;

/**
 * Stand-in for the colour picker library, which no registry serves: told each colour the user
 * picks.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
