/*
 * A single callback with no arguments, so the implementer must itself know which sticker is in
 * edit.
 */
package com.zallario.mensalwarphotosuit.TextDemo;

/**
 * Takes the sticker that is in edit mode out of it.
 */
public interface OnTouch {
    void removeBorder();
}
