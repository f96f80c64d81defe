/*
 * Builds share payloads for treats, deals and contests. Each factory picks an image, builds a
 * link, formats the title and description from string resource templates, and returns a
 * GLLinkContent whose fields are final. The payload is Parcelable so it can be passed between
 * Android components.
 */
package com.samsung.concierge.models;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.samsung.concierge.R;

import java.text.MessageFormat;

/**
 * A content for sharing a deal/contest
 */
public class GLLinkContent implements Parcelable {
    private static final String BASE_URL = "http://www.shop.example/";
    private static final String PRO_BASE_URL = "https://webapp.shop.example/";

    // Base URL for sharing for generic content
    private static String linkUrl(String rootPath, long id) {
        // Long.toString keeps MessageFormat from adding grouping separators to the id. For
        // example, rootPath P with id 12345 gives link2app/P12345 rather than P12,345.
        return MessageFormat.format("{0}link2app/{1}{2}", BASE_URL, rootPath, Long.toString(id));
    }

    // Base URL for sharing for Treats
    private static String linkTreats(final String id, final String appId, final String title, final String image) {
        // Title and image are URI-encoded before insertion, but the app id and the id are not.
        // With id abc, the url parameter becomes /treats/abc.
        return MessageFormat.format("{0}sharer.php?app_id={1}&title={2}&url={3}/{4}&image={5}", PRO_BASE_URL, appId, Uri.encode(title), "/treats", id, Uri.encode(image));
    }

    // Base URL for sharing for Contests
    private static String linkContest(final String id, final String appId, final String title, final String image) {
        return MessageFormat.format("{0}sharer.php?app_id={1}&title={2}&url={3}/{4}&image={5}", PRO_BASE_URL, appId, Uri.encode(title), "/contests", id, Uri.encode(image));
    }


    // Share content for a treat
    public static GLLinkContent fromTreats(Context context, Deal deal, String contentTitle, String contentTemplate) {
        // The app id comes from a string resource. The link uses the deal's slug rather than its
        // numeric id.
        String appId = context.getResources().getString(R.string.facebook_app_id);
        String socialImage = sharePath(deal.getSharePath(), deal.getHeroPath());
        String url = linkTreats(deal.getSlug(), appId, deal.getTitleText(), socialImage);

        String template = context.getString(R.string.template_fb_treats_title);
        String template2 = context.getString(R.string.template_fb_treats_description);
        // The title template receives the deal title and the merchant name. The description
        // template receives the share URL and the caller's contentTemplate. contentTitle becomes
        // the provider.
        return new GLLinkContent(Uri.parse(url), Uri.parse(socialImage),
                MessageFormat.format(template, deal.getTitleText(), deal.getMerchant().getName()),
                MessageFormat.format(template2, url, contentTemplate), contentTitle);
    }

    // Share content for a deal
    public static GLLinkContent fromDeal(Context context, Deal deal, String contentTitle, String contentTemplate) {
        // Deals use the link2app form with root path P and the numeric id, not the sharer link.
        String url = linkUrl("P", deal.getId());
        String socialImage = sharePath(deal.getSharePath(), deal.getHeroPath());

        // Deals reuse the treats title and description templates.
        String template = context.getString(R.string.template_fb_treats_title);
        String template2 = context.getString(R.string.template_fb_treats_description);
        return new GLLinkContent(Uri.parse(url), Uri.parse(socialImage),
                MessageFormat.format(template, deal.getTitleText(), deal.getMerchant().getName()),
                MessageFormat.format(template2, url, contentTemplate), contentTitle);
    }

    // Share content for a contest
    public static GLLinkContent fromContest(Context context, Contest contest, String contentTitle, String contentTemplate) {
        String appId = context.getResources().getString(R.string.facebook_app_id);
        String socialImage = sharePath(contest.getSocialImageUpload(), contest.getMainImage());
        String url = linkContest(contest.getSlug(), appId, contest.getTitle(), socialImage);

        String template = context.getString(R.string.template_fb_contest_description);
        // The contest title is used as is for the title; only the description goes through a
        // template.
        return new GLLinkContent(Uri.parse(url), Uri.parse(socialImage), contest.getTitle(), MessageFormat.format(template, url, contentTemplate), contentTitle);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as missing. For example, ("", "main.jpg") gives
     * main.jpg.
     */
    private static String sharePath(String shareContestOverrideImage, String mainImage) {
        // Use the override image; if it is not available, fall back to the main image.
        return !TextUtils.isEmpty(shareContestOverrideImage) ? shareContestOverrideImage : mainImage;
    }

    public final Uri uri;
    public final Uri imageURI;
    public final String title;
    public final String description;
    /**
     * Set from providerTitle, which each factory fills with the caller's contentTitle.
     */
    public final String provider;

    public GLLinkContent(Uri uri, Uri imageURI, String title, String description, String providerTitle) {
        this.uri = uri;
        this.imageURI = imageURI;

        this.title = title;
        this.description = description;

        this.provider = providerTitle;
    }

    public String getTitleAndDescription() {
        // Joins the two parts with a spaced hyphen; a null part is printed as null.
        return title + " - " + description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order uri, imageURI, title, description, provider must match the reads in the Parcel
        // constructor.
        dest.writeParcelable(this.uri, flags);
        dest.writeParcelable(this.imageURI, flags);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.provider);
    }

    /**
     * Reads the values back in write order. Uri's class loader is passed so both Uri parcelables
     * can be rebuilt.
     */
    GLLinkContent(Parcel in) {
        this((Uri) in.readParcelable(Uri.class.getClassLoader()),
                (Uri) in.readParcelable(Uri.class.getClassLoader()),
                in.readString(),
                in.readString(), in.readString());
    }

    public static final Parcelable.Creator<GLLinkContent> CREATOR
            = new Parcelable.Creator<GLLinkContent>() {
        public GLLinkContent createFromParcel(Parcel in) {
            return new GLLinkContent(in);
        }

        public GLLinkContent[] newArray(int size) {
            return new GLLinkContent[size];
        }
    };
}
