// Stand-in for Firebase Dynamic Links' DynamicLink and its builders: the parameters kept in bundles, the long link built from them.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;

public final class DynamicLink {
    private final Bundle builderParameters;

    DynamicLink(Bundle builderParameters) {
        this.builderParameters = builderParameters;
    }

    /**
     * Firebase returns the link given to setLongLink when one is set; this stub always builds the
     * link again from the parameters.
     */
    public Uri getUri() {
        return FirebaseDynamicLinks.longLink(builderParameters);
    }

    public static final class Builder {
        private final FirebaseDynamicLinks links;
        private final Bundle builderParameters = new Bundle();
        private final Bundle parameters = new Bundle();

        Builder(FirebaseDynamicLinks links) {
            this.links = links;
            builderParameters.putBundle("parameters", parameters);
        }

        public Builder setLink(Uri link) {
            parameters.putParcelable("link", link);
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            builderParameters.putParcelable("dynamicLink", longLink);
            return this;
        }

        public Builder setDomainUriPrefix(String prefix) {
            if (prefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$") || prefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
                builderParameters.putString("domain", prefix.replace("https://", ""));
            }
            builderParameters.putString("domainUriPrefix", prefix);
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters android) {
            parameters.putAll(android.parameters);
            return this;
        }

        public Builder setIosParameters(IosParameters ios) {
            parameters.putAll(ios.parameters);
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters social) {
            parameters.putAll(social.parameters);
            return this;
        }

        public DynamicLink buildDynamicLink() {
            FirebaseDynamicLinks.validateParameters(builderParameters);
            return new DynamicLink(builderParameters);
        }

        /**
         * Firebase sends the request to its link-shortening service over the network; this stub
         * makes the short link locally and never reaches a server.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            FirebaseDynamicLinks.validateParameters(builderParameters);
            Uri longLink = (Uri) builderParameters.getParcelable("dynamicLink");
            return links.shorten(longLink != null ? longLink : FirebaseDynamicLinks.longLink(builderParameters));
        }
    }

    public static final class AndroidParameters {
        final Bundle parameters;

        AndroidParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            /** The parameters for this app's own package. */
            public Builder() {
                com.google.firebase.FirebaseApp app = com.google.firebase.FirebaseApp.getInstance();
                parameters.putString("apn", app.context.getPackageName());
            }

            public AndroidParameters build() {
                return new AndroidParameters(parameters);
            }
        }
    }

    public static final class IosParameters {
        final Bundle parameters;

        IosParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder(String bundleId) {
                parameters.putString("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                parameters.putString("isi", appStoreId);
                return this;
            }

            public IosParameters build() {
                return new IosParameters(parameters);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final Bundle parameters;

        SocialMetaTagParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder setTitle(String title) {
                parameters.putString("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                parameters.putString("sd", description);
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                parameters.putParcelable("si", imageUrl);
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(parameters);
            }
        }
    }
}
