/*
 * Paints a pill-shaped badge with centred text, placed inline in text through an ImageSpan. The
 * Builder gathers the type and text, and the constructor loads the builder's colours and text size
 * into two paints. setTextSize derives the padding and resets the bounds from the intrinsic size,
 * which both measure methods compute from the text paint. draw fills the bounds with a round rect
 * and centres the text in it.
 */
package com.samsung.concierge.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * Badge drawn as a rounded pill with its text (e.g. a count of alerts), to be put inline in text
 * through toSpannable().
 */
public class BadgeView extends Drawable {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    // Badge style asked for by the caller; all styles draw the one text.
    private final int mType;
    private final String mText1;
    /**
     * A third of the text size: 24 px text gives 8 px of padding on every side.
     */
    private float mPadding;

    private BadgeView(Builder builder) {
        mType = builder.mType;
        // Null text is drawn as empty, which still yields a circle one text line high.
        mText1 = builder.mText1 == null ? "" : builder.mText1;
        mBackgroundPaint.setColor(builder.mBadgeColor);
        mTextPaint.setColor(builder.mTextColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(builder.mTextSize);
    }

    public void setTextSize(float size) {
        mTextPaint.setTextSize(size);
        mPadding = size / 3f;
        // Bounds follow the new size because both intrinsic measures read the text paint and
        // padding just changed.
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        int height = getIntrinsicHeight();
        // Never narrower than tall, so a single digit gives a circle and longer text stretches it
        // into a pill.
        return Math.max(height, (int) (mTextPaint.measureText(mText1) + 2 * mPadding));
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Font line height (descent minus the negative ascent) plus padding above and below.
        return (int) (fm.descent - fm.ascent + 2 * mPadding);
    }

    @Override
    public void draw(Canvas canvas) {
        mRect.set(getBounds());
        float radius = mRect.height() / 2f;
        canvas.drawRoundRect(mRect, radius, radius, mBackgroundPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent puts the middle of the
        // glyphs on the rect's centre line.
        float baseline = mRect.centerY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(mText1, mRect.centerX(), baseline, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mBackgroundPaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mBackgroundPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the rounded corners leave pixels uncovered.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * One character of text carrying this badge as an image span.
     */
    public SpannableString toSpannable() {
        SpannableString spannable = new SpannableString(" ");
        // Bounds are set before the ImageSpan takes the drawable, because the span sizes itself
        // from the drawable's bounds.
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
        spannable.setSpan(new ImageSpan(this, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static class Builder {
        private int mType;
        private String mText1;
        private int mBadgeColor = 0xFFD32F2F;
        private int mTextColor = 0xFFFFFFFF;
        private float mTextSize = 24f;

        public Builder type(int type) {
            mType = type;
            return this;
        }

        public Builder text1(String text1) {
            mText1 = text1;
            return this;
        }

        public BadgeView build() {
            return new BadgeView(this);
        }
    }
}
