// Stand-in for Urban Airship's AirshipConfigOptions (push and message centre, not rebuilt; Airship
// is not served). Shrunk fields as the app reads them: c, d, e, f, g, h and C the fallback URLs of
// the app, remote-data, device, content, analytics, chat and initial device API; B whether those
// fallbacks are off. The stand-in sets no URL: Airship's servers are outside.
package com.urbanairship;

public class AirshipConfigOptions {
    public final String appKey;
    public final String appSecret;
    public final String c = null;
    public final String d = null;
    public final String e = null;
    public final String f = null;
    public final String g = null;
    public final String h = null;
    public final String C = null;
    public final boolean B = false;

    AirshipConfigOptions(Builder builder) {
        this.appKey = builder.inProduction ? builder.productionAppKey : builder.developmentAppKey;
        this.appSecret = builder.inProduction ? builder.productionAppSecret : builder.developmentAppSecret;
    }

    /**
     * Shrunk members as the app sets them: H a site or config URL text, I the enabled feature bits,
     * c(urls) the URL allow list, q a flag, s and t the development and production log levels.
     */
    public static class Builder {
        public boolean inProduction;
        public String developmentAppKey;
        public String developmentAppSecret;
        public String productionAppKey;
        public String productionAppSecret;
        public String H;
        public int I;
        public String[] urlAllowList = new String[0];
        public boolean q;
        public int s;
        public int t;

        public Builder c(String[] urls) {
            this.urlAllowList = urls;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
