package com.zalmenia.footballlivescores.network;

/**
 * onStart is called only when the task shows progress. onResult is called once after the
 * background work.
 */
public interface RequestCallback {
    /**
     * The request will start
     */
    void onStart();

    /**
     * Delivers the result of the request.
     *
     * @param result 0 (success). Everything that is not 0 is an error and outside
     *               this method it should be handled by making the necessary changes
     *               in the user interface (Toast, Dialogs, Views state, etc ..)
     * @param json   The server response body if the request was successful
     */
    void onResult(int result, String json);
}
