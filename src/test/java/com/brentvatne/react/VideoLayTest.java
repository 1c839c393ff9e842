/*
 * Checks that VideoLay holds exactly one child while switching between its video and live players,
 * for both the code constructor and the attribute-set constructor.
 */
package com.brentvatne.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoLayTest {

    @Test
    public void showsOnePlayerAtATimeBuiltInCodeOrFromXml() {
        Context context = RuntimeEnvironment.getApplication();
        for (VideoLay lay : new VideoLay[]{new VideoLay(context),
                new VideoLay(context, Robolectric.buildAttributeSet().build())}) {
            // Two rounds show that switching back to a player replaces the current child rather
            // than adding a second one.
            for (int i = 0; i < 2; i++) {
                lay.addVideoView();
                assertEquals(1, lay.getChildCount());
                assertSame(lay.videoView, lay.getChildAt(0));
                lay.addLiveView();
                assertEquals(1, lay.getChildCount());
                assertSame(lay.mLiveView, lay.getChildAt(0));
            }
        }
    }
}
