/*
 * Holds a screenshot's file name and Uri, which only the two-argument constructor sets, and
 * supports copying through clone.
 */
package com.samsung.concierge.bugreport.domain.model;

import android.net.Uri;

public class Screenshot implements Cloneable{

    private String fileName;

    private Uri url;

    public String getFileName() {
        return fileName;
    }


    public Uri getUrl() {
        return url;
    }

    public Screenshot(){

    }

    public Screenshot(Uri uri, String name) {

        this.fileName = name;
        this.url = uri;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same Uri and String references;
     * the fallback instead returns an empty instance with both fields null.
     */
    @Override
    public Object clone() {
        Object result;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException ce) {
            result = new Screenshot();
        }
        return result;
    }
}
