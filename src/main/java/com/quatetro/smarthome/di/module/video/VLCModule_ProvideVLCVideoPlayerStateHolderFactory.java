/*
 * Exposes a VLCVideoPlayerStateHolder as a BaseStateHolder. get() pulls a holder from its provider
 * and passes it through VLCModule's provideVLCVideoPlayerStateHolder, so callers that depend on
 * the base type receive whatever that module method returns for the concrete holder.
 */
package com.quatetro.smarthome.di.module.video;

import com.quatetro.smarthome.common.mvvm.BaseStateHolder;
import com.quatetro.smarthome.ui.screen.devicedetails.video.service.VLCVideoPlayerStateHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VLCModule_ProvideVLCVideoPlayerStateHolderFactory implements Factory<BaseStateHolder> {
  private final VLCModule module;

  private final Provider<VLCVideoPlayerStateHolder> holderProvider;

  public VLCModule_ProvideVLCVideoPlayerStateHolderFactory(VLCModule module,
      Provider<VLCVideoPlayerStateHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public BaseStateHolder get() {
    return provideVLCVideoPlayerStateHolder(module, holderProvider.get());
  }

  public static VLCModule_ProvideVLCVideoPlayerStateHolderFactory create(VLCModule module,
      Provider<VLCVideoPlayerStateHolder> holderProvider) {
    return new VLCModule_ProvideVLCVideoPlayerStateHolderFactory(module, holderProvider);
  }

  public static BaseStateHolder provideVLCVideoPlayerStateHolder(VLCModule instance,
      VLCVideoPlayerStateHolder holder) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // missing state holder fails at injection time rather than later in a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideVLCVideoPlayerStateHolder(holder));
  }
}
