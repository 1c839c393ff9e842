/*
 * Supplies the int kind stored in LocalMedia; 1 is the only kind defined.
 */
package com.dravator.luck.picture.lib.config;

public final class PictureMimeType {

    /** The kind of a picked picture, as LocalMedia.getMimeType gives it. */
    public static int ofImage() {
        return 1;
    }
}
