/*
 * A plain holder with one public field per argument of AppComponentImpl's constructor, in the same
 * order. It neither checks nor defaults anything. Several fields share a type, so only the field
 * name shows which constructor slot a module fills; mixing up two fields of the same type would
 * still compile.
 */
package app.injection;

import com.bravara.zuhauseplus.data.airship.ReleaseConfigModule;
import com.bravara.zuhauseplus.data.quatato.QuatatoConfigModule;

import appcontext.AppContextModule;
import binding.BindingAdapters;
import coroutines.ByteBufferFileEncoder;
import extramodule.ExtraModule;
import modulebundle.ModuleBundle;
import modulegroup.ModuleGroup;

/**
 * Collects the module instances for AppComponentImpl. Every field is null until set; the
 * application's component supplier fills the missing ones before it builds the component.
 */
public final class AppComponentBuilder {
    public AppContextModule contextModule;
    public ModuleGroup moduleGroupFour;
    public ReleaseConfigModule releaseConfigModule;
    public ByteBufferFileEncoder encoderThree;
    public com.bumptech.glide.manager.b_2 managerThree;
    public BindingAdapters bindingAdapters;
    public ModuleBundle bundleSix;
    public ModuleGroup moduleGroupFive;
    public com.bumptech.glide.manager.b_2 managerFour;
    public ByteBufferFileEncoder encoderSeven;
    public com.bumptech.glide.manager.b_2 managerEight;
    /**
     * This module provides the Quatato config that the tracking controller receives.
     */
    public QuatatoConfigModule quatatoConfigModule;
    /**
     * This instance also becomes AppComponentImpl.clockModule, so it supplies the clock to every
     * formatter, calculator and repository that reads one.
     */
    public ExtraModule extraModule;
    public ByteBufferFileEncoder encoderNine;
    public com.bumptech.glide.manager.b_2 managerNineteen;
    public com.bumptech.glide.manager.b_2 managerFifteen;
    public com.bumptech.glide.manager.b_2 managerEighteen;
    public ModuleBundle bundleSixteen;
    public ModuleGroup moduleGroupTwelve;
    public ModuleBundle bundleTen;
    public ModuleBundle bundleFourteen;
    public ModuleBundle bundleSeventeen;
    public ModuleBundle bundleFifteen;
    public com.bumptech.glide.manager.b_2 managerTwenty;
    public com.bumptech.glide.manager.b_2 managerFourteen;
    public com.bumptech.glide.manager.b_2 managerSeventeen;
    public ModuleBundle bundleEleven;
    public ByteBufferFileEncoder encoderFifteen;
    /**
     * This instance is also kept as AppComponentImpl.fenneTroModule.
     */
    public com.bumptech.glide.manager.b_2 managerTwo;
}
