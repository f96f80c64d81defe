package com.samsung.concierge.models;

/**
 * A nearby-deal message kept (as a JSON array) in the preferences for the inbox.
 */
public class MessageObject {

    private String id;

    private String title;

    private String body;

    /** Seconds since the epoch. */
    private long timeStamp;

    private String key;

    private String value;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
