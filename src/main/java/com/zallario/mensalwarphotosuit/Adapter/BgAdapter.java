/*
 * Shows background thumbnails in SuitAdapter's row and sends each tapped position to a BgClick.
 */
package com.zallario.mensalwarphotosuit.Adapter;

import android.content.Context;

import com.zallario.mensalwarphotosuit.Interface.BgClick;

import java.util.ArrayList;

/**
 * The row of background thumbnails: the same row as the suit frames, reporting to a BgClick.
 */
public class BgAdapter extends SuitAdapter {
    public BgAdapter(Context context, ArrayList<String> list, BgClick click) {
        // The method reference turns the BgClick into the FrameClick the base class expects, so a
        // tap calls onbgclick with the adapter position.
        super(context, list, click::onbgclick);
    }
}
