/*
 * Holds one alert's state: an id, whether to show it, its text, the comma-separated screen
 * segments it targets and its creation time. Alerts come from a Card's extras, as a fixed offline
 * notice, or as an empty hidden alert. They compare by creation time, so sorting puts older alerts
 * first.
 */
package com.samsung.concierge.inbox.domain.model;

import android.text.TextUtils;

import com.appboy.models.cards.Card;

import java.util.Map;

public class AlertMessage implements Comparable
{
    String id;
    boolean display;
    String message;
    String segment;
    long created;


    public AlertMessage(String id, boolean display, String message, String segment, long created)
    {
        this.id = id;
        this.display = display;
        this.message = message;
        this.segment = segment;
        this.created = created;
    }

    public static AlertMessage offlineAlert(String message)
    {
        return new AlertMessage("10", true, message, "home,devices,mydevice", 0);
    }

    public static AlertMessage hideAlert()
    {
        return new AlertMessage("", false, "", "", 0);
    }

    /**
     * Display is true only when the "display" extra equals "true" in any case; a missing key falls
     * back to "false", so the alert stays hidden.
     */
    public static AlertMessage fromCard(Card card)
    {
        return new AlertMessage(card.getId(),
                getOrDefault(card,"display","false").equalsIgnoreCase("true"),
                getOrDefault(card,"message"),
                getOrDefault(card,"segment"),
                card.getCreated());
    }

    private static String getOrDefault(Card card, String key)
    {
        return getOrDefault(card, key, null);
    }

    /**
     * Uses containsKey rather than a null check, so a key that is absent and a key stored with a
     * null value both give defaultValue for the first and null for the second.
     */
    private static String getOrDefault(Card card, String key, String defaultValue)
    {
        Map<String, String> kv =  card.getExtras();
        return kv.containsKey(key) ? kv.get(key): defaultValue;
    }

    public boolean isDisplay()
    {
        return display;
    }

    public String getMessage()
    {
        return message;
    }

    /**
     * A null or empty segment becomes "", and any other value is lowercased, so callers can match
     * segment names without checking case or null.
     */
    public String getSegment()
    {
        if (TextUtils.isEmpty(segment))
        {
            return "";
        }
        else
        {
            return segment.toLowerCase();
        }
    }

    public long getCreated() {
        return created;
    }

    /**
     * The result is the difference in creation times cast to int: created 100 against 250 gives
     * -150, so the first alert sorts before the second.
     */
    @Override
    public int compareTo(Object another)
    {
        AlertMessage a = (AlertMessage) another;
        return (int) (this.created - a.getCreated());
    }
}
