/*
 * Keeps the list of screenshots attached to the bug report form and shows each as a row with its
 * file name and a delete control. Items are added by Uri. The display name comes from the content
 * resolver or, failing that, from the path. Clicks on a row go to the BugReportContract.View,
 * which shows the image or handles removal. The actual list change happens in removeItem, which
 * matches by Uri.
 */
package com.samsung.concierge.bugreport;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.concierge.R;
import com.samsung.concierge.bugreport.domain.model.Screenshot;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class BugReportAdapter extends RecyclerView.Adapter<BugReportAdapter.ViewHolder> {

    /**
     * Items stay in insertion order. The same Uri can be added twice unless the caller checks
     * hasItem first.
     */
    private List<Screenshot> mItems = new ArrayList<>();
    private final Context mContext;
    private final BugReportContract.View mBugReportView;

    BugReportAdapter(Context context, BugReportContract.View bugReportView) {
        mContext = context;
        mBugReportView = bugReportView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bugreport_screenshots_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Screenshot item = mItems.get(position);

        holder.mFileName.setText(item.getFileName());
        // The delete listener passes the position seen at bind time; removeItem does not use it
        // and matches by Uri instead.
        holder.mFileName.setOnClickListener(v -> mBugReportView.showMaximizedImage(item.getUrl()));

        holder.mDelete.setOnClickListener(v -> mBugReportView.removeScreenshotFileName(item.getUrl(), position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void addItem(Uri url) {
        String filename = getFileName(url);

        Screenshot screenshot = new Screenshot(url, filename);
        mItems.add(screenshot);

        // New items always go at the end, so only that last index is announced.
        notifyItemInserted(mItems.size() - 1);
    }

    /**
     * position is ignored. Only the first item whose Uri equals uri is removed, and nothing
     * changes if none match.
     */
    public void removeItem(int position, Uri uri) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getUrl().equals(uri)) {
                mItems.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    public boolean hasItem(Uri url) {
        for (Screenshot item : mItems) {
            if (item.getUrl().equals(url)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns null when there are no items.
     */
    public Uri getLastItem() {
        int count = getItemCount();
        if (count > 0) {
            return mItems.get(mItems.size() - 1).getUrl() ;
        }

        return null;
    }

    /**
     * For content Uris, the DISPLAY_NAME of the first result row is used. For other schemes, or
     * when there is no row or the name is null, the name falls back to the last path segment:
     * /sdcard/Pictures/shot.png gives shot.png, and a path with no separator is kept whole.
     */
    private String getFileName(final Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                // The cursor is closed in finally, so it is released even if reading the column
                // throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf(File.separator);
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Maps each screenshot to its Uri in list order and blocks until the synchronous Observable
     * completes. toList emits one list, empty when there are no items.
     */
    public List<Uri> getItemUrls() {
        return Observable.from(mItems)
                .map(screenshot -> screenshot.getUrl())
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<>());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bugReportScreenshotFilename) TextView mFileName;
        @BindView(R.id.bugReportScreenshotDelete) TextView mDelete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
