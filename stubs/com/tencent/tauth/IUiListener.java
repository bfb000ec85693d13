// Stands in for the QQ SDK's IUiListener: told when a QQ share is done.
package com.tencent.tauth;

public interface IUiListener {
    /**
     * The QQ SDK's listener also has onError and onCancel.
     */
    void onComplete(Object response);
}
