/*
 * Downloads and decodes an image on a shared thread pool, then sets it on the ImageView from the
 * main thread. Each call stamps the view with its url, and only a result whose url is still the
 * stamp when it arrives is shown.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    /**
     * Shared by every call; a cached pool starts threads as needed and reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Loads the image at url into view off the main thread: placeholderRes shows while the url is
     * empty or loading, errorRes when the image cannot be had. type names the caller's image style
     * (3: a media logo); every style shows the image as it comes.
     */
    public static void loadImage(int type, Context context, ImageView view, String url, int placeholderRes, int errorRes) {
        view.setImageResource(placeholderRes);
        // Set even for an empty url, so an earlier request still in flight finds a different tag
        // and is dropped.
        view.setTag(url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Handler mainHandler = new Handler(context.getMainLooper());
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                // decodeStream returning null for data it cannot decode also leads to the error
                // image.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException ignored) {
                // Shown as the error image below.
            }
            // Copied into an effectively final local because the posted lambda cannot capture the
            // reassigned bitmap.
            Bitmap loaded = bitmap;
            mainHandler.post(() -> {
                // A later call for the same view wins.
                if (!url.equals(view.getTag())) {
                    return;
                }
                if (loaded != null) {
                    view.setImageBitmap(loaded);
                } else {
                    view.setImageResource(errorRes);
                }
            });
        });
    }
}
