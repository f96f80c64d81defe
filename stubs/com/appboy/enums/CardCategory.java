package com.appboy.enums;

/**
 * Stand-in for Appboy's CardCategory (marketing SDK, not served): the category of a news-feed card.
 */
public enum CardCategory {
    NEWS, ANNOUNCEMENTS
}
