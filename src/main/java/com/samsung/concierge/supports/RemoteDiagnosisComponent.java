/*
 * Contract for injecting dependencies into a RemoteDiagnosisActivity instance.
 */
package com.samsung.concierge.supports;

public interface RemoteDiagnosisComponent {
    void inject(RemoteDiagnosisActivity activity);
}
