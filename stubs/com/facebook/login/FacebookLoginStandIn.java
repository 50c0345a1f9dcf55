/*
 * Stand-in for the Facebook app and Facebook's login servers, which can't be had here (see README,
 * "Stand-ins"). It answers the login request that the served LoginManager puts into the Intent it
 * starts, as Facebook's login activity does: with a new access token for the user, in the result
 * Intent that LoginManager reads. It sits in the SDK's package only to build that answer with the
 * SDK's own Result; it replaces no SDK class.
 */
package com.facebook.login;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

import java.util.Collections;
import java.util.Date;
import java.util.UUID;

public final class FacebookLoginStandIn {

    private FacebookLoginStandIn() {
    }

    /** The answer to the login Intent that LoginManager started: the user signed in and granted what it asked. */
    public static Intent signedIn(Intent loginIntent, String facebookUserId) {
        Bundle extras = loginIntent.getBundleExtra("com.facebook.LoginFragment:Request");
        LoginClient.Request request = extras == null ? null : (LoginClient.Request) extras.getParcelable("request");
        if (request == null) {
            throw new IllegalArgumentException("not a Facebook login request: " + loginIntent);
        }
        Date now = new Date();
        Date expires = new Date(now.getTime() + 3600_000L);
        AccessToken token = new AccessToken("stand-in." + UUID.randomUUID(), request.getApplicationId(), facebookUserId,
                request.getPermissions(), Collections.<String>emptySet(), Collections.<String>emptySet(),
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, expires, now, expires);
        return new Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token));
    }
}
