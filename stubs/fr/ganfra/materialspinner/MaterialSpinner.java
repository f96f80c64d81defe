package fr.ganfra.materialspinner;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * Stand-in for material-spinner's MaterialSpinner (library not served): a Spinner that draws its
 * arrow (arrowSize, 0 hides it) and an error text under the selection once setError is called.
 * With a hint (android:prompt) it shows a hint row at position 0 in front of the adapter's items:
 * setSelection, getSelectedItemPosition and getSelectedItem count the hint (item i sits at i + 1,
 * the hint's item is its text), while the item-selected listener and getItemAtPosition take the
 * adapter's own index (the hint is -1).
 */
public class MaterialSpinner extends Spinner {

    private float arrowSize;
    private CharSequence mError;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence mHint;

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
        // Arrow and text sizes are fixed here rather than read from the layout's ms_ attributes as
        // the library does.
        arrowSize = 8 * density;
        mPaint.setTextSize(12 * density);
        setWillNotDraw(false);
        // The hint is read once, from android:prompt, at construction, whereas the library takes
        // it from its ms_hint attribute.
        mHint = getPrompt();
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter == null || mHint == null ? adapter : new HintAdapter(adapter, mHint));
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener == null || mHint == null ? listener : new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(parent, view, position - 1, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    @Override
    public Object getItemAtPosition(int position) {
        return super.getItemAtPosition(mHint == null ? position : position + 1);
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
        // No underline or floating label is drawn, and the arrow and error colours are fixed gray
        // and red. The library draws both and colours them from its attributes.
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

    private static final class HintAdapter extends BaseAdapter {
        private final SpinnerAdapter mItems;
        private final CharSequence mHint;

        HintAdapter(SpinnerAdapter items, CharSequence hint) {
            mItems = items;
            mHint = hint;
            items.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return mItems.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? mHint.toString() : mItems.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? -1 : mItems.getItemId(position - 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent) : mItems.getView(position - 1, null, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent) : mItems.getDropDownView(position - 1, null, parent);
        }

        private View hintView(ViewGroup parent) {
            TextView hint = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_spinner_item, parent, false);
            hint.setText(mHint);
            hint.setTextColor(Color.GRAY);
            return hint;
        }
    }
}
