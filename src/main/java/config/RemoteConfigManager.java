/*
 * Merges a received RemoteUrlConfig with fallback values from AirshipConfigOptions into a
 * RemoteConfig, then persists the incoming config in the preference store. currentConfig is
 * compared and replaced under lock. Listeners are notified only when the merged result differs
 * from the previous one. A stored flag, whose default comes from an options field, decides whether
 * the content, remote-data and app URLs may fall back to options at all. Listeners live in a
 * CopyOnWriteArrayList, so notification iterates over a snapshot and tolerates registration
 * happening at the same time.
 */
package config;

import android.support.v4.media.b_2;

import com.urbanairship.AirshipConfigOptions;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import remoteconfig.RemoteConfigListener;
import remoteconfig.RemoteUrlConfig;

import storage.PreferenceStore;

public final class RemoteConfigManager implements ConfigObserver, RemoteConfigListener {
    /**
     * Guards the compare-and-replace of currentConfig in applyRemoteConfig.
     */
    public final Object lock = new Object();
    /**
     * Null until the first applyRemoteConfig. RemoteConfig.equals returns false for null, so the
     * first merged config always counts as changed.
     */
    public RemoteConfig currentConfig;
    /**
     * Elements must be RemoteConfig.ConfigListener, because applyRemoteConfig casts each one to
     * that type.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final PreferenceStore preferences;
    public final AirshipConfigOptions options;
    
    public RemoteConfigManager(AirshipConfigOptions airshipConfigOptions, PreferenceStore preferenceStore) {
        this.options = airshipConfigOptions;
        this.preferences = preferenceStore;
    }
    
    /**
     * Returns the first argument for which b_2.g returns false. Returns null when every argument
     * is rejected or none are passed.
     */
    public static String firstNonEmpty(String ... values) {
        String[] candidates = values;
        int index = 0;
        for(int count = candidates.length;index<count;++index) {
            String string = (String)values[index];
            if(!b_2.g(string)) {
                return string;
            }
        }
        return null;
    }
    
    @Override
    public final void onRemoteConfigReceived(RemoteUrlConfig remoteConfig) {
        // Applies the config before persisting it, so listeners are notified before the config is
        // stored under REMOTE_CONFIG_KEY.
        this.applyRemoteConfig(remoteConfig);
        this.preferences.put("com.urbanairship.config.REMOTE_CONFIG_KEY", remoteConfig);
    }
    
    public final void applyRemoteConfig(RemoteUrlConfig remoteConfig) {
        Object value;
        boolean changed = true;
        RemoteConfig.Builder builder = new RemoteConfig.Builder();
        // The device URL tries the remote value and then two option fields in turn. Analytics and
        // chat each have one option fallback.
        builder.deviceUrl = (String)RemoteConfigManager.firstNonEmpty(remoteConfig.deviceUrl, this.options.C, this.options.e);
        builder.analyticsUrl = (String)RemoteConfigManager.firstNonEmpty(remoteConfig.analyticsUrl, this.options.g);
        builder.chatUrl = (String)RemoteConfigManager.firstNonEmpty(remoteConfig.chatUrl, this.options.h);

        // use remote configuration with disregard for fallback configuration 
        if(this.preferences.getBoolean("com.urbanairship.config.DISABLE_URL_FALLBACK_KEY", this.options.B)) {
            // The remote values are copied as they are, so a null or rejected remote URL is not
            // replaced by an options value.
            builder.contentUrl = remoteConfig.contentUrl;
            builder.remoteDataUrl = remoteConfig.remoteDataUrl;
            value = remoteConfig.appUrl;
            builder.appUrl = (String)value;
        } else {
            // Each of these three URLs falls back to a single option field when firstNonEmpty
            // rejects the remote value.
            builder.contentUrl = (String)RemoteConfigManager.firstNonEmpty(remoteConfig.contentUrl, this.options.f);
            builder.remoteDataUrl = (String)RemoteConfigManager.firstNonEmpty(remoteConfig.remoteDataUrl, this.options.d);
            builder.appUrl = (String)RemoteConfigManager.firstNonEmpty(remoteConfig.appUrl, this.options.c);
        }
        value = new RemoteConfig(builder);
        Object monitor = this.lock;
        synchronized(monitor) {
            // equals compares all six URLs. If they match the stored config, no listener is told.
            if(((Object)value).equals(this.currentConfig)) {
                changed = false;
            }
            // Replaced even when equal, so currentConfig always holds the newest instance.
            this.currentConfig = (RemoteConfig)value;
        }
        // Receiving identical data again is silent.
        if(!changed) return;

        // Listeners run after the synchronized block exits, on the thread that called
        // applyRemoteConfig.
        Iterator iterator = this.listeners.iterator();
        while(iterator.hasNext()) {
            RemoteConfig.ConfigListener configListener = (RemoteConfig.ConfigListener)iterator.next();
            configListener.onConfigChanged();
        }
    }
}
