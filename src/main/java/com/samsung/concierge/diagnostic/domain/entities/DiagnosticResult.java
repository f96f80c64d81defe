/*
 * Records the outcome of one diagnostic run: which type and subtype ran, a result code, an
 * optional payload object and the time the record was created. Only the result code can change
 * after construction, through setDiagnosticResult.
 */
package com.samsung.concierge.diagnostic.domain.entities;

import java.util.Calendar;

public class DiagnosticResult {

    private int mDiagnosticType;
    private int mDiagnosticSubType;
    private int mDiagnosticResult;
    private long mTimestamp;
    private Object mResultObject;

    public DiagnosticResult () {
        // Constructors that omit the type or subtype leave it at -1 and start the result code at
        // 2; their payload stays null.
        mDiagnosticType = -1;
        mDiagnosticSubType = -1;
        mDiagnosticResult = 2;
        // The timestamp is milliseconds since the epoch at construction, and it is not refreshed
        // when setDiagnosticResult later changes the code.
        mTimestamp = Calendar.getInstance().getTimeInMillis();
    }

    public DiagnosticResult (int diagnosticType) {
        mDiagnosticType = diagnosticType;
        mDiagnosticSubType = -1;
        mDiagnosticResult = 2;
        mTimestamp = Calendar.getInstance().getTimeInMillis();
    }

    public DiagnosticResult (int diagnosticType, int diagnosticSubType) {
        mDiagnosticType = diagnosticType;
        mDiagnosticSubType = diagnosticSubType;
        mDiagnosticResult = 2;
        mTimestamp = Calendar.getInstance().getTimeInMillis();
    }

    public DiagnosticResult (int diagnosticType, int diagnosticSubType, int diagnosticResult, Object result) {
        mDiagnosticType = diagnosticType;
        mDiagnosticSubType = diagnosticSubType;
        mDiagnosticResult = diagnosticResult;
        mTimestamp = Calendar.getInstance().getTimeInMillis();
        mResultObject = result;
    }

    public int getDiagnosticType() {
        return mDiagnosticType;
    }

    public int getDiagnosticSubType() { return mDiagnosticSubType; }

    public int getDiagnosticResult() { return  mDiagnosticResult; }

    public long getTimestamp() { return mTimestamp; }

    public Object getResultObject() {
        return mResultObject;
    }

    public void setDiagnosticResult(int result) {
        mDiagnosticResult = result;
    }
}
