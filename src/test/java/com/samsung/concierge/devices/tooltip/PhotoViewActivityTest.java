/*
 * Checks the full-screen picture screen: an activity built from PhotoViewActivity.newIntent with a
 * drawable id shows that drawable with matrix scaling, and finishes when its close button is
 * tapped. Robolectric's setup runs the whole start-up lifecycle before any view is read.
 */
package com.samsung.concierge.devices.tooltip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.samsung.concierge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tooltip's "Enlarge" opens the picture full screen; Close leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {

    @Test
    public void showsTheTooltipPictureAndClosesOnClose() {
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class,
                PhotoViewActivity.newIntent(RuntimeEnvironment.getApplication(), R.drawable.demo_v3_tv))
                .setup().get();

        ImageView image = (ImageView) activity.findViewById(R.id.image);
        assertNotNull(image.getDrawable());
        // The shadow records which resource a drawable was loaded from, so this proves the id
        // passed in the intent is the one shown, not merely that some picture is there.
        assertEquals(R.drawable.demo_v3_tv, shadowOf(image.getDrawable()).getCreatedFromResId());
        // pinch zoom works on the image matrix
        assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());

        activity.findViewById(R.id.button_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
