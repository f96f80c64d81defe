/*
 * Contract for injecting dependencies into a RepairServiceActivity instance.
 */
package com.samsung.concierge.supports;

public interface RepairServiceComponent {
    void inject(RepairServiceActivity activity);
}
