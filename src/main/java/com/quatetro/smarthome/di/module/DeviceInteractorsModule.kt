/*
 * Collects device interactors into one Dagger map keyed by each interactor's own class, so a
 * consumer can inject the map and look up the implementation for a device kind. Each @Binds method
 * adds one entry whose value is the bound instance, typed as DeviceInteractor. The module is
 * abstract because @Binds methods need no body. Adding a new interactor means adding another
 * method with its own key.
 */
package com.quatetro.smarthome.di.module

import com.quatetro.smarthome.core.devices.CameraInteractor
import com.quatetro.smarthome.core.devices.ConditionerInteractor
import com.quatetro.smarthome.core.devices.DefaultDeviceInteractor
import com.quatetro.smarthome.core.devices.DeviceInteractor
import com.quatetro.smarthome.core.devices.HeaterInteractor
import com.quatetro.smarthome.core.devices.MiniRelayInteractor
import com.quatetro.smarthome.core.devices.PowerPlugInteractor
import com.quatetro.smarthome.core.devices.PowerPlugWifiInteractor
import com.quatetro.smarthome.core.devices.PowerPlugZwaveInteractor
import com.quatetro.smarthome.core.devices.SensorInteractor
import com.quatetro.smarthome.core.devices.TvInteractor
import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.multibindings.IntoMap
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.reflect.KClass

@Module
internal abstract class DeviceInteractorsModule {

    /**
     * Key and value name the same class. Dagger rejects two entries with the same key at compile
     * time, so each class can appear only once.
     */
    @Binds
    @IntoMap
    @DeviceInteractorKey(DefaultDeviceInteractor::class)
    internal abstract fun bindDefaultDeviceInteractor(interactor: DefaultDeviceInteractor): DeviceInteractor


    /**
     * The three power-plug variants have separate keys, so a lookup by PowerPlugInteractor does
     * not find the Wifi or Zwave interactors.
     */
    @Binds
    @IntoMap
    @DeviceInteractorKey(PowerPlugInteractor::class)
    internal abstract fun bindPowerPlugInteractor(interactor: PowerPlugInteractor): DeviceInteractor

    @Binds
    @IntoMap
    @DeviceInteractorKey(PowerPlugWifiInteractor::class)
    internal abstract fun bindPowerPlugWifiInteractor(interactor: PowerPlugWifiInteractor): DeviceInteractor

    @Binds
    @IntoMap
    @DeviceInteractorKey(PowerPlugZwaveInteractor::class)
    internal abstract fun bindPowerPlugZwaveInteractor(interactor: PowerPlugZwaveInteractor): DeviceInteractor

    @Binds
    @IntoMap
    @DeviceInteractorKey(MiniRelayInteractor::class)
    internal abstract fun bindMiniRelayInteractor(interactor: MiniRelayInteractor): DeviceInteractor

    @Binds
    @IntoMap
    @DeviceInteractorKey(TvInteractor::class)
    internal abstract fun bindTvInteractor(interactor: TvInteractor): DeviceInteractor

    @Binds
    @IntoMap
    @DeviceInteractorKey(CameraInteractor::class)
    internal abstract fun bindCameraInteractor(interactor: CameraInteractor): DeviceInteractor

    @Binds
    @IntoMap
    @DeviceInteractorKey(ConditionerInteractor::class)
    internal abstract fun bindConditionerInteractor(interactor: ConditionerInteractor): DeviceInteractor

    @Binds
    @IntoMap
    @DeviceInteractorKey(HeaterInteractor::class)
    internal abstract fun bindHeaterInteractor(interactor: HeaterInteractor): DeviceInteractor

    /**
     * The method name has no effect on the map; only the key annotation decides where the entry
     * goes.
     */
    @Binds
    @IntoMap
    @DeviceInteractorKey(SensorInteractor::class)
    internal abstract fun bindSensorDeviceInteractor(interactor: SensorInteractor): DeviceInteractor


    /**
     * With default unwrapping, the class value itself becomes the map key, and it must be a
     * DeviceInteractor subtype.
     */
    @MapKey
    @Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
    @MustBeDocumented
    annotation class DeviceInteractorKey(val value: KClass<out DeviceInteractor>)
}
