/*
 * Holds six service URLs in an immutable value object that is filled from a mutable Builder. Two
 * configs are equal when all six strings match. Their hash codes come from the same six fields.
 * createUrlBuilder starts a URL from appUrl.
 */
package config;

import common.ObjectUtils;

public final class RemoteConfig {
    public final String appUrl;
    public final String remoteDataUrl;
    public final String contentUrl;
    public final String deviceUrl;
    public final String analyticsUrl;
    public final String chatUrl;
    
    /**
     * The builder's fields are read once here, so reassigning them later leaves this instance
     * unchanged. Any of the six may be null.
     */
    public RemoteConfig(Builder builder) {
        this.appUrl = builder.appUrl;
        this.remoteDataUrl = builder.remoteDataUrl;
        this.contentUrl = builder.contentUrl;
        this.deviceUrl = builder.deviceUrl;
        this.analyticsUrl = builder.analyticsUrl;
        this.chatUrl = builder.chatUrl;
    }
    
    /**
     * Returns a fresh UrlBuilder on each call. When appUrl is null, that builder ignores appends
     * and its build returns null.
     */
    public final UrlBuilder createUrlBuilder() {
        return new UrlBuilder(this.appUrl);
    }
    
    @Override
    public final boolean equals(Object object) {
        boolean z;
        if (this == object) {
            return true;
        }
        // Needs the exact same class, not a subclass. Equal only when each of the six fields
        // passes ObjectUtils.areEqual.
        if (object != null && RemoteConfig.class == object.getClass()) {
            RemoteConfig remoteConfig = (RemoteConfig)object;
            if (ObjectUtils.areEqual(this.remoteDataUrl, remoteConfig.remoteDataUrl) && ObjectUtils.areEqual(this.appUrl, remoteConfig.appUrl) && ObjectUtils.areEqual(this.deviceUrl, remoteConfig.deviceUrl) && ObjectUtils.areEqual(this.contentUrl, remoteConfig.contentUrl) && ObjectUtils.areEqual(this.analyticsUrl, remoteConfig.analyticsUrl) && ObjectUtils.areEqual(this.chatUrl, remoteConfig.chatUrl)) {
                z = true;
                return z;
            }
        }
        z = false;
        return z;
    }
    
    @Override
    public final int hashCode() {
        // Hashes the same six fields that equals compares. Keep the two lists in step when adding
        // a URL field.
        return ObjectUtils.hash(this.remoteDataUrl, this.appUrl, this.deviceUrl, this.contentUrl, this.analyticsUrl, this.chatUrl);
    }
    
    /**
     * Mutable holder that callers fill field by field before passing it to the RemoteConfig
     * constructor. Fields left unassigned stay null.
     */
    public static final class Builder {
        public String appUrl;
        public String remoteDataUrl;
        public String contentUrl;
        public String deviceUrl;
        public String analyticsUrl;
        public String chatUrl;
    }
    
    /**
     * RemoteConfigManager calls onConfigChanged on each registered listener after the merged
     * config changes.
     */
    public interface ConfigListener {
        
        void onConfigChanged();
    }
}
