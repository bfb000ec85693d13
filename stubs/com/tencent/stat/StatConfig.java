// Stands in for Tencent MTA analytics' StatConfig: the settings StatService reads.
package com.tencent.stat;

public class StatConfig {
    static boolean debugEnable;
    static boolean autoExceptionCaught;
    static StatReportStrategy sendStrategy = StatReportStrategy.INSTANT;

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public static void setAutoExceptionCaught(boolean caught) {
        autoExceptionCaught = caught;
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
        sendStrategy = strategy;
    }
}
