/*
 * Supplies spans that Html.fromHtml does not make, for list, strike-through and code tags. Each
 * opening tag drops a zero-width marker at the end of the output. The matching closing tag finds
 * the last marker of its kind, removes it and spans the text written since. Two parallel stacks
 * track nested lists: the list kind and the next number. The innermost list decides an item's
 * prefix and indent.
 */
package com.samsung.concierge.views;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TypefaceSpan;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Html.TagHandler for the tags that Html.fromHtml leaves out: lists (ul, ol, li), strike-through
 * (s, strike, del) and code.
 */
public class HtmlTagHandler implements Html.TagHandler {

    private static final int INDENT = 30;

    /** Innermost list first: "ul", or "ol" with its next item number. */
    private final Deque<String> mLists = new ArrayDeque<>();
    private final Deque<Integer> mNumbers = new ArrayDeque<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Lowercased so that tags match in any case.
        String t = tag.toLowerCase();
        if (t.equals("ul") || t.equals("ol")) {
            if (opening) {
                mLists.push(t);
                // A ul pushes a number too, keeping both stacks the same depth so they pop
                // together.
                mNumbers.push(1);
            } else if (!mLists.isEmpty()) {
                mLists.pop();
                mNumbers.pop();
            }
        } else if (t.equals("li")) {
            if (opening) {
                startLine(output);
                // peek on an empty stack gives null, so an item outside any list is treated as a
                // bullet item.
                if ("ol".equals(mLists.peek())) {
                    int number = mNumbers.pop();
                    // In <ol><li>a</li><li>b</li></ol>, the first item gets "1. ", the count is
                    // pushed back as 2, and the second item gets "2. ".
                    output.append(String.valueOf(number)).append(". ");
                    mNumbers.push(number + 1);
                }
                start(output, new ListItem());
            } else {
                startLine(output);
                // The indent grows by 30 per nesting level: an item in a list inside another gets
                // 60, and an item outside any list still gets 30.
                int depth = Math.max(mLists.size(), 1);
                Object span = "ol".equals(mLists.peek())
                        ? new LeadingMarginSpan.Standard(INDENT * depth)
                        : new BulletSpan(INDENT * depth);
                end(output, ListItem.class, span);
            }
        } else if (t.equals("s") || t.equals("strike") || t.equals("del")) {
            if (opening) {
                start(output, new Strike());
            } else {
                end(output, Strike.class, new StrikethroughSpan());
            }
        } else if (t.equals("code")) {
            if (opening) {
                start(output, new Code());
            } else {
                end(output, Code.class, new TypefaceSpan("monospace"));
            }
        }
    }

    private static void startLine(Editable output) {
        // Adds a break only when the output does not already end with one, so consecutive items
        // are separated by a single newline.
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }

    private static void start(Editable output, Object mark) {
        int len = output.length();
        // The zero-length SPAN_MARK_MARK marker stays at the offset where the tag opened while
        // later text is appended after it.
        output.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK);
    }

    private static void end(Editable output, Class<?> kind, Object span) {
        Object[] marks = output.getSpans(0, output.length(), kind);
        if (marks.length == 0) {
            return;
        }
        // Pairs the closing tag with the last marker of this kind that getSpans returns; with no
        // marker, the closing tag does nothing.
        Object mark = marks[marks.length - 1];
        int where = output.getSpanStart(mark);
        output.removeSpan(mark);
        int len = output.length();
        // An element that added no text since its marker gets no span.
        if (where != len) {
            output.setSpan(span, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static class ListItem {
    }

    private static class Strike {
    }

    private static class Code {
    }
}
