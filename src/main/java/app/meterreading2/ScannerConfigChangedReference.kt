/*
 * Implements a Kotlin function reference of arity one, bound to a receiver, for use as a function
 * that takes a MeterReadingViewConfig. For reflection it reports a name, a JVM signature string
 * and the view model class as its owner. Calling it passes only the config's isActive flag to
 * scheduleTimeout on the receiver.
 */
package app.meterreading2

import de.zalnolor.incontrol.application.meterreadingscan.MeterReadingScanViewModel
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to the view model's onScannerConfigChanged.
 */
class ScannerConfigChangedReference(receiver: Any?) : FunctionReference(1, receiver), Function1<MeterReadingViewConfig, Any?> {

    override val name: String
        get() = "onScannerConfigChanged"

    override fun getSignature(): String {
        return "onScannerConfigChanged(Lde/zalnolor/incontrol/application/meterreadingscan/MeterReadingViewConfig;)V"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MeterReadingScanViewModel::class.java)
    }

    /**
     * The receiver must be a MeterReadingScanViewModel or the cast throws ClassCastException. The
     * other config fields are ignored, and the result is always Unit.
     */
    override fun invoke(config: MeterReadingViewConfig): Any? {
        return (receiver as MeterReadingScanViewModel).run {
            scheduleTimeout(config.isActive)
            Unit
        }

    }

}
