/*
 * Callback through which SuitAdapter reports the adapter position of a tapped thumbnail.
 */
package com.zallario.mensalwarphotosuit.Interface;

/**
 * Called with the position of the suit frame the user tapped.
 */
public interface FrameClick {
    void onSuitImageClick(int position);
}
