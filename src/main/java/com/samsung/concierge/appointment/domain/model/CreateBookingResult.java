/*
 * Maps numeric booking result codes to named outcomes, with negative codes for specific refusals.
 */
package com.samsung.concierge.appointment.domain.model;

public enum CreateBookingResult {
    FAIL(0),
    SUCCESS(1),
    ALREADY_EXIST(-1),
    NO_SLOTS(-2);

    private final int errorCode;

    CreateBookingResult(int code){
        this.errorCode = code;
    }

    public int getErrorCode(){
        return this.errorCode;
    }

    /**
     * Unknown codes fall back to FAIL: get(-2) gives NO_SLOTS, while get(-3) gives FAIL.
     */
    public static CreateBookingResult get(int error){
        CreateBookingResult result = FAIL;
        for(CreateBookingResult item : CreateBookingResult.values()){
            if(item.getErrorCode() == error){
                result = item;
                break;
            }
        }
        return result;
    }
}
