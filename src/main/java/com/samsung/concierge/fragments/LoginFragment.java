/*
 * Shows a sign-in details step with editable first and last name, a read-only email and a country
 * spinner, all prefilled from the host's shared form data. The host activity must implement
 * LoginDelegate, which is checked in onAttach, because onCreateView reads the form data through
 * it. onCreateView also starts a country-list load whose GetCountriesSubscriber fills the
 * spinner's adapter with display names and then preselects a default country. On continue, the
 * inputs are validated, the names and country code are written back into the form data, and the
 * click is passed on to the delegate. The load's Subscription is cancelled in onDestroy.
 */
package com.samsung.concierge.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.R;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.domain.interactors.GetCountries;
import com.samsung.concierge.metrics.ITracker;
import com.samsung.concierge.models.Address;
import com.samsung.concierge.models.LoginFormData;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.LocationUtil;
import com.samsung.concierge.util.PreferencesUtil;
import com.samsung.concierge.views.ConciergeMaterialSpinner;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LoginFragment extends Fragment implements View.OnClickListener {

    /**
     * Starts empty. GetCountriesSubscriber.onNext adds the country display names later.
     */
    private ArrayAdapter<CharSequence> mAdapter;
    /**
     * Set in onAttach and cleared in onDetach. onCreateView and the click handlers dereference it,
     * so they rely on the fragment being attached.
     */
    private LoginDelegate mDelegate;
    private ConciergeMaterialSpinner mSpinner;
    /**
     * Kept so that onDestroy can cancel a country load that is still running.
     */
    private Subscription mSubscription;
    private TextView mEditFirstName;
    private TextView mEditLastName;
    @Inject ITracker mTracker;
    @Inject IConciergeCache mConciergeCache;
    @Inject GetCountries getCountriesUseCase;

    public LoginFragment() {
        // Required empty public constructor
    }

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection, on the next line, must happen before getCountriesUseCase and mConciergeCache
        // are used further down in this method.
        View view = inflater.inflate(R.layout.user_control_sign_in_details, container, false);
        ((ConciergeApplication)getActivity().getApplication()).getComponent().inject(this);

        mEditFirstName = (TextView) view.findViewById(R.id.edit_temp_first_name);
        // getFormData() is called afresh for each field. Each call expects a non-null user on the
        // returned form data.
        String firstName = mDelegate.getFormData().user.first_name;
        mEditFirstName.setText(firstName);

        mEditLastName = (TextView) view.findViewById(R.id.edit_temp_last_name);
        String lastName = mDelegate.getFormData().user.last_name;
        mEditLastName.setText(lastName);

        TextView email = (TextView) view.findViewById(R.id.email_address_text);
        email.setText(mDelegate.getFormData().user.getDisplayEmail());

        // The adapter has no initial items. Its indices are shifted by one against spinner
        // positions when onCompleted selects a default country.
        mAdapter = new ArrayAdapter<>(getContext(), R.layout.row_material_spinner);
        mSpinner = (ConciergeMaterialSpinner) view.findViewById(R.id.spinner_pick_country);

        mSpinner.setAdapter(mAdapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Child 0 of the spinner is the view that shows the current selection. It can be
                // null before layout, hence the check. The text is recoloured on every selection.
                TextView textView = (TextView) parent.getChildAt(0);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.stableColor));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The user is captured now and read again when the load completes. The weak references
        // stop the pending subscriber from keeping the adapter and spinner alive after the
        // fragment is gone. observeOn puts onNext and onCompleted on the main thread, where the
        // adapter and spinner may be changed.
        User user = mDelegate.getFormData().user;
        // Load the country list into the spinner and preselect the user's country
        mSubscription = getCountriesUseCase.run()
                .map(responseValue-> responseValue.getCountries())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetCountriesSubscriber(mConciergeCache, new WeakReference<>(mAdapter), new WeakReference<>(mSpinner), user));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the continue button is registered here. Any other view that reaches onClick is
        // handed straight to the delegate.
        view.findViewById(R.id.button_sign_in_continue).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the subscriber's callbacks once the fragment is destroyed. The guard
        // skips a subscription that has already finished or been cancelled.
        if(mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button_sign_in_continue:
                next(view);
                break;
            default:
                mDelegate.onClick(view);
        }
    }

    /**
     * Writes to the form data only when every input passes. The user's address is replaced by a
     * new one that holds only the country code, so any earlier address fields are dropped.
     */
    private void next(View view) {
        if(validateInputs(view)) {
            LoginFormData formData = mDelegate.getFormData();
            formData.user.first_name = mEditFirstName.getText().toString();
            formData.user.last_name = mEditLastName.getText().toString();

            // validateInputs has already ensured that the selected item is non-null and is not the
            // hint text.
            String country = mSpinner.getSelectedItem().toString();
            String countryCode = LocationUtil.getCountryCodeFromCountry(country);
            formData.user.address = new Address.Builder().setCountryCode(countryCode)
                    .build();

            // The same button view is forwarded, so the delegate can tell from its id which action
            // happened.
            mDelegate.onClick(view);
        }
    }

    /**
     * All three checks run before returning, so every invalid field gets its error at once instead
     * of stopping at the first one. The country is valid only when something is selected and it
     * differs from the hint_country text.
     */
    private boolean validateInputs(View view) {
        String country = view.getContext().getString(R.string.hint_country);
        boolean isValidCountry = mSpinner.getSelectedItem() != null && !mSpinner.getSelectedItem().toString().equals(country);
        if(!isValidCountry) {
            mSpinner.setError(R.string.error_must_select_valid_country);
        }

        boolean oneInputIsInvalid = false;
        String firstName = mEditFirstName.getText().toString();
        String lastName = mEditLastName.getText().toString();

        // A name fails if it is empty, all whitespace, or equal (ignoring case) to its placeholder
        // label. For example, "   " has a trimmed length of 0 and gets the required error.
        if(TextUtils.isEmpty(firstName) || firstName.trim().length() == 0 || firstName.equalsIgnoreCase(getActivity().getString(R.string.first_name))) {
            oneInputIsInvalid = true;
            mEditFirstName.setError(getActivity().getString(R.string.error_required));
        }
        if(TextUtils.isEmpty(lastName) || lastName.trim().length() == 0 || lastName.equalsIgnoreCase(getActivity().getString(R.string.last_name))) {
            oneInputIsInvalid = true;
            mEditLastName.setError(getActivity().getString(R.string.error_required));
        }

        return isValidCountry && !oneInputIsInvalid;
    }

    /**
     * Static nested class, so it holds no hidden reference to the fragment. It reaches the views
     * only through the weak references it is given.
     */
    static class GetCountriesSubscriber extends Subscriber<List<String>> {

        private final WeakReference<ArrayAdapter<CharSequence>> adapterReference;
        private final WeakReference<Spinner> spinnerReference;
        private final User user;
        private final IConciergeCache conciergeCache;

        GetCountriesSubscriber(
                IConciergeCache conciergeCache,
                WeakReference<ArrayAdapter<CharSequence>> adapterReference,
                WeakReference<Spinner> spinnerReference,
                User user){
            this.conciergeCache = conciergeCache;
            this.adapterReference = adapterReference;
            this.spinnerReference = spinnerReference;
            this.user = user;
        }

        /**
         * Chooses the default country to show. If the user has an address, it uses either the
         * detected_country from the cached config (when the user_from_non_supported_country
         * preference is set) or the user's own code. Otherwise it falls back to the country on the
         * cached getChinchillaUser address. If no country is found, the selection is left alone.
         */
        @Override
        public void onCompleted() {
            String defaultCountry = null;
            if(user.address != null){
                String iso3code = LocationUtil.getCountryCodeFromUser(user);
                if(PreferencesUtil.getInstance().getBoolean("user_from_non_supported_country")) {
                    defaultCountry = LocationUtil.getDisplayCountryFromISO3Code(conciergeCache.getConfig().detected_country);
                }else {
                    defaultCountry = LocationUtil.getDisplayCountryFromISO3Code(iso3code);
                }
            }else{
                Address address = conciergeCache.getChinchillaUser().getAddress();
                if(address != null){
                    String iso3 = address.country;
                    if(iso3 != null) {
                        defaultCountry = LocationUtil.getDisplayCountryFromISO3Code(iso3);
                    }
                }
            }

            if(defaultCountry != null){
                // Either reference may have been cleared once the fragment's views are gone; in
                // that case no selection is made.
                ArrayAdapter<CharSequence> adapter = adapterReference.get();
                Spinner spinner = spinnerReference.get();
                if (adapter != null && spinner != null) {
                    // Matching is done on display names that onNext has already added. The adapter
                    // index is shifted by one: index 3 selects spinner position 4, and a name that
                    // is not found (-1) selects position 0.
                    int position = adapter.getPosition(defaultCountry);
                    spinner.setSelection(position + 1);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // No countries could be loaded, so the spinner shows that no valid country can be chosen.
            Spinner spinner = spinnerReference.get();
            // instanceof is also false for a cleared reference, so a null spinner is skipped
            // without a separate check.
            if (spinner instanceof ConciergeMaterialSpinner) {
                ((ConciergeMaterialSpinner) spinner).setError(R.string.error_must_select_valid_country);
            }
        }

        @Override
        public void onNext(List<String> countries) {
            ArrayAdapter<CharSequence> adapter = adapterReference.get();
            if (adapter != null) {
                for (String countryIsoCode3 : countries) {
                    String display = LocationUtil.getDisplayCountryFromISO3Code(countryIsoCode3);
                    adapter.add(display);
                }
            }
        }
    }

    /**
     * Failing here at attach time makes a host that does not implement LoginDelegate fail right
     * away, instead of at the first getFormData call.
     */
    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        if(context instanceof  LoginDelegate) {
            mDelegate = (LoginDelegate) context;
        }else{
            throw new IllegalArgumentException("Must attach to Delegate implementation");
        }
    }

    @Override
    public void onDetach(){
        // Cleared so that the fragment does not keep a reference to the activity after detaching.
        mDelegate = null;
        super.onDetach();
    }
}
