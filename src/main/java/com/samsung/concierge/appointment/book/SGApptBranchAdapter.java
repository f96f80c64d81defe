package com.samsung.concierge.appointment.book;

import com.samsung.concierge.appointment.domain.model.ApptBranch;

/**
 * Spinner adapter of the booking form's branches; each row shows the branch name.
 */
public class SGApptBranchAdapter extends SGApptItemAdapter<ApptBranch> {

    @Override
    int idOf(ApptBranch item) {
        return item.getId();
    }

    @Override
    String nameOf(ApptBranch item) {
        return item.getName();
    }
}
