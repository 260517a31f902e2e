package com.zalmenia.footballlivescores.activities;

import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.api.ResponseHandler;
import com.zalmenia.footballlivescores.parser.json.JsonParser;

class SplashDataCallback implements ResponseHandler {
    final SplashActivity activity;

    SplashDataCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(Object object) {
        // The payload must be a String, or the cast throws. A success replaces AppState.clubs
        // wholesale.
        String jsonString = (String) object;
        AppState.clubs = JsonParser.parseClubs(jsonString);
    }
}
