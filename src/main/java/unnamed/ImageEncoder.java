package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap to PNG bytes, as the shortcut_icon column stores them.
 */
public final class ImageEncoder {
    private ImageEncoder() {
    }

    public static byte[] encode(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
