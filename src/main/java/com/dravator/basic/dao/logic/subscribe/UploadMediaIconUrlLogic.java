/*
 * Reads the chosen image file whole into memory and posts its raw bytes as image/jpeg to
 * media/uploadIcon. On success the answer's data string is returned as the URL of the stored
 * image.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;

import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;

import java.io.IOException;
import java.nio.file.Files;

/**
 * Uploads a media logo and returns the URL the server keeps it at.
 */
public class UploadMediaIconUrlLogic extends BaseLogic<String> {
    private final UploadMissiveParams params;

    public UploadMediaIconUrlLogic(Context context, UploadMissiveParams params) {
        super(context);
        this.params = params;
    }

    @Override
    public String request() throws LogicException {
        byte[] image;
        try {
            // A missing or unreadable file becomes LogicException -1 before any network call; a
            // null file throws NullPointerException instead.
            image = Files.readAllBytes(params.getFile().toPath());
        } catch (IOException e) {
            throw new LogicException(-1, e.getMessage());
        }
        // The content type is always image/jpeg, which matches the JPEG copies
        // PictureSelectorActivity writes.
        return post("media/uploadIcon", "image/jpeg", image).get("data").getAsString();
    }
}
