// Stand-in for Firebase Dynamic Links: builds the long link from the parameters and a short link from the long one (no link service here: the short path is derived from the long link).
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    private final Executor executor = Executors.newSingleThreadExecutor();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    /** The long link: the domain prefix with the parameters as query (link, apn, ibi, isi, st, sd, si...). */
    public static Uri longLink(Bundle builderParameters) {
        String prefix = builderParameters.getString("domainUriPrefix");
        if (prefix == null) {
            prefix = "https://" + builderParameters.getString("domain");
        }
        Uri.Builder builder = Uri.parse(prefix).buildUpon().path("/");
        Bundle parameters = builderParameters.getBundle("parameters");
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, value.toString());
                }
            }
        }
        return builder.build();
    }

    /** Checks the parameters as the service would: a domain prefix or a long link must be there. */
    public static void validateParameters(Bundle builderParameters) {
        Uri longLink = (Uri) builderParameters.getParcelable("dynamicLink");
        if (builderParameters.getString("domainUriPrefix") == null && builderParameters.getString("domain") == null && longLink == null) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
    }

    /** Shortens the long link: the same host, with a 17-character path made from the long link. */
    public Task<ShortDynamicLink> shorten(Uri longLink) {
        Task<ShortDynamicLink> task = new Task<>();
        executor.execute(() -> {
            if (longLink == null || longLink.getHost() == null) {
                task.setException(new IllegalArgumentException("Long link is missing or invalid"));
                return;
            }
            task.setResult(new ShortDynamicLink(new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority())
                    .path(suffix(longLink.toString())).build()));
        });
        return task;
    }

    private static String suffix(String longLink) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(longLink.getBytes(StandardCharsets.UTF_8));
            StringBuilder suffix = new StringBuilder();
            for (int i = 0; i < 17; i++) {
                suffix.append(ALPHABET.charAt((digest[i] & 0xff) % ALPHABET.length()));
            }
            return suffix.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
