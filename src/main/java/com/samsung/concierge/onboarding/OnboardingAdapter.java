/*
 * Builds the onboarding pages for a ViewPager. Each page's layout, header image, header icon,
 * title and guidance text come from the page position and the market type read from the concierge
 * cache. getCount and instantiateItem each read the market type on every call, so the page count
 * and page content agree: MY_SAMSUNG_EXTENDED gets two pages and every other type gets three. Each
 * page view is inflated, filled, added to the container and returned as its own key, which
 * isViewFromObject compares by identity and destroyItem removes.
 */
package com.samsung.concierge.onboarding;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.util.CommonUtils;

public class OnboardingAdapter extends PagerAdapter {

    /**
     * Asked for the market type on every getCount and instantiateItem call rather than once at
     * construction.
     */
    private IConciergeCache conciergeCache;
    /**
     * Chooses between the two guidance strings on the final page. It is unboxed there, so it must
     * be non-null whenever that page is built.
     */
    Boolean hasAccount;

    public OnboardingAdapter(IConciergeCache conciergeCache, Boolean hasAccount) {
        this.conciergeCache = conciergeCache;
        this.hasAccount = hasAccount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Stays null when no case sets a layout, such as a position above 2. That null is then
        // returned without anything being added to the container.
        View view = null;
        int layout = 0;
        // Zero means "not set". Each of these defaults is tested below, so a page that leaves one
        // unset skips that view.
        @DrawableRes int imgResource = 0;
        CharSequence message = "";
        @StringRes int guidanceText = 0;

        Drawable imgHeaderIcon = null;

        Context context = container.getContext();

        boolean useHtml = false;

        CommonUtils.MARKET_TYPE marketType = conciergeCache.getRealMarketType();

        // Positions 0 and 1 vary by market type. Position 2 is the same for every type and is only
        // reached when getCount returns 3. For MY_SAMSUNG_EXTENDED, position 1 shows that same
        // final page instead, so its two-page pager still ends on it.
        switch (position) {
            case 0:
                layout = 2130968841;
                // If the market type matches none of the four branches, only the layout is set.
                // The page then inflates with a hidden header and no image or guidance text.
                if (marketType == CommonUtils.MARKET_TYPE.MY_SAMSUNG) {
                    imgResource = R.drawable.onboard_1_logo_x6;
                    imgHeaderIcon = ContextCompat.getDrawable(context, R.drawable.ic_sg_logo_caution);
                    message = context.getString(R.string.guide_t1_header);
                    guidanceText = R.string.guide_t1_message;
                } else if (marketType == CommonUtils.MARKET_TYPE.GL) {
                    imgResource = R.drawable.onboard_1_logo_x6;
                    imgHeaderIcon = ContextCompat.getDrawable(context, R.drawable.ic_sg_logo_caution);
                    message = context.getString(R.string.guide_t1_header);
                    guidanceText = R.string.guide_t1_message;
                } else if (marketType == CommonUtils.MARKET_TYPE.FULL) {
                    imgResource = R.drawable.onboard_1_logo_x6;
                    imgHeaderIcon = ContextCompat.getDrawable(context, R.drawable.ic_sg_logo_caution);
                    message = context.getString(R.string.guide_t1_header);
                    guidanceText = R.string.guide_t1_message;
                } else if (marketType == CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED) {
                    imgResource = R.drawable.onboarding_1_logo;
                    imgHeaderIcon = ContextCompat.getDrawable(context, R.drawable.ic_sga_signin_small);
                    message = context.getString(R.string.guide_1_header);
                    guidanceText = R.string.guide_1_message;
                }
                break;
            case 1:
                layout = R.layout.content_guide;
                if (marketType == CommonUtils.MARKET_TYPE.MY_SAMSUNG) {
                    imgResource = R.drawable.onboarding_1_logo;
                    imgHeaderIcon = ContextCompat.getDrawable(context, R.drawable.ic_sga_signin_small);
                    message = context.getString(R.string.guide_1_header);
                    guidanceText = R.string.guide_1_message2_apk;
                } else if (marketType == CommonUtils.MARKET_TYPE.GL) {
                    imgResource = R.drawable.onboarding_2_logo;
                    imgHeaderIcon = ContextCompat.getDrawable(context, R.drawable.ic_login_small_gradient);
                    message = context.getString(R.string.guide_2_header);
                    guidanceText = R.string.guide_2_message_gl;
                } else if (marketType == CommonUtils.MARKET_TYPE.FULL) {
                    imgResource = R.drawable.onboarding_1_logo;
                    imgHeaderIcon = ContextCompat.getDrawable(context, R.drawable.ic_sga_signin_small);
                    message = context.getString(R.string.guide_1_header);
                    guidanceText = 2131296869;
                } else if (marketType == CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED) {
                    // Overrides the content_guide layout set at the top of this case.
                    layout = R.layout.content_guide_fischer;
                    imgResource = R.drawable.onboard_2_logo_x8;
                    message = context.getString(R.string.guide_t2_header);
                    // Unboxing here throws NullPointerException if hasAccount is null.
                    if (hasAccount) {
                        guidanceText = R.string.guide_t2_message_ax8_sga;
                    } else {
                        guidanceText = R.string.guide_t2_message_ax8_nonsga;
                    }
                }
                break;
            case 2:
                layout = R.layout.content_guide_fischer;
                imgResource = R.drawable.onboard_2_logo_x8;
                message = context.getString(R.string.guide_t2_header);
                if (hasAccount) {
                    guidanceText = R.string.guide_t2_message_ax8_sga;
                } else {
                    guidanceText = R.string.guide_t2_message_ax8_nonsga;
                }
                break;
        }

        // A zero layout means this position has no page.
        if (layout != 0) {
            view = LayoutInflater.from(container.getContext()).inflate(layout, container, false);

            // Both typefaces are loaded from the app's assets again on every page build.
            Typeface boldType = Typeface.createFromAsset(container.getContext().getAssets(),
                    "fonts/SamsungSharpSans-Bold.ttf");
            Typeface regularType = Typeface.createFromAsset(container.getContext().getAssets(),
                    "fonts/SamsungOne-400.ttf");

            if (imgResource != 0) {
                ImageView imgHeader = (ImageView) view.findViewById(R.id.header_logo);
                imgHeader.setImageResource(imgResource);
            }

            //For remove just set it parameter null.
            if (imgHeaderIcon != null) {
                ImageView imgShopIcon = (ImageView) view.findViewById(R.id.icon_shop);
                imgShopIcon.setImageDrawable(imgHeaderIcon);
            }

            TextView txtHeader = (TextView) view.findViewById(R.id.guidance_header);
            // A null or empty message hides the header with INVISIBLE rather than GONE, so the
            // header still takes its space in the layout.
            if (!TextUtils.isEmpty(message)) {
                if (!useHtml) {
                    txtHeader.setTypeface(boldType);
                    txtHeader.setText(message);
                } else {
                    txtHeader.setTypeface(boldType);
                    txtHeader.setText(Html.fromHtml((String) message));
                    txtHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.regular_text_size));

                }
            } else {
                txtHeader.setVisibility(View.INVISIBLE);
            }

            // Passes a string resource ID, so the guidance text is resolved from resources here.
            if (guidanceText != 0) {
                TextView txtGuidance = (TextView) view.findViewById(R.id.guidance_text);
                txtGuidance.setTypeface(regularType);
                txtGuidance.setText(guidanceText);
            }
            // PagerAdapter expects instantiateItem to attach the page to the container itself.
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs every page layout's root to be a RelativeLayout; any other root type
        // throws ClassCastException here.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        // Example: MY_SAMSUNG_EXTENDED gives 2, so only positions 0 and 1 are built. GL gives 3,
        // which adds position 2.
        int countScreen;
        CommonUtils.MARKET_TYPE marketType = conciergeCache.getRealMarketType();
        if (marketType == CommonUtils.MARKET_TYPE.MY_SAMSUNG_EXTENDED) {
            countScreen = 2;
        } else {
            countScreen = 3;
        }
        return countScreen;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }
}
