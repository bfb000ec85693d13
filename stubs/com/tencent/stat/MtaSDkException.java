// Stands in for Tencent MTA analytics' MtaSDkException: analytics could not be started.
package com.tencent.stat;

public class MtaSDkException extends Exception {
    public MtaSDkException(String message) {
        super(message);
    }
}
