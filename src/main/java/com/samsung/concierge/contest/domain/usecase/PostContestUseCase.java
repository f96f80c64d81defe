/*
 * Submits a contest entry through HomeRepository and wraps the Retrofit response in a
 * ResponseValue. When the request carries a ContestEntry, buildUseCaseObservable turns several
 * pieces into multipart parts for postContest2: the user's email, the optional submitted text, a
 * JSON profile built by buildUserProfile and, for photo uploads, a file part. Otherwise it passes
 * the contest id and the request's RequestBody to postContest.
 */
package com.samsung.concierge.contest.domain.usecase;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.concierge.UseCase;
import com.samsung.concierge.home.data.datasource.HomeRepository;
import com.samsung.concierge.models.Address;
import com.samsung.concierge.models.Contest;
import com.samsung.concierge.models.ContestEntry;
import com.samsung.concierge.models.User;
import com.samsung.concierge.util.JsonUtil;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PostContestUseCase extends UseCase<PostContestUseCase.RequestValues, PostContestUseCase.ResponseValue> {

    private final HomeRepository mHomeRepository;
    private final Context mContext;

    PostContestUseCase(Context context, HomeRepository homeRepository) {
        // Supplies RxJava's IO scheduler to the UseCase base constructor.
        super(Schedulers.io());
        mContext = context;
        mHomeRepository = homeRepository;
    }

    @Override
    protected Observable<PostContestUseCase.ResponseValue> buildUseCaseObservable(PostContestUseCase.RequestValues request) {

        if (request.contestEntry != null) {
            MultipartBody.Part filePart = null;
            // The file part is sent only for the "photo_upload" submission type. For any other
            // type it stays null, even if the request holds one.
            if (request.contestEntry.getSubmissionType().equals("photo_upload")) {
                filePart = request.filePart;
            }
            RequestBody socialMediaRequestBody = null;
            // Submitted text becomes a form part only when it is non-empty. Null or "" leaves the
            // part null.
            if (!TextUtils.isEmpty(request.contestEntry.getSubmittedText())) {
                socialMediaRequestBody = createPartFromString(request.contestEntry.getSubmittedText());
            }
            // Arguments go in a fixed order: contest id, email part, submitted text part, profile
            // JSON as a string part, then the file part.
            return mHomeRepository.postContest2(request.contestEntry.getContestId(),
                    this.createPartFromString(request.contestEntry.getUser().email),
                    socialMediaRequestBody
                    , this.createPartFromString(this.buildUserProfile(request.contestEntry.getUser()).toString())
                    , filePart
            ).map(ResponseValue::new);
        } else {
            return mHomeRepository.postContest(request.getContestID(), request.getRequestBody()).map(ResponseValue::new);
        }

    }

    /**
     * Wraps a string as a body with the multipart/form-data media type, which is used for each
     * text field of the upload.
     */
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }


    /**
     * Builds the profile JSON sent with an entry: first and last name, birth date, phone, gender,
     * and an optional nested address object. A null user address is replaced by an empty Address,
     * so the field reads below need no null checks.
     */
    private JSONObject buildUserProfile(User user) {
        Address newAddress = user.address != null ? user.address : new Address();
        JSONObject newAddressData = new JSONObject();
        JsonUtil.putNullable(newAddressData, "address_line_1", newAddress.address_line_1);
        JsonUtil.putNullable(newAddressData, "address_line_2", newAddress.address_line_2);
        JsonUtil.putNullable(newAddressData, "city", newAddress.city);
        JsonUtil.putNullable(newAddressData, "province", newAddress.province);
        JsonUtil.putNullable(newAddressData, "postal_code", newAddress.postal_code);
        JsonUtil.putNullable(newAddressData, "country", newAddress.country);
        JSONObject newUserProfile = new JSONObject();
        JsonUtil.putNullable(newUserProfile, "first_name", user.first_name);
        JsonUtil.putNullable(newUserProfile, "last_name", user.last_name);
        JsonUtil.putCalendar(newUserProfile, "date_of_birth", user.getDateOfBirth());
        JsonUtil.putNullable(newUserProfile, "phone_number", user.phone_number);
        JsonUtil.putNullable(newUserProfile, "gender", user.gender);
        // The address object is attached only when one of the first five address fields is
        // non-empty. Country alone does not count, so an address with just a country and every
        // other field empty leaves "address" out.
        if (!TextUtils.isEmpty(newAddress.address_line_1) ||
                !TextUtils.isEmpty(newAddress.address_line_2) ||
                !TextUtils.isEmpty(newAddress.city) ||
                !TextUtils.isEmpty(newAddress.province) ||
                !TextUtils.isEmpty(newAddress.postal_code)) {
            JsonUtil.putNullable(newUserProfile, "address", newAddressData);
        }
        return newUserProfile;
    }

    /**
     * The two constructors differ only in the file part. Without one, filePart stays null, and a
     * photo_upload entry is then posted with no file.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        private long mContestID;
        private RequestBody requestBody;
        private ContestEntry contestEntry;
        private MultipartBody.Part filePart;

        public RequestBody getRequestBody() {
            return requestBody;
        }

        public long getContestID() {
            return mContestID;
        }

        public RequestValues(long mContestID, ContestEntry contestEntry, MultipartBody.Part filePart) {
            this.mContestID = mContestID;
            this.contestEntry = contestEntry;
            this.filePart = filePart;
        }

        public RequestValues(long mContestID, ContestEntry contestEntry) {
            this.mContestID = mContestID;
            this.contestEntry = contestEntry;
        }

    }

    public static final class ResponseValue {
        private Response<Contest> mContest;

        public ResponseValue(Response<Contest> contest) {
            this.mContest = contest;
        }

        public Response<Contest> getContest() {
            return mContest;
        }
    }
}
