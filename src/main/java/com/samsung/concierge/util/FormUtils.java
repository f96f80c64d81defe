/*
 * Attaches validation rules to text inputs and checks them later. findInputById or setValidations
 * stores an array of Validation objects as a view tag under R.id.tags_inputValidations.
 * validateInputs reads that tag back from each input, runs the rules in order and leaves an error
 * on the first one that fails. The predefined rules each set their own error text through
 * setError, while validateSpinner and hideKeyboard are standalone form helpers.
 */
package com.samsung.concierge.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.samsung.concierge.R;
import com.samsung.concierge.views.ConciergeMaterialSpinner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormUtils {
    /**
     * A single check on an input, which reports failure both through its return value and by
     * setting an error on the view.
     */
    public interface Validation {
        public boolean isValid(TextView input);
    }

    public static final Validation NOT_EMPTY = new Validation() {
        @Override
        public boolean isValid(TextView input) {
            if (TextUtils.isEmpty(input.getText())) {
                input.setError(input.getContext().getString(R.string.err_not_empty));
                return false;
            }
            return true;
        }
    };

    /**
     * Accepts an optional leading '+' followed by 7 to 15 digits and nothing else, so
     * "+6512345678" passes while "123-4567" or a 6-digit number fails.
     */
    static Pattern sPhonePattern = Pattern.compile("(\\+)?(\\d{7,15}\\z)");

    public static final Validation PHONE_NUMBER = (TextView input) -> {
        String phone = input.getText().toString();
        Matcher matcher = sPhonePattern.matcher(phone);
        boolean valid = matcher.matches();
        if (!valid) {
            input.setError(input.getContext().getString(R.string.err_invalid_phone));
        }
        return valid;
    };

    public static final Validation EMAIL = new Validation() {
        @Override
        public boolean isValid(TextView input) {
            String email = input.getText().toString();
            // The whole text must match the platform's e-mail pattern, not just a part of it.
            Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(email);
            boolean valid = matcher.matches();
            if (!valid) {
                input.setError(input.getContext().getString(R.string.err_invalid_email));
            }
            return valid;
        }
    };
    public static final Validation NOT_CONTAIN_SPECIAL_CHARACTERS = new Validation() {
        @Override
        public boolean isValid(TextView input) {
            boolean valid = CommonUtils.getInstance().checkOnlyAlphabetCharacters(input.getText().toString());
            if (!valid) {
                input.setError(input.getContext().getString(R.string.err_special_character));
            }
            return valid;
        }
    };


    public static View findInputById(View parent, int viewId, Validation... validations) {
        View input = parent.findViewById(viewId);
        return findInputById(input, validations);
    }

    public static View findInputById(Activity activity, int viewId, Validation... validations) {
        View input = activity.findViewById(viewId);
        return findInputById(input, validations);
    }

    public static View findInputById(View input, Validation... validations) {
        // A null view also fails this test, so a wrong view id leads to this exception with "null"
        // in the message.
        if (!(input instanceof TextView)) {
            throw new IllegalArgumentException("Expected TextView, but got: " + input);
        }
        setValidations((TextView) input, validations);
        return input;
    }

    public static void setValidations(TextView input, Validation... validations) {
        // Replaces any rules set earlier, and validateInputs reads this same tag key.
        input.setTag(R.id.tags_inputValidations,validations);
    }

    public static boolean validateInputs(TextView... inputs) {
        boolean inputsValid = true;
        for (TextView input : inputs) {
            Validation[] validations = null;
            try {
                // A tag of another type under this key is treated the same as having no rules.
                validations = (Validation[]) input.getTag(R.id.tags_inputValidations);
            } catch (ClassCastException e) {
                // No-op
            }
            if(validations == null) {
                continue;
            }
            // Rules for one input stop at its first failure, so each field shows only one error.
            // The outer loop carries on, so every invalid input still gets its error.
            for (Validation validation : validations) {
                if (!validation.isValid(input)) {
                    // Focus moves only to the first invalid input.
                    if (inputsValid) {
                        input.requestFocus();
                    }
                    inputsValid = false;
                    break;
                }
            }
        }
        return inputsValid;
    }

    public static boolean validateSpinner(Context context, ConciergeMaterialSpinner spinner,
                                          @StringRes int hintTextRes, @StringRes int errorTextRes) {
        // Fails when nothing is selected, or when the selected item's text equals the hint string,
        // meaning the hint row is still the one chosen.
        boolean valid
                = spinner.getSelectedItem() != null
                && !spinner.getSelectedItem().toString().equals(context.getString(hintTextRes));
        if (!valid) {
            spinner.setError(errorTextRes);
        }
        return valid;
    }

    public static void hideKeyboard(Activity act) {
        InputMethodManager inputMethodManager = (InputMethodManager)  act.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        View focusedView = act.getCurrentFocus();
        // When no view has focus, a new View is created so that getWindowToken can be called
        // without a null check.
        if (focusedView == null) {
            focusedView = new View(act);
        }
        inputMethodManager.hideSoftInputFromWindow(
                focusedView.getWindowToken(), 0);
    }
}
