// Stands in for Tencent MTA analytics' StatReportStrategy: when recorded events would be sent.
package com.tencent.stat;

/**
 * MTA offers more strategies than these two.
 */
public enum StatReportStrategy {
    INSTANT,
    BATCH
}
