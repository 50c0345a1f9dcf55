/*
 * Stand-in for Google Play services' dynamic-link service (the com.google.android.gms app on the phone, with the
 * Play Store beside it, and the link servers behind it), which can't be had here (see README, "Stand-ins"). The
 * served firebase-dynamic-links client runs as it is: it checks that Play services is installed and signed as
 * Google's apps are, binds Play services by the action com.google.firebase.dynamiclinks.service.START, asks its
 * service broker for the dynamic-link service and speaks that service's binder protocol. This file is the other
 * end: the two packages, the broker, and the service, which makes a short link from the long link that the app
 * builds (its domain prefix and a short code kept here) and resolves a short link back into the long link's data.
 * The phone (tests and the start command) installs them; nothing is sent anywhere.
 */
package com.calvira.salam.stubgms;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.dynamiclinks.internal.zzo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class DynamicLinksStandIn {

    public static final String PLAY_SERVICES = "com.google.android.gms";
    public static final String PLAY_STORE = "com.android.vending";
    /** The action that the client binds Play services by. */
    public static final String ACTION = "com.google.firebase.dynamiclinks.service.START";
    private static final String SERVICE = "com.google.firebase.dynamiclinks.internal.IDynamicLinksService";
    private static final String CALLBACKS = "com.google.firebase.dynamiclinks.internal.IDynamicLinksCallbacks";
    /** The service's calls and its callbacks' answers (the same codes). */
    private static final int GET_DYNAMIC_LINK = 1;
    private static final int CREATE_SHORT_LINK = 2;

    /** The links made, by short code: the long link each stands for (the link servers keep them for every phone). */
    private static final Map<String, Uri> links = new ConcurrentHashMap<>();
    /** The short link that the user opened before the app asked (the app gets it once, at its next ask). */
    private static volatile String pending;

    private DynamicLinksStandIn() {
    }

    /** The Intent that the client binds Play services by, as the phone resolves it (action and package). */
    public static Intent bindIntent() {
        return new Intent(ACTION).setPackage(PLAY_SERVICES);
    }

    /** The component that answers bindIntent. */
    public static ComponentName component() {
        return new ComponentName(PLAY_SERVICES, DynamicLinksStandIn.class.getName());
    }

    /** What bindIntent binds: Play services' service broker, which hands the client the dynamic-link service. */
    public static IBinder broker() {
        return new IGmsServiceBroker.Stub() {
            @Override
            public void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException {
                callbacks.onPostInitComplete(ConnectionResult.SUCCESS, new LinkService(), null);
            }
        };
    }

    /**
     * Play services and the Play Store as installed on a phone: enabled, at the version the client asks for, each
     * signed with the certificate that the served client trusts for Google's apps (read from the client itself).
     */
    public static List<PackageInfo> packages() {
        Signature google = new Signature(googleCertificate());
        List<PackageInfo> packages = new ArrayList<>();
        for (String name : Arrays.asList(PLAY_SERVICES, PLAY_STORE)) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.signatures = new Signature[] {google};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            packages.add(info);
        }
        return packages;
    }

    /**
     * The user opens a short link on a phone where the app is to be started (an invite): as Play services does,
     * it keeps the link for the app, which gets the link's data at its next ask, and starts the app (its launcher,
     * with the link as data).
     */
    public static Intent open(Context context, Uri shortLink) {
        pending = shortLink.toString();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).setData(shortLink);
    }

    private static byte[] googleCertificate() {
        try {
            Field known = Class.forName("com.google.android.gms.common.zzh").getDeclaredField("zzx");
            known.setAccessible(true);
            Object certificate = ((Object[]) known.get(null))[0];
            Method bytes = Class.forName("com.google.android.gms.common.zze").getDeclaredMethod("getBytes");
            bytes.setAccessible(true);
            return (byte[]) bytes.invoke(certificate);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dynamic-link service, spoken to through its binder protocol. */
    private static final class LinkService extends Binder {

        LinkService() {
            attachInterface(null, SERVICE);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != GET_DYNAMIC_LINK && code != CREATE_SHORT_LINK) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(SERVICE);
            IBinder callbacks = data.readStrongBinder();
            if (code == GET_DYNAMIC_LINK) {
                String link = data.readString();
                answer(callbacks, code, Status.RESULT_SUCCESS, resolve(link));
            } else {
                Bundle request = data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
                Uri longLink = request == null ? null : longLink(request);
                if (longLink == null) {
                    answer(callbacks, code, new Status(CommonStatusCodes.DEVELOPER_ERROR, "Bad Request: no link to shorten"), null);
                } else {
                    String shortCode = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
                    links.put(shortCode, longLink);
                    Uri shortLink = Uri.parse(prefix(request, longLink) + "/" + shortCode);
                    Uri preview = shortLink.buildUpon().appendQueryParameter("d", "1").build();
                    answer(callbacks, code, Status.RESULT_SUCCESS, new zzo(shortLink, preview, new ArrayList<>()));
                }
            }
            reply.writeNoException();
            return true;
        }
    }

    /** The long link of a request: the one given whole, or the domain prefix with the parameters as its query. */
    private static Uri longLink(Bundle request) {
        request.setClassLoader(DynamicLinksStandIn.class.getClassLoader());
        Uri whole = request.getParcelable("dynamicLink");
        if (whole != null) {
            return whole;
        }
        Bundle parameters = request.getBundle("parameters");
        String prefix = request.getString("domainUriPrefix");
        if (parameters == null || parameters.get("link") == null || prefix == null) {
            return null;
        }
        Uri.Builder builder = Uri.parse(prefix + "/").buildUpon();
        for (String key : parameters.keySet()) {
            builder.appendQueryParameter(key, String.valueOf(parameters.get(key)));
        }
        return builder.build();
    }

    private static String prefix(Bundle request, Uri longLink) {
        String prefix = request.getString("domainUriPrefix");
        return prefix != null ? prefix : longLink.getScheme() + "://" + longLink.getAuthority();
    }

    /**
     * A short link's data, as Play services hands a dynamic link over: the link opened, the long link's deep link
     * and minimum app version, the time. A link that isn't a short link made here is the one the user opened
     * before the app asked, if any (handed over once).
     */
    private static DynamicLinkData resolve(String link) {
        String shortLink = links.containsKey(code(link)) ? link : pending;
        pending = null;
        Uri longLink = links.get(code(shortLink));
        if (longLink == null) {
            return null;
        }
        String minimum = longLink.getQueryParameter("amv");
        return new DynamicLinkData(shortLink, longLink.getQueryParameter("link"),
                minimum == null ? 0 : Integer.parseInt(minimum), System.currentTimeMillis(), new Bundle(), null);
    }

    /** The short code of a short link (its path), or "" for none. */
    private static String code(String shortLink) {
        String code = shortLink == null ? null : Uri.parse(shortLink).getLastPathSegment();
        return code == null ? "" : code;
    }

    /** Calls the client's callback binder with the status and the result, as Play services answers. */
    private static void answer(IBinder callbacks, int code, Status status, Parcelable result) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CALLBACKS);
            data.writeInt(1);
            status.writeToParcel(data, 0);
            if (result == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                result.writeToParcel(data, 0);
            }
            callbacks.transact(code, data, reply, 0);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
