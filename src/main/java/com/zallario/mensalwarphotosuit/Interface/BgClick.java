/*
 * Callback through which the background row reports which thumbnail was tapped.
 */
package com.zallario.mensalwarphotosuit.Interface;

/**
 * Called with the position of the background the user tapped.
 */
public interface BgClick {
    void onbgclick(int position);
}
