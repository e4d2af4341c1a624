package app.ui.lock.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap in plain Java on its pixels, so it runs on every device.
 */
public class ImageBlurHelper {

    /**
     * A blurred copy: a box blur of the given radius in pixels, across and then down; the input
     * is left as it was.
     */
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        // The blur works on w * h ARGB ints, so memory grows with the pixel count, twice over.
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] across = new int[w * h];
        // Rows: each row is w pixels at stride 1, and rows start w apart.
        boxBlur(pixels, across, w, h, 1, w, radius);
        // Columns: each column is h pixels at stride w, and columns start 1 apart, so the result
        // lands back in pixels.
        boxBlur(across, pixels, h, w, w, 1, radius);
        Bitmap blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, w, 0, 0, w, h);
        return blurred;
    }

    /**
     * Averages each pixel with up to radius neighbours on either side along one direction: lines
     * of length pixels lie step apart in the array, and neighbours lie stride apart.
     */
    public static void boxBlur(int[] in, int[] out, int length, int lines, int stride, int step, int radius) {
        for (int line = 0; line < lines; line++) {
            int start = line * step;
            for (int i = 0; i < length; i++) {
                // n counts the pixels actually in the window, which always includes i itself when
                // radius is 0 or more.
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int j = Math.max(0, i - radius); j <= Math.min(length - 1, i + radius); j++) {
                    int c = in[start + j * stride];
                    // The unsigned shift keeps alpha in 0 to 255 despite the sign bit.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Near the edges the window is cut short, so with radius 2, i = 0 averages 3
                // pixels instead of 5.
                out[start + i * stride] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
