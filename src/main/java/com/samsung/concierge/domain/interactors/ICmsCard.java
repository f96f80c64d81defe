/*
 * Read-only view of a card record: ids, display order, category, titles, images, primary and
 * secondary action text, package and URL, detail-page slug and messages, and availability and
 * expiry strings.
 */
package com.samsung.concierge.domain.interactors;

public interface ICmsCard {

    String getActionPackage();

    String getActionPackage2();

    String getActionText2();

    String getActionTextPackage2();

    String getActionUrl2();

    String getTextForActionPackage();

    /**
     * Returns a boxed Boolean, so callers may receive null, unlike the primitive isDetailed().
     */
    Boolean getAction_external_link();

    String getDetailImage();

    String getAction_text();

    String getAction_package();

    String getAction_url();

    int getId();

    int getOrder();

    int getCategoryId();

    String getCategory();

    String getCardType();

    String getName();

    String getSlug();

    String getTitle();

    String getImage();

    String getDetail_slug();

    String getSecondPageHeader();

    String getSecondPageMessage();

    boolean isDetailed();

    String getAvailable_at();

    String getExpired_at();
}
