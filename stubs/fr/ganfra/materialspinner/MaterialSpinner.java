package fr.ganfra.materialspinner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Stand-in for material-spinner's MaterialSpinner (library not served): a Spinner that draws its
 * arrow (arrowSize, 0 hides it) and an error text under the selection once setError is called.
 */
public class MaterialSpinner extends Spinner {

    private float arrowSize;
    private CharSequence mError;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialSpinner(Context context) {
        super(context);
        init();
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        arrowSize = 8 * density;
        mPaint.setTextSize(12 * density);
        setWillNotDraw(false);
    }

    public void setError(int resId) {
        setError(getContext().getString(resId));
    }

    public void setError(CharSequence error) {
        mError = error;
        invalidate();
    }

    public CharSequence getError() {
        return mError;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (arrowSize > 0) {
            float right = getWidth() - getPaddingRight() - arrowSize;
            float middle = getHeight() / 2f;
            Path arrow = new Path();
            arrow.moveTo(right - arrowSize, middle - arrowSize / 2);
            arrow.lineTo(right, middle - arrowSize / 2);
            arrow.lineTo(right - arrowSize / 2, middle + arrowSize / 2);
            arrow.close();
            mPaint.setColor(Color.GRAY);
            canvas.drawPath(arrow, mPaint);
        }
        if (mError != null) {
            mPaint.setColor(Color.RED);
            canvas.drawText(mError.toString(), getPaddingLeft(), getHeight() - mPaint.descent(), mPaint);
        }
    }
}
