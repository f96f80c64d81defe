/*
 * Maps numeric cancel-booking result codes to named outcomes.
 */
package com.samsung.concierge.appointment.domain.model;

public enum CancelBookingResult {
    FAIL(0),
    SUCCESS(1),
    NOT_EXIST(-1);



    private final int errorCode;

    CancelBookingResult(int code){
        this.errorCode = code;
    }

    public int getErrorCode(){
        return this.errorCode;
    }

    /**
     * Linear search over the constants. -1 gives NOT_EXIST, and any unmatched code, such as 7,
     * becomes FAIL.
     */
    public static CancelBookingResult get(int error){
        CancelBookingResult result = FAIL;
        for(CancelBookingResult item : CancelBookingResult.values()){
            if(item.getErrorCode() == error){
                result = item;
                break;
            }
        }
        return result;
    }
}
