// Stand-in for the Quatato feedback SDK's settings role (the SDK is not served): the SDK state that
// AppComponent keeps as its settings (com.quatato.j_2).
package app.interaction;

public interface SdkSettings {
}
