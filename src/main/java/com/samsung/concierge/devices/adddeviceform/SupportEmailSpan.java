/*
 * Clickable text span that opens a mail chooser for the support address and draws without the
 * default underline. It launches through its activity field, which must be set before any click.
 */
package com.samsung.concierge.devices.adddeviceform;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class SupportEmailSpan extends ClickableSpan  {

    AddDeviceFormActivity activity;

    @Override
    public void onClick(View textView) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto","support@helpdesk.example", null));
        activity.startActivity(Intent.createChooser(emailIntent, ""));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

}
