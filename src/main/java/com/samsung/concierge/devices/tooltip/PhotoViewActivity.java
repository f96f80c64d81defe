/*
 * Shows one drawable resource full screen with pinch-zoom and panning, and closes on a button tap.
 * Callers use start or newIntent, which put the resource id in the intent under "EXTRA_DRAWABLE".
 * onCreate reads that id back, sets it on the image view and then attaches the zoom handler to
 * that view.
 */
package com.samsung.concierge.devices.tooltip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.samsung.concierge.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewActivity extends AppCompatActivity {

    public static void start(Context context, int drawable) {
        context.startActivity(newIntent(context, drawable));
    }

    public static Intent newIntent(Context context, int drawable) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("EXTRA_DRAWABLE", drawable);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_view);

        ImageView imageView = (ImageView) findViewById(R.id.image);

        // The key must match the one written in newIntent; if the activity was launched without
        // that extra, getIntExtra returns -1.
        int drawable = getIntent().getIntExtra("EXTRA_DRAWABLE", -1);

        imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), drawable));

        // PhotoViewAttacher adds zoom and pan gestures to the existing ImageView, so the drawable
        // must already be set; FIT_CENTER makes the unzoomed image fit inside the view while
        // keeping its aspect ratio.
        PhotoViewAttacher mAttacher = new PhotoViewAttacher(imageView);
        mAttacher.setScaleType(ImageView.ScaleType.FIT_CENTER);

        findViewById(R.id.button_close).setOnClickListener((v) -> finish());
    }
}
