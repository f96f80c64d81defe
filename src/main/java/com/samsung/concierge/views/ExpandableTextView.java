/*
 * Vertical layout holding one TextView of its own. A click on that view flips mCollapsed, and
 * applyLines turns the flag into a max-lines limit. Every change of state, text or limit ends in
 * applyLines.
 */
package com.samsung.concierge.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text block that shows at most the collapsed number of lines until tapped; a tap toggles between
 * collapsed and full text.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int DEFAULT_MAX_COLLAPSED_LINES = 8;

    private final TextView mTextView;
    private int mMaxCollapsedLines = DEFAULT_MAX_COLLAPSED_LINES;
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTextView = new TextView(context);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTextView.setOnClickListener(v -> {
            mCollapsed = !mCollapsed;
            applyLines();
        });
        // The collapsed limit holds from the start, before any tap.
        applyLines();
    }

    public void setMaxCollapsedLines(int maxCollapsedLines) {
        mMaxCollapsedLines = maxCollapsedLines;
        applyLines();
    }

    public TextView getTextView() {
        return mTextView;
    }

    public void setText(CharSequence text) {
        // New text always starts collapsed, whatever the previous text's state was.
        mCollapsed = true;
        mTextView.setText(text);
        applyLines();
    }

    private void applyLines() {
        // Expanded, Integer.MAX_VALUE lifts the limit; collapsed, the limit is mMaxCollapsedLines,
        // 8 unless changed.
        mTextView.setMaxLines(mCollapsed ? mMaxCollapsedLines : Integer.MAX_VALUE);
    }
}
