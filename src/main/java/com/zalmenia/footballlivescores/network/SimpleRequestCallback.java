/*
 * Adapter for RequestCallback that forwards only successful, non-null responses to onSuccess,
 * which subclasses override. Errors and onStart do nothing, and an exception thrown in onSuccess
 * is printed rather than passed on.
 */
package com.zalmenia.footballlivescores.network;

public class SimpleRequestCallback implements RequestCallback {

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(int result, String json) {
        switch (result) {
            case 0: // Success request
                dispatchSuccess(json);
                break;
            default:
                break;
        }
    }

    public void onSuccess(String json) {
    }

    public void dispatchSuccess(String json) {
        if (json != null) {
            try {
                onSuccess(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
