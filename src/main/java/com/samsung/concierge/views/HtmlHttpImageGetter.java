package com.samsung.concierge.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Html.ImageGetter for <img> tags in HTML shown by a TextView: returns an empty drawable at once,
 * loads the picture from its URL with Glide and redraws the TextView when it arrives.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {

    private final TextView mContainer;

    public HtmlHttpImageGetter(TextView textView) {
        mContainer = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(mContainer.getContext()).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                BitmapDrawable drawable = new BitmapDrawable(mContainer.getResources(), resource);
                // Scaled down to the text width, never up.
                int maxWidth = mContainer.getWidth() - mContainer.getPaddingLeft() - mContainer.getPaddingRight();
                float scale = (maxWidth > 0 && resource.getWidth() > maxWidth) ? (float) maxWidth / resource.getWidth() : 1f;
                int width = Math.round(resource.getWidth() * scale);
                int height = Math.round(resource.getHeight() * scale);
                drawable.setBounds(0, 0, width, height);
                urlDrawable.setBounds(0, 0, width, height);
                urlDrawable.mDrawable = drawable;
                // Re-setting the text makes the TextView measure the new image size.
                mContainer.setText(mContainer.getText());
            }
        });
        return urlDrawable;
    }

    private static class UrlDrawable extends BitmapDrawable {
        Drawable mDrawable;

        @Override
        public void draw(Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }
    }
}
