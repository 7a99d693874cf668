/*
 * Runs the image transforms on real pixels under Robolectric's native graphics mode. A half-black,
 * half-white bitmap gives a sharp edge, so blurring shows as grey values beside the edge while the
 * far columns keep pure black and white. A plain BitmapPoolAdapter is passed wherever a transform
 * takes a pool. The last test checks the equals and hashCode that Glide uses to key cached
 * transform results.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageTransformTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Left half black, right half white. */
    private static Bitmap edge(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // With width 64, columns 0 to 31 are black and 32 to 63 are white; with width 40
                // the last black column is 19.
                bitmap.setPixel(x, y, x < width / 2 ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void circleCropClearsCornersAndKeepsCentre() {
        Bitmap red = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // Cropping the 80 by 80 red square to 40 by 40 must leave transparent corners and an
        // opaque red centre.
        Bitmap out = new CircleCropTransform().transform(new BitmapPoolAdapter(), red, 40, 40);

        assertEquals(40, out.getWidth());
        assertEquals(0, Color.alpha(out.getPixel(0, 0)));
        assertEquals(0, Color.alpha(out.getPixel(39, 39)));
        assertEquals(Color.RED, out.getPixel(20, 20));
    }

    @Test
    public void blursSoftenTheEdgeOnly() {
        Bitmap source = edge(64, 8);
        Bitmap blurred = new BlurTransform(context, 4, 2).transform(new BitmapPoolAdapter(), source, 64, 8);
        // Sampling 2 halves the size; the pixels beside the edge turn grey, the far ends stay.
        assertEquals(32, blurred.getWidth());
        // After halving, the edge lies at column 16, so column 15 sits right beside it and must
        // come out grey.
        int nearEdge = Color.red(blurred.getPixel(15, 2));
        assertTrue(nearEdge > 20 && nearEdge < 235);
        assertEquals(0, Color.red(blurred.getPixel(0, 2)));
        assertEquals(255, Color.red(blurred.getPixel(31, 2)));

        // The frame blur leaves the pooled source as it was.
        Bitmap frame = edge(40, 40);
        // The frame blur at scale 0.25 returns a separate bitmap, while column 19 of the source,
        // its last black column, stays pure black.
        Bitmap copy = new BitmapBlurHelper(context).blur(frame, 0.25f);
        assertNotEquals(frame, copy);
        assertEquals(Color.BLACK, frame.getPixel(19, 20));
        int grey = Color.red(copy.getPixel(19, 20));
        assertTrue(grey > 20 && grey < 235);
    }

    @Test
    public void blurCacheKeyFollowsRadiusAndSampling() {
        assertEquals(new BlurTransform(context, 25, 8), new BlurTransform(context, 25, 8));
        assertEquals(new BlurTransform(context, 25, 8).hashCode(), new BlurTransform(context, 25, 8).hashCode());
        assertNotEquals(new BlurTransform(context, 25, 8), new BlurTransform(context, 25, 3));
        // The single-argument constructor takes the radius, and different radii must give unequal
        // transforms.
        assertNotEquals(new BlurTransform(context, 20), new BlurTransform(context, 25));
    }
}
