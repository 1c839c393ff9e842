/*
 * Holds two video surfaces, a scalable video view and a live-stream view, and shows one at a time
 * as the only child of this frame layout. Both are built when the layout is constructed, and each
 * add method swaps which one is attached.
 */
package com.brentvatne.react;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yqritc.scalablevideoview.ScalableVideoView;

public class VideoLay extends FrameLayout {

    public ScalableVideoView videoView;

    public TXCloudVideoView mLiveView;

    public VideoLay(Context context) {
        super(context);
        initVideoView(context);
    }

    public VideoLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context, attrs);
    }

    private void initVideoView(Context context) {
        videoView = new ScalableVideoView(context);
        mLiveView = new TXCloudVideoView(context);
    }

    /**
     * Both children get the same XML attribute set given to this layout.
     */
    private void initVideoView(Context context, AttributeSet attrs) {
        videoView = new ScalableVideoView(context, attrs);
        mLiveView = new TXCloudVideoView(context, attrs);
    }

    /**
     * Clearing first lets this run repeatedly, since re-adding a view that still has a parent
     * would throw.
     */
    public void addVideoView(){
        removeAllViews();
        addView(videoView);
    }
    public void addLiveView(){
        removeAllViews();
        addView(mLiveView);
    }
}
