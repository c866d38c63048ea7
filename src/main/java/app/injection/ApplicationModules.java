/*
 * Groups twenty-nine module objects as public, mutable fields with no constructor and no methods,
 * so every field stays null until code outside assigns it. Types repeat: seven fields are
 * ApiResponseMapper, four are ByteBufferFileEncoder, three are SharedModule and ten are
 * com.bumptech.glide.manager.b_2. Only the field name tells same-typed slots apart, and the
 * compiler will not catch a value put in the wrong one.
 */
package app.injection;

import com.bravara.zuhauseplus.data.airship.ReleaseConfigModule;
import com.bravara.zuhauseplus.data.quatato.QuatatoConfigModule;

import app.dispatch.DispatcherModule;
import coroutines.ByteBufferFileEncoder;
import app.logging.LoggingModule;
import app.mapper.ApiResponseMapper;
import app.modules.SharedModule;
import app.storage.PreferencesModule;

public final class ApplicationModules {
  public ApiResponseMapper dateModule;
  public ByteBufferFileEncoder cacheModule;
  public com.bumptech.glide.manager.b_2 resourceProvider;
  public PreferencesModule preferencesModule;
  public SharedModule localeModule;
  public ReleaseConfigModule releaseConfigModule;
  public ByteBufferFileEncoder retrofitModule;
  public com.bumptech.glide.manager.b_2 featureFlagProvider;
  public DispatcherModule dispatcherProviderHolder;
  public ApiResponseMapper imageModule;
  public SharedModule featureModule;
  public com.bumptech.glide.manager.b_2 clockProvider;
  public ByteBufferFileEncoder sessionModule;
  public com.bumptech.glide.manager.b_2 notificationModule;
  public QuatatoConfigModule quatatoConfigModule;
  public LoggingModule loggingModule;
  public ByteBufferFileEncoder pushModule;
  /**
   * applicationScopeProvider and scopeProvider share a type and nearly share a name; check which
   * one a caller reads or writes.
   */
  public com.bumptech.glide.manager.b_2 applicationScopeProvider;
  public com.bumptech.glide.manager.b_2 scopeProvider;
  public com.bumptech.glide.manager.b_2 networkProvider;
  public ApiResponseMapper dispatcherProvider;
  public SharedModule supportModule;
  public ApiResponseMapper storageModule;
  public ApiResponseMapper vibrationModule;
  public ApiResponseMapper biometricModule;
  public ApiResponseMapper analyticsModule;
  public com.bumptech.glide.manager.b_2 jsonProvider;
  public com.bumptech.glide.manager.b_2 databaseProvider;
  public com.bumptech.glide.manager.b_2 workerProvider;
}
