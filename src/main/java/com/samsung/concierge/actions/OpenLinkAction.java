/*
 * Opens a URI through Navigation.startIntentView and labels itself with the given text, or with a
 * resource default when that text is empty.
 */
package com.samsung.concierge.actions;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.concierge.Navigation;

public class OpenLinkAction implements IAction {

    private final Context context;
    private final Uri uri;
    private final String text;

    public OpenLinkAction(Context context, Uri uri, String text) {
        this.context = context;
        this.uri = uri;
        this.text = text;
    }

    @Override
    public void execute() {
        Navigation.startIntentView(context, uri);
    }

    @Override
    public String text() {
        return TextUtils.isEmpty(text) ? context.getString(2131296707) : text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OpenLinkAction that = (OpenLinkAction) o;

        // The label text is left out of equality, so two actions with the same context and URI are
        // equal whatever their text. hashCode mixes the same two fields to stay consistent with
        // this.
        return context.equals(that.context) && uri.equals(that.uri);
    }

    @Override
    public int hashCode() {
        int result = context.hashCode();
        result = 31 * result + uri.hashCode();
        return result;
    }
}
