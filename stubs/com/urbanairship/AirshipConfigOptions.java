/* Stand-in for Urban Airship's config options (the Airship SDK is not served by any registry). */
package com.urbanairship;

public final class AirshipConfigOptions {
    public final String appKey, appSecret, developmentAppKey, developmentAppSecret, site;
    public final boolean inProduction;
    public final int notificationIcon;
    public final String[] urlAllowList;

    private AirshipConfigOptions(Builder b) {
        appKey = b.appKey; appSecret = b.appSecret; developmentAppKey = b.developmentAppKey;
        developmentAppSecret = b.developmentAppSecret; site = b.site; inProduction = b.inProduction;
        notificationIcon = b.notificationIcon; urlAllowList = b.urlAllowList;
    }

    public static final class Builder {
        private String appKey, appSecret, developmentAppKey, developmentAppSecret, site;
        private boolean inProduction, flagY;
        private int notificationIcon;
        private String[] urlAllowList = new String[0];

        public Builder setAppKey(String v) { appKey = v; return this; }
        public Builder setAppSecret(String v) { appSecret = v; return this; }
        public Builder setDevelopmentAppKey(String v) { developmentAppKey = v; return this; }
        public Builder setDevelopmentAppSecret(String v) { developmentAppSecret = v; return this; }
        public Builder setInProduction(boolean v) { inProduction = v; return this; }
        public Builder setNotificationIcon(int v) { notificationIcon = v; return this; }
        public Builder setSite(String v) { site = v; return this; }
        public Builder setUrlAllowList(String[] v) { urlAllowList = v; return this; }
        /** A flag whose real setter is not known from the callers; kept under the name they call. */
        public Builder Y(boolean v) { flagY = v; return this; }
        public AirshipConfigOptions build() { return new AirshipConfigOptions(this); }
    }
}
