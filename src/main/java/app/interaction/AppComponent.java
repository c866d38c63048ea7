/*
 * Keeps one process-wide component that stores the SDK configuration and builds two holders from
 * it: a CaptureStore for the runtime service and a ReleaseLoader for the design-time service.
 * initialize must run first. It copies its arguments into fields and, by engage mode, builds the
 * runtime alone (1), the runtime and then the session (2), or neither. getRuntime and getSession
 * create whichever holder is still null from those stored fields, so NetworkStateReceiver and
 * other callers reach the same objects through getInstance.
 */
package app.interaction;

import android.content.Context;

import com.quatato.connectivity.TransportImplFactory;

import actions.ActionProcessor;
import config.AppConfig;
import app.data.ErrorReporter;
import app.data.SessionCache;
import app.data.TidStore;
import dispatch.Dispatcher;
import app.data.ErrorHandlerBase;
import app.events.OptOutManager;
import functions.Consumer2;

public final class AppComponent {
  public static AppComponent instance;

  public ErrorHandlerBase listener;
  public SdkConfig config;
  public SdkSettings settings;
  public InteractionTracker2 environment;
  public Dispatcher dispatcher;
  public Context context;
  public com.quatato.i_2 platformInfo;

  public int mode;
  /**
   * Set only at the end of initialize; NetworkStateReceiver leaves the runtime alone until it is
   * true.
   */
  public boolean initialized = false;

  // Lazy initialization:
  public ReleaseLoader session;
  public CaptureStore runtime;

  /**
   * Synchronized so that two threads making the first call still share one instance.
   */
  public static synchronized AppComponent getInstance() {
    if (instance == null)
      instance = new AppComponent();
    return instance;
  }

  public final ReleaseLoader getSession() {
    // With engage mode 1, initialize never builds the session, so the first getSession call does,
    // using the stored config, settings, environment and listener.
    if (this.session == null)
      createSession(config, settings, environment, listener);
    return session;
  }

  public final CaptureStore getRuntime() {
    if (this.runtime == null)
      createRuntime(config, settings, environment, mode, context, platformInfo, dispatcher, listener);
    return runtime;
  }

  public final void initialize(
    final String apiEndpoint,
    final String apiKey,
    final String clientId,
    final String userAgent,
    final String appVersionCode,
    final com.quatato.j_2 appState,
    final com.quatato.j_2.a_2 interactionRegionsTracker,
    final int engageMode,
    final Context baseContext,
    final com.quatato.i_2 sessionInfo,
    final TidStore tidStore,
    final ErrorHandlerBase listener) {
    this.config = new SdkConfig(apiEndpoint, apiKey, clientId, userAgent, appVersionCode);
    this.settings = appState;
    this.context = baseContext;
    this.mode = engageMode;
    this.environment = interactionRegionsTracker;
    this.platformInfo = sessionInfo;
    this.dispatcher = tidStore;
    this.listener = listener;
    // mode 2: runtime and design-time services, mode 1: runtime service only
    switch (engageMode) {
    case 2: {
      createRuntime(config, settings, environment, engageMode, baseContext, sessionInfo, tidStore, listener);
      createSession(config, settings, environment, listener);
      break;
    }

    case 1: {
      createRuntime(config, settings, environment, engageMode, baseContext, sessionInfo, tidStore, listener);
      break;
    }

    default: {
      break;
    }
    }
    // Set even when the mode builds nothing; the getters then create the holders on their first
    // call.
    initialized = true;
  }

  /**
   * Each call replaces any existing session; settings is cast to j_2, so any other SdkSettings
   * type throws ClassCastException here.
   */
  public final void createSession(SdkConfig config, SdkSettings settings, InteractionTracker2 environment, ErrorHandlerBase listener2) {
    session = new ReleaseLoader();
    session.appState = (com.quatato.j_2) settings;
    session.interactionTracker = environment;
    session.config = config;
    session.listener = listener2;
    session.errorReporter = new ErrorReporter();
    session.api = TransportImplFactory.getDesignTimeServiceApi(config.appVersion, config.apiKey, config.clientId);
  }

  /**
   * Each call replaces any existing runtime. runtimeApi is assigned before the SessionCache, whose
   * constructor receives runtime.runtimeApi, and pending consumers are replayed only once the
   * EventDispatcher exists.
   */
  public final void createRuntime(SdkConfig config, SdkSettings settings, InteractionTracker2 environment, int engageMode, Context baseContext, com.quatato.i_2 sessionInfo, Dispatcher tidStore, ErrorHandlerBase listener2) {
    runtime = new CaptureStore();
    runtime.config = config;
    runtime.listener = listener2;

    runtime.settings = settings;
    runtime.environment = environment;
    runtime.mode = engageMode;

    final OptOutManager optOutManager = new OptOutManager(com.quatato.j_2.t.a);
    runtime.storageManager = new StorageManager(baseContext, optOutManager);
    runtime.runtimeApi = TransportImplFactory.getRuntimeServiceApi(config.appVersion, config.apiKey, config.clientId);

    runtime.dispatcher = tidStore;

    final AppConfig appConfig = com.quatato.j_2.t.i;
    runtime.appConfig = appConfig;
    runtime.sessionCache = new SessionCache(
        runtime,
        runtime.runtimeApi,
        config.appVersion,
        appConfig,
        environment,
        tidStore,
        com.quatato.l_2.b()
    );
    runtime.eventDispatcher = new EventDispatcher(runtime, config.appVersion, sessionInfo);

    // Consumers registered before start get the current state and are added to the dispatcher
    for (final Consumer2<Integer> consumer: runtime.pendingConsumers) {
      final EventDispatcher eventDispatcher = runtime.eventDispatcher;
      consumer.apply(eventDispatcher.currentState);
      eventDispatcher.consumers.add(consumer);
    }

    // start runs after sessionCache and eventDispatcher are set; the ActionProcessor is created
    // only afterwards and shares the same sessionCache.
    runtime.start();
    runtime.actionProcessor = new ActionProcessor(((com.quatato.j_2)runtime.settings).g, runtime.sessionCache, com.quatato.l_2.b());
  }

  /**
   * userAgent later prefixes interaction URLs in InteractionRegionCallback; apiKey, clientId and
   * appVersion feed both transport factories; pushToken starts empty.
   */
  public static final class SdkConfig {
    public String baseUrl;
    public String apiKey;
    public String clientId;
    public String userAgent;
    public String appVersion;
    public String pushToken;
    public SdkConfig(String apiEndpoint, String apiKey, String clientId, String userAgent, String appVersionCode) {
      this.baseUrl = apiEndpoint;
      this.apiKey = apiKey;
      this.clientId = clientId;
      this.userAgent = userAgent;
      this.appVersion = appVersionCode;
      this.pushToken = "";
    }
  }
}
