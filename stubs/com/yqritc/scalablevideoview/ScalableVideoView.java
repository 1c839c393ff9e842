/*
 * Stand-in for the video player view of a library that is not served here: a plain TextureView
 * that a player would render into. It plays nothing.
 */
package com.yqritc.scalablevideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class ScalableVideoView extends TextureView {

    public ScalableVideoView(Context context) {
        super(context);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
