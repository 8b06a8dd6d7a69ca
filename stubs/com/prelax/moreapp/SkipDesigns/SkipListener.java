package com.prelax.moreapp.SkipDesigns;

/**
 * Stand-in for the maker's house-ad SDK, which no registry serves: the skip design's listener.
 */
public class SkipListener {
    public interface OnSkipListener {
        void onClick();
    }
}
