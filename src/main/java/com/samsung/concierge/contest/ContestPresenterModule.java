package com.samsung.concierge.contest;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * {@link ContestPresenter}.
 */
@Module
public class ContestPresenterModule {

    private final ContestContract.View mView;
    private final long mContestId;

    /**
     * Dagger uses this instance to supply the view to ContestPresenter.
     */
    public ContestPresenterModule(long contestId, ContestContract.View view) {
        mContestId = contestId;
        mView = view;
    }

    @Provides
    ContestContract.View provideContestContractView(){
        return mView;
    }

}
