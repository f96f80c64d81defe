/*
 * Host contract that supplies shared login form data and handles forwarded clicks.
 */
package com.samsung.concierge.fragments;

import android.view.View;

import com.samsung.concierge.models.LoginFormData;

public interface LoginDelegate {
    LoginFormData getFormData();
    void onClick(View view);
}
