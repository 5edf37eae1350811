/*
 * Keeps one login session in the private "AppSession" SharedPreferences file. createLoginSession
 * writes a login flag plus six string fields, isLoggedIn and getUserDetails read them back, and
 * logoutUser wipes the file.
 */
package com.alvaDex.artificial_soft.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Keeps the logged-in member in SharedPreferences until logout.
 */
public class AppSessionManager {

    private static final String IS_LOGIN = "isLoggedIn";
    /**
     * Its order must match the values array in createLoginSession, since the two are paired by
     * index; getUserDetails also uses these strings as its map keys.
     */
    private static final String[] KEYS = {"userid", "UserName", "userFullName", "profileImageURL", "password", "category"};

    private SharedPreferences preferences;

    public AppSessionManager(Context context) {
        preferences = context.getSharedPreferences("AppSession", Context.MODE_PRIVATE);
    }

    public void createLoginSession(String userid, String userName, String userFullName, String profileImageURL, String password, String category) {
        String[] values = {userid, userName, userFullName, profileImageURL, password, category};
        SharedPreferences.Editor editor = preferences.edit().putBoolean(IS_LOGIN, true);
        for (int i = 0; i < KEYS.length; i++) {
            editor.putString(KEYS[i], values[i]);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(IS_LOGIN, false);
    }

    /**
     * The member's values under the keys the screens read; a guest gets empty texts.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        for (String key : KEYS) {
            user.put(key, preferences.getString(key, ""));
        }
        return user;
    }

    public void logoutUser() {
        // clear() drops every key, the login flag included, so isLoggedIn returns false
        // afterwards.
        preferences.edit().clear().apply();
    }
}
