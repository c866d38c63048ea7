/*
 * A base application that owns the dependency component and injects the app into it once, on the
 * first onCreate. The component manager calls the supplier to build the component. The supplier
 * fills a new builder with the context module, creates each other module whose field is still
 * null, and passes all 29 modules to the component constructor in a fixed order.
 * generatedComponent exposes the manager's component, and onCreate uses it before the platform's
 * onCreate runs.
 */
package app.injection;

import android.app.Application;

import com.bravara.zuhauseplus.data.airship.ReleaseConfigModule;
import com.bravara.zuhauseplus.data.quatato.QuatatoConfigModule;

import appcontext.AppContextModule;
import binding.BindingAdapters;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import coroutines.ByteBufferFileEncoder;
import extramodule.ExtraModule;
import component.GeneratedComponentHolder;
import modulebundle.ModuleBundle;
import modulegroup.ModuleGroup;

public abstract class InjectingApplication extends Application implements GeneratedComponentHolder {

    /**
     * Hilt's manager calls the supplier on the first generatedComponent call and returns the same
     * component afterwards, so the build below runs once per application instance.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        // builds the component, creating every module that is not set yet
                        @Override
                        public final AppComponentImpl get() {
                            // Each module field below is filled only if it is still null, so a
                            // module the builder already holds is kept rather than replaced.
                            AppComponentBuilder builder = new AppComponentBuilder();
                            // Set unconditionally because it needs this application instance.
                            // InjectingApplication.this refers to the outer application, not the
                            // anonymous supplier.
                            builder.contextModule = new AppContextModule(InjectingApplication.this);
                            if (builder.moduleGroupFour == null) {
                                // The same module class is created several times with different
                                // integers, for example ModuleGroup with 4, 5 and 12. Each
                                // instance fills its own builder field and constructor slot, so
                                // the numbers must stay paired with their fields.
                                builder.moduleGroupFour = new ModuleGroup(4);
                            }
                            if (builder.releaseConfigModule == null) {
                                builder.releaseConfigModule = new ReleaseConfigModule();
                            }
                            if (builder.encoderThree == null) {
                                builder.encoderThree = new ByteBufferFileEncoder(3);
                            }
                            if (builder.managerThree == null) {
                                builder.managerThree = new com.bumptech.glide.manager.b_2(3);
                            }
                            if (builder.bindingAdapters == null) {
                                builder.bindingAdapters = new BindingAdapters();
                            }
                            if (builder.bundleSix == null) {
                                builder.bundleSix = new ModuleBundle(6);
                            }
                            if (builder.moduleGroupFive == null) {
                                builder.moduleGroupFive = new ModuleGroup(5);
                            }
                            if (builder.managerFour == null) {
                                builder.managerFour = new com.bumptech.glide.manager.b_2(4);
                            }
                            if (builder.encoderSeven == null) {
                                builder.encoderSeven = new ByteBufferFileEncoder(7);
                            }
                            if (builder.managerEight == null) {
                                builder.managerEight = new com.bumptech.glide.manager.b_2(8);
                            }
                            if (builder.quatatoConfigModule == null) {
                                builder.quatatoConfigModule = new QuatatoConfigModule();
                            }
                            if (builder.extraModule == null) {
                                builder.extraModule = new ExtraModule();
                            }
                            if (builder.encoderNine == null) {
                                builder.encoderNine = new ByteBufferFileEncoder(9);
                            }
                            if (builder.managerNineteen == null) {
                                builder.managerNineteen = new com.bumptech.glide.manager.b_2(19);
                            }
                            if (builder.managerFifteen == null) {
                                builder.managerFifteen = new com.bumptech.glide.manager.b_2(15);
                            }
                            if (builder.managerEighteen == null) {
                                builder.managerEighteen = new com.bumptech.glide.manager.b_2(18);
                            }
                            if (builder.bundleSixteen == null) {
                                builder.bundleSixteen = new ModuleBundle(16);
                            }
                            if (builder.moduleGroupTwelve == null) {
                                builder.moduleGroupTwelve = new ModuleGroup(12);
                            }
                            if (builder.bundleTen == null) {
                                builder.bundleTen = new ModuleBundle(10);
                            }
                            if (builder.bundleFourteen == null) {
                                builder.bundleFourteen = new ModuleBundle(14);
                            }
                            if (builder.bundleSeventeen == null) {
                                builder.bundleSeventeen = new ModuleBundle(17);
                            }
                            if (builder.bundleFifteen == null) {
                                builder.bundleFifteen = new ModuleBundle(15);
                            }
                            if (builder.managerTwenty == null) {
                                builder.managerTwenty = new com.bumptech.glide.manager.b_2(20);
                            }
                            if (builder.managerFourteen == null) {
                                builder.managerFourteen = new com.bumptech.glide.manager.b_2(14);
                            }
                            if (builder.managerSeventeen == null) {
                                builder.managerSeventeen = new com.bumptech.glide.manager.b_2(17);
                            }
                            if (builder.bundleEleven == null) {
                                builder.bundleEleven = new ModuleBundle(11);
                            }
                            if (builder.encoderFifteen == null) {
                                builder.encoderFifteen = new ByteBufferFileEncoder(15);
                            }
                            if (builder.managerTwo == null) {
                                builder.managerTwo = new com.bumptech.glide.manager.b_2(2);
                            }
                            // The argument order must match the component constructor's parameter
                            // order. Many arguments share a type, such as several ModuleBundle,
                            // ModuleGroup and ByteBufferFileEncoder instances, so swapping two
                            // would still compile but would wire the wrong module.
                            return new AppComponentImpl(builder.contextModule, builder.moduleGroupFour,
                                    builder.releaseConfigModule, builder.encoderThree, builder.managerThree,
                                    builder.bindingAdapters, builder.bundleSix, builder.moduleGroupFive,
                                    builder.managerFour, builder.encoderSeven, builder.managerEight,
                                    builder.quatatoConfigModule, builder.extraModule, builder.encoderNine,
                                    builder.managerNineteen, builder.managerFifteen, builder.managerEighteen,
                                    builder.bundleSixteen, builder.moduleGroupTwelve, builder.bundleTen,
                                    builder.bundleFourteen, builder.bundleSeventeen, builder.bundleFifteen,
                                    builder.managerTwenty, builder.managerFourteen, builder.managerSeventeen,
                                    builder.bundleEleven, builder.encoderFifteen, builder.managerTwo);
                        }
                    });

    /**
     * Set before injection runs, so a repeated onCreate on the same instance skips injecting
     * again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager, which builds the component on the first call and caches it.
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection happens before super.onCreate, so a subclass that calls this onCreate first
        // finds its injected fields set when its own code continues. The cast to BaseApplication
        // requires the concrete application to be of that type, or it throws ClassCastException.
        if (!injected) {
            injected = true;
            ((AppComponent) generatedComponent()).injectMembers((BaseApplication) this);
        }
        super.onCreate();
    }
}
