/*
 * Reads the picker's result out of the Intent PictureSelectorActivity returns; the extra key is
 * package-private, so only this package writes it.
 */
package com.dravator.luck.picture.lib;

import android.content.Intent;

import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PictureSelector {
    static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    /** The pictures in a PictureSelectorActivity result, or null when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // A cancelled pick delivers no Intent, so call this only after RESULT_OK.
        return data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
    }
}
