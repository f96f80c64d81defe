/*
 * Opens a URI inside the app by rewriting its scheme to myss and handing a view intent to
 * Navigation, with its first two path segments copied into extras. Equality and hashing cover
 * context, URI and text, each compared null-safely.
 */
package com.samsung.concierge.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.concierge.Navigation;

import java.util.List;

public class OpenDeepLinkAction implements IAction {

    private final Context context;
    private final Uri uri;
    private final String text;

    public OpenDeepLinkAction(Context context, Uri uri, String text) {
        this.context = context;
        this.uri = uri;
        this.text = text;
    }

    @Override
    public void execute() {
        Uri builtUri = uri.buildUpon().scheme("myss").build();
        Intent intent = new Intent(Intent.ACTION_VIEW, builtUri);
        List<String> pathSegments = builtUri.getPathSegments();
        if(pathSegments != null) {
            if (!pathSegments.isEmpty()) {
                intent.putExtra("key_deep_link_path_prefix", pathSegments.get(0));
            }
            if (pathSegments.size() > 1 && !"*".equals(pathSegments.get(1))) {
                intent.putExtra("key_deep_link_slug", pathSegments.get(1));
            }
        }
        Navigation.startIntentView(context, intent);
    }

    @Override
    public String text() {
        // A null or empty text falls back to a string resource.
        return TextUtils.isEmpty(text) ? context.getString(2131296707) : text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than getClass, so an instance of a subclass can compare equal.
        if (!(o instanceof OpenDeepLinkAction)) return false;

        OpenDeepLinkAction that = (OpenDeepLinkAction) o;

        if (context != null ? !context.equals(that.context) : that.context != null) return false;
        if (uri != null ? !uri.equals(that.uri) : that.uri != null) return false;
        return !(text != null ? !text.equals(that.text) : that.text != null);
    }

    @Override
    public int hashCode() {
        int result = context != null ? context.hashCode() : 0;
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }
}
