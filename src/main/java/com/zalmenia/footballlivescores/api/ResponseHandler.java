/*
 * Receives a request's outcome: a result on success, or a bare failure signal.
 */
package com.zalmenia.footballlivescores.api;

public interface ResponseHandler {

	public void onSuccess(Object result);
    public void onFailure();
}
