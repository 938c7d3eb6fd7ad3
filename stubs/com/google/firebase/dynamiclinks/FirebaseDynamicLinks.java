// Stand-in for Firebase Dynamic Links: builds the long link from the parameters and a short link from the long one (no link service here: the short path is derived from the long link), and resolves an app link back to the link it stands for.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

import app.deeplink.DeepLinkResult;

import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    private final Executor executor = Executors.newSingleThreadExecutor();
    /** The long link of each short link made here, as the link service keeps them. */
    private final Map<String, Uri> shortLinks = new ConcurrentHashMap<>();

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
            Uri shortLink = new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority())
                    .path(suffix(longLink.toString())).build();
            shortLinks.put(shortLink.toString(), longLink);
            task.setResult(new ShortDynamicLink(shortLink));
        });
        return task;
    }

    /**
     * The link an app link stands for: a short link's long link, and a long link's "link"
     * parameter. A link that is no dynamic link gives no data (null).
     */
    public Task<DeepLinkResult> getDynamicLink(Uri appLink) {
        Task<DeepLinkResult> task = new Task<>();
        // Only short links made in this process resolve; the link service resolves any short link
        // it issued.
        Uri longLink = appLink != null ? shortLinks.getOrDefault(appLink.toString(), appLink) : null;
        String link = longLink != null && longLink.isHierarchical() ? longLink.getQueryParameter("link") : null;
        task.setResult(link != null ? new DeepLinkResult(link) : null);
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
