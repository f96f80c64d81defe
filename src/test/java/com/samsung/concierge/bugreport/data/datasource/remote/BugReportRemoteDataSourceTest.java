/*
 * Runs the app's BugReportRemoteDataSource against the backend the class rule provides, covering
 * both a rejected token and a full round trip. Each test takes the application component from the
 * Robolectric application and builds a fresh source from that component's gson, VOC and e-mail
 * services. The source reads its VOC token from the component's cache, so a test must put a token
 * there before any report call. RxJava's toBlocking().first() turns every asynchronous call into a
 * plain return value or a thrown exception.
 */
package com.samsung.concierge.bugreport.data.datasource.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.concierge.ConciergeApplication;
import com.samsung.concierge.data.cache.IConciergeCache;
import com.samsung.concierge.data.net.ApiException;
import com.samsung.concierge.di.ApplicationComponent;
import com.samsung.concierge.models.CompoundRequestX;
import com.samsung.concierge.models.VOC;
import com.samsung.concierge.models.VOCQuestion;
import com.samsung.concierge.models.VocOAuthRequest;
import com.samsung.concierge.models.VocOAuthToken;
import com.samsung.concierge.models.VocSupportedDevice;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import backend.BackendRule;

/**
 * VOC bug reports and the e-mail service's device list through the app's
 * BugReportRemoteDataSource against the backend replacement, with the token-expired error path.
 */
@RunWith(RobolectricTestRunner.class)
public class BugReportRemoteDataSourceTest {

    /**
     * As a class rule it wraps the whole class once, so all three tests share one backend and what
     * one test creates can still be there for the next.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Each method reference serves as a provider for the factory, so the source is built from the
     * same gson and service instances the app itself holds.
     */
    private BugReportRemoteDataSource source(ApplicationComponent component) {
        return BugReportRemoteDataSource_Factory.create(component::gson, component::vocService,
                component::emailService).get();
    }

    @Test
    public void expiredTokenGivesApiExceptionWithCode4046() {
        ApplicationComponent component = ((ConciergeApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        VocOAuthToken expired = new VocOAuthToken();
        expired.access_token = "expired-voc-token";
        // The list call below uses whatever token is in the cache, so placing this one there
        // decides the outcome.
        component.conciergeCache().setVocOAuthToken(expired);
        try {
            // The backend's rejection arrives as an error on the observable; toBlocking().first()
            // rethrows it here, so reaching fail() means a list came back instead.
            source(component).getVocList(1, 10, null).toBlocking().first();
            fail("an expired token was accepted");
        } catch (ApiException e) {
            // The code is compared as the string "4046" taken from the error envelope, not as a
            // number.
            assertEquals("4046", e.errorEnvelope().getErrorCode());
        }
    }

    @Test
    public void createdReportIsListedWithANewToken() {
        ApplicationComponent component = ((ConciergeApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        IConciergeCache cache = component.conciergeCache();
        BugReportRemoteDataSource source = source(component);
        // The new token goes into the cache before any report call, because those calls read their
        // token from the cache rather than from this request.
        cache.setVocOAuthToken(source.getNewOAuthToken(new VocOAuthRequest("password", "sa-guid", "api.accounts.example",
                "sa-token", "app-id", "auth", "uuid")).toBlocking().first());

        VOCQuestion question = new VOCQuestion();
        question.title = "Screen flickers";
        question.body = "At low brightness.";
        // The created report's id comes back as a string; only the question is filled in, and the
        // other three parts of the request are null.
        String id = source.createNewBugReport(new CompoundRequestX(null, question, null, null))
                .toBlocking().first().feedbackId;

        List<VOC> reports = source.getVocList(1, 10, null).toBlocking().first();
        // The list exposes ids as longs, so the string id is parsed to compare; index 0 is
        // expected to hold the report just created, meaning the newest report is listed first.
        assertEquals(Long.parseLong(id), reports.get(0).getFeedbackId());
        assertEquals("Screen flickers", reports.get(0).getQuestion().title);
        // The device list comes from the e-mail service rather than the VOC service, and for
        // "tablet" it holds exactly one device.
        assertEquals(1, source.getVocSupportedDeviceList("tablet").toBlocking().first().size());
    }

    @Test
    public void supportedDeviceKeepsItsFieldsThroughAParcel() {
        ApplicationComponent component = ((ConciergeApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        VocSupportedDevice device = source(component).getVocSupportedDeviceList("tablet").toBlocking().first().get(0);

        // As an intent extra crosses processes: wrapped, written to a parcel and read back.
        Parcel parcel = Parcel.obtain();
        // Parcels.wrap gives the plain model a Parcelable wrapper, and the parcel stores that
        // wrapper.
        parcel.writeParcelable(Parcels.wrap(device), 0);
        // Writing leaves the position at the end of the data, so it is rewound to 0; without this
        // the read would find nothing.
        parcel.setDataPosition(0);
        Parcelable read = parcel.readParcelable(getClass().getClassLoader());
        // The restored wrapper no longer needs the parcel, so the parcel can go back to the pool
        // before unwrapping.
        parcel.recycle();
        VocSupportedDevice restored = Parcels.unwrap(read);

        // Comparing the name, model number and OS list shows each field survived the write and
        // read.
        assertEquals("Galaxy Tab S3", restored.model_name);
        assertEquals("SM-T820", restored.model_no);
        assertEquals(Arrays.asList("7.0"), restored.supported_os);
    }
}
