/*
 * Works as an invisible relay: onCreate launches the system content picker once, and
 * onActivityResult decodes the chosen image, rewrites it as JPEG in the cache directory and
 * returns its path. It finishes in every case, so the caller gets RESULT_OK with the list only on
 * success and the default cancelled result with no data otherwise.
 */
package com.dravator.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Asks the device's image picker for one picture and answers it, as a compressed JPEG copy in the
 * app's cache, in a LocalMedia list (PictureSelector.obtainMultipleResult). A cancelled or
 * unreadable pick answers nothing.
 */
public class PictureSelectorActivity extends Activity {
    private static final int PICK_REQUEST = 1;
    private static final int JPEG_QUALITY = 80;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the picker from the first launch is still pending and delivers to this
        // instance, so launching again would open a second picker.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                ArrayList<LocalMedia> result = new ArrayList<>();
                // The copy's path, e.g. <cache>/picture_<millis>.jpg, goes into a one-element list
                // with the kind from ofImage.
                result.add(new LocalMedia(compress(data.getData()).getPath(), PictureMimeType.ofImage()));
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PictureSelector.EXTRA_RESULT_SELECTION, result));
            } catch (IOException ignored) {
                // Answers nothing, as a cancelled pick.
            }
        }
        // Finishes whether or not a result was set, so a failure looks like a cancel to the
        // caller.
        finish();
    }

    private File compress(Uri uri) throws IOException {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data it cannot decode as an image, which the check
            // below turns into an IOException.
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Not a picture: " + uri);
        }
        // The millisecond timestamp names each copy, so repeated picks write separate files.
        File copy = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(copy)) {
            // Re-encodes any input, PNG included, as JPEG at quality 80; JPEG has no alpha
            // channel, so transparency does not survive.
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        }
        return copy;
    }
}
