package com.samsung.concierge.appointment.book;

import com.samsung.concierge.appointment.domain.model.ApptService;

/**
 * Spinner adapter of the booking form's services; each row shows the service name.
 */
public class SGApptServiceAdapter extends SGApptItemAdapter<ApptService> {

    @Override
    int idOf(ApptService item) {
        return item.getId();
    }

    @Override
    String nameOf(ApptService item) {
        return item.getName();
    }
}
