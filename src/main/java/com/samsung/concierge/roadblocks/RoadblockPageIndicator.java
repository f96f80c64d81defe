/*
 * Draws one small round dot per page inside this LinearLayout. The first dot is filled white and
 * the rest use the normal indicator colour. setIndicator rebuilds every dot from scratch. The two
 * GradientDrawable fields hold the shapes the dots share, and callers can read or swap them
 * through the accessors.
 */
package com.samsung.concierge.roadblocks;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.samsung.concierge.R;

public class RoadblockPageIndicator extends LinearLayout {
    /**
     * A single instance backs every dot except the first, so a change to it affects all unselected
     * dots. It and gdOvalSelected stay null until setIndicator first runs.
     */
    private GradientDrawable gdOval;
    private GradientDrawable gdOvalSelected;


    public RoadblockPageIndicator(Context context) {
        super(context);
    }

    public RoadblockPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoadblockPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Callable only on Lollipop and later, the first release where LinearLayout has this
     * four-argument constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RoadblockPageIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Clears the layout, then adds size dots, each 8dp square with 2dp of margin on the left and
     * right. A size of zero or less leaves the layout empty, though both drawables are still
     * rebuilt.
     */
    public void setIndicator(int size) {
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Building new drawables here discards anything set earlier through setGdOval or
        // setGdOvalSelected.
        gdOval = new GradientDrawable();
        gdOval.setShape(GradientDrawable.OVAL);
        gdOval.setColor(ContextCompat.getColor(getContext(), R.color.roadblock_list_indicator_normal));

        gdOvalSelected = new GradientDrawable();
        gdOvalSelected.setShape(GradientDrawable.OVAL);
        gdOvalSelected.setColor(Color.WHITE);
        // remove old views
        this.removeAllViews();

        for (int i = 0; i < size; i++) {
            // Worked example: at a display density of 2.0, dimension is 16px and margin is 4px, so
            // each dot takes 24px of width and five dots take 120px.
            int dimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
            LayoutParams params = new LayoutParams(dimension, dimension);
            params.setMargins(margin, 0, margin, 0);
            ImageView view = new ImageView(getContext());
            // Only index 0 starts with the selected drawable, and the tag set below records each
            // dot's index.
            if (i == 0) {
                // setBackground exists from Jelly Bean on, so older releases fall back to the
                // deprecated setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    view.setBackground(gdOvalSelected);
                else
                    view.setBackgroundDrawable(gdOvalSelected);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    view.setBackground(gdOval);
                else
                    view.setBackgroundDrawable(gdOval);
            }
            view.setTag(i);
            view.setLayoutParams(params);
            this.addView(view);
        }
    }

    public GradientDrawable getGdOval() {
        return gdOval;
    }

    /**
     * Only the field changes: dots already added keep their background, and the next setIndicator
     * call overwrites this value with a new drawable.
     */
    public void setGdOval(GradientDrawable gdOval) {
        this.gdOval = gdOval;
    }

    public GradientDrawable getGdOvalSelected() {
        return gdOvalSelected;
    }

    public void setGdOvalSelected(GradientDrawable gdOvalSelected) {
        this.gdOvalSelected = gdOvalSelected;
    }

}
