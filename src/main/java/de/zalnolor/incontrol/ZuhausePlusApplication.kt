/*
 * Builds the app's dependency component by handing numbered CoreModule, UserPreferences and
 * FeatureModule instances, a QuatatoConfigModule, a CommonModule and the application itself to
 * DaggerAppComponent.AppComponentImpl.
 */
package de.zalnolor.incontrol

import base.BaseApplication
import com.bravara.zuhauseplus.data.quatato.QuatatoConfigModule
import common.CommonModule
import core.CoreModule
import di.DaggerAppComponent
import features.FeatureModule
import preferences.UserPreferences

class ZuhausePlusApplication : BaseApplication() {

	companion object {
		/**
		 * JvmField exposes the value to Java as a plain static field.
		 */
		@JvmField
		val DEFAULT_VALUE = 0
	}

	override fun createAppComponent(): DaggerAppComponent.AppComponentImpl {
		val factory = DaggerAppComponent.FACTORY
		// The arguments are positional, so moving one changes which module fills which constructor
		// parameter.
		return DaggerAppComponent.AppComponentImpl(
				CoreModule(8),
				UserPreferences(14),
				FeatureModule(11),
				FeatureModule(14),
				CoreModule(13),
				CoreModule(14),
				FeatureModule(15),
				CoreModule(10),
				CoreModule(12),
				CoreModule(15),
				UserPreferences(15),
				FeatureModule(16),
				CoreModule(9),
				UserPreferences(10),
				UserPreferences(9),
				FeatureModule(4),
				CoreModule(0),
				FeatureModule(5),
				CoreModule(3),
				CoreModule(4),
				UserPreferences(3),
				CoreModule(7),
				UserPreferences(4),
				QuatatoConfigModule(),
				CommonModule(),
				this
									)
	}

}
