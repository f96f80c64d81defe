/*
 * ImageView that fills itself from a URL through Glide. Both entry points check the URL first: an
 * empty one shows the placeholder at once, with no request. Otherwise the placeholder doubles as
 * the error image. loadCircleImage adds CircleTransform, which crops the decoded bitmap to a
 * centred square and paints it as a circle through a shader.
 */
package com.samsung.concierge.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * ImageView that loads its picture from a URL with Glide. The placeholder shows while loading and
 * stays when the URL is empty or the load fails.
 */
public class NetworkImageView extends AppCompatImageView {

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void load(String url, int placeholderRes) {
        // Animated GIFs play, as with staticGif false.
        load(url, placeholderRes, false);
    }

    /**
     * staticGif shows only the first frame of a GIF.
     */
    public void load(String url, int placeholderRes, boolean staticGif) {
        if (TextUtils.isEmpty(url)) {
            setImageResource(placeholderRes);
            return;
        }
        if (staticGif) {
            // asBitmap decodes a single bitmap, which is what limits a GIF to its first frame;
            // SOURCE keeps the downloaded data, not resized results, in the disk cache.
            Glide.with(getContext()).load(url).asBitmap().placeholder(placeholderRes).error(placeholderRes)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(this);
        } else {
            Glide.with(getContext()).load(url).placeholder(placeholderRes).error(placeholderRes)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(this);
        }
    }

    /**
     * Loads the picture cropped to a circle.
     */
    public void loadCircleImage(String url, int placeholderRes) {
        if (TextUtils.isEmpty(url)) {
            setImageResource(placeholderRes);
            return;
        }
        Glide.with(getContext()).load(url).asBitmap().placeholder(placeholderRes).error(placeholderRes)
                .transform(new CircleTransform(getContext())).into(this);
    }

    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool,
                                   Bitmap source, int outWidth, int outHeight) {
            // The square's side is the shorter edge, cut from the centre: a 300 x 200 source gives
            // size 200, x 50, y 0. The requested outWidth and outHeight play no part.
            int size = Math.min(source.getWidth(), source.getHeight());
            // Reuses a pooled bitmap of that size when one is free, else allocates one.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            paint.setShader(new BitmapShader(Bitmap.createBitmap(source, x, y, size, size),
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float r = size / 2f;
            // The circle of radius size/2 fills the square edge to edge; the shader paints nothing
            // outside it.
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in the cache key of transformed results; one fixed string
            // suffices because the transform has no settings.
            return "NetworkImageView.CircleTransform";
        }
    }
}
