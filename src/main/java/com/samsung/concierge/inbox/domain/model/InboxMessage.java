package com.samsung.concierge.inbox.domain.model;

import com.appboy.models.cards.CaptionedImageCard;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Map;

/**
 * An inbox message made from a news-feed card and kept in the InboxMessage table
 * (InboxMessage_Table), where the user's viewed and deleted flags live.
 */
public class InboxMessage extends BaseModel implements Cloneable {

    private static final String EXTRA_OPEN_URL = "open_url";
    private static final String EXTRA_PACKAGE_NAME = "pkg_name";
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_DETAIL = "detail";

    public String id;

    public String title;

    public String body;

    public boolean viewed;

    public String openUrl;

    public String packageName;

    public String link;

    public String linkText;

    public String imageUrl;

    public String message;

    public boolean detail;

    /** Milliseconds since the epoch. */
    public long timeStamp;

    public boolean deleted;

    /** Seconds since the epoch when the card stops showing; 0 = never. Not stored. */
    private transient long expiresAt;

    public InboxMessage() {
    }

    /**
     * The card's title, description, image and link (url, shown under its domain); the open url,
     * package, message and detail flag come from its extras, and the time stamp is the card's
     * creation time.
     */
    public static InboxMessage fromCard(CaptionedImageCard card) {
        InboxMessage inboxMessage = new InboxMessage();
        Map<String, String> extras = card.getExtras();
        inboxMessage.id = card.getId();
        inboxMessage.title = card.getTitle();
        inboxMessage.body = card.getDescription();
        inboxMessage.imageUrl = card.getImageUrl();
        inboxMessage.link = card.getUrl();
        inboxMessage.linkText = card.getDomain();
        inboxMessage.openUrl = extras.get(EXTRA_OPEN_URL);
        inboxMessage.packageName = extras.get(EXTRA_PACKAGE_NAME);
        inboxMessage.message = extras.get(EXTRA_MESSAGE);
        inboxMessage.detail = "true".equalsIgnoreCase(extras.get(EXTRA_DETAIL));
        inboxMessage.timeStamp = card.getCreated() * 1000;
        inboxMessage.expiresAt = card.getExpiresAt();
        return inboxMessage;
    }

    public boolean isExpired() {
        return expiresAt > 0 && expiresAt < System.currentTimeMillis() / 1000;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLink() {
        return link;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public boolean isDetail() {
        return detail;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
