/*
 * Static readers that pull the title, description and image strings out of a Card's JSON form;
 * optString returns null both when the field is absent and when it holds JSON null, rather than
 * falling back to org.json's optString result.
 */
package com.samsung.concierge.models;

import com.appboy.models.cards.Card;

import org.json.JSONObject;

public class Cards {
    public static String getTitle(Card card){
        return optString(card.forJsonPut(), "title");
    }

    public static String getDescription(Card card){
        return optString(card.forJsonPut(), "description");
    }

    public static String getImageUrl(Card card){
        return optString(card.forJsonPut(), "image");
    }

    private static String optString(JSONObject json, String field){
        return json.isNull(field) ? null : json.optString(field);
    }

}
