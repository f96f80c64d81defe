package com.appboy.models.cards;

import org.json.JSONObject;

/**
 * Stand-in for Appboy's CaptionedImageCard (marketing SDK, not served): a card with an image, a
 * title, a description and a link (url) shown under the link text (domain).
 */
public class CaptionedImageCard extends Card {

    public CaptionedImageCard(JSONObject json) {
        super(json);
    }

    public String getTitle() {
        return optString("title");
    }

    public String getDescription() {
        return optString("description");
    }

    public String getImageUrl() {
        return optString("image");
    }

    public String getUrl() {
        return optString("url");
    }

    public String getDomain() {
        return optString("domain");
    }
}
