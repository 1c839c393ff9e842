/*
 * Carries the image file UploadMediaIconUrlLogic reads; it is never serialised, only read through
 * getFile.
 */
package com.dravator.basic.dao.model.params.subscribe;

import java.io.File;

public class UploadMissiveParams {
    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
