/*
 * Stand-in for Google's sign-in screen and servers, which can't be had here (see README, "Stand-ins"):
 * it gives the app a signed-in Google account the way Google's sign-in activity hands it back,
 * as the result Intent that GoogleSignIn.getSignedInAccountFromIntent reads. The served
 * play-services-auth classes do everything else.
 */
package com.calvira.salam.stubsignin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public final class GoogleSignInStandIn {

    private GoogleSignInStandIn() {
    }

    /**
     * The result of the sign-in activity for the account with this Google id and address: the
     * account under "googleSignInAccount", read back through the SDK's own account format, with a
     * fresh id token, valid for an hour.
     */
    public static Intent signedIn(String googleId, String email) {
        try {
            JSONObject account = new JSONObject();
            account.put("id", googleId);
            account.put("tokenId", "stand-in." + UUID.randomUUID());
            account.put("email", email);
            account.put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
            account.put("obfuscatedIdentifier", googleId);
            account.put("grantedScopes", new JSONArray().put("openid").put("email").put("profile"));
            return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(account.toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
