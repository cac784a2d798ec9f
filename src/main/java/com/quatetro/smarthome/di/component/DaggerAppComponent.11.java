package com.quatetro.smarthome.di.component;
import com.quatetro.domain.appconfig.FeatureToggleProvider;
import com.quatetro.domain.contract.data.DataSource;
import com.quatetro.domain.util.date.CorrectDateFormatter;
import com.quatetro.smarthome.QuatetroApp;
import com.quatetro.smarthome.common.BaseActivity_MembersInjector;
import com.quatetro.smarthome.common.mvvm.ViewModelFactory;
import com.quatetro.smarthome.di.module.AppModule;
import com.quatetro.smarthome.di.module.FilterModule;
import com.quatetro.smarthome.di.module.camera.CameraModule;
import com.quatetro.smarthome.di.module.data.ApiModule;
import com.quatetro.smarthome.di.module.data.DaoModule;
import com.quatetro.smarthome.di.module.data.InterceptorsModule;
import com.quatetro.smarthome.di.module.data.NetworkModule;
import com.quatetro.smarthome.di.module.data.SectionsModule;
import com.quatetro.smarthome.di.module.data.SharedPreferencesModule;
import com.quatetro.smarthome.di.module.data.UtilDataObjectsModule;
import com.quatetro.smarthome.di.module.data.WebSocketModule;
import com.quatetro.smarthome.di.module.resource.ResourceProviderModule;
import com.quatetro.smarthome.di.module.utils.DateFormatterModule;
import com.quatetro.smarthome.di.module.video.VLCModule;
import com.quatetro.smarthome.ui.customview.device.DeviceDefaultView;
import com.quatetro.smarthome.ui.customview.device.DeviceDefaultView_MembersInjector;
import com.quatetro.smarthome.ui.customview.device.details.ScenariosCellView;
import com.quatetro.smarthome.ui.customview.device.details.ScenariosCellView_MembersInjector;
import com.quatetro.smarthome.ui.customview.device.details.TimerCellView;
import com.quatetro.smarthome.ui.customview.device.details.TimerCellView_MembersInjector;
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView;
import com.quatetro.smarthome.ui.customview.device.list.DeviceItemCompactView_MembersInjector;
import com.quatetro.smarthome.ui.customview.device.list.LastEventView;
import com.quatetro.smarthome.ui.customview.device.list.LastEventView_MembersInjector;
import com.quatetro.smarthome.ui.screen.camera.player.PlayerActivity;
import com.quatetro.smarthome.ui.screen.camera.player.PlayerActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.debugpanel.debuglogs.DebugLogsActivity;
import com.quatetro.smarthome.ui.screen.debugpanel.debuglogs.DebugLogsActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.debugpanel.list.DebugPanelAdapter;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarBottomSheet;
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.calendar.CalendarBottomSheet_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.HeaterCountdownDialog;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.HeaterCountdownDialog_MembersInjector;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.PowerPlugWifiCountdownDialog;
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.PowerPlugWifiCountdownDialog_MembersInjector;
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevicesActivity;
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevicesActivity_MembersInjector;
import com.quatetro.smarthome.ui.screen.hazarddevices.list.HazardDeviceAdapter;
import com.quatetro.smarthome.ui.screen.sheets.MvvmBottomSheet_MembersInjector;
import com.quatetro.smarthome.ui.screen.sheets.accounts.AccountsBottomSheet;
import com.quatetro.smarthome.ui.screen.sheets.accounts.AccountsBottomSheet_MembersInjector;
import com.quatetro.smarthome.ui.screen.sheets.accounts.list.AccountsListAdapter;
import com.quatetro.smarthome.ui.screen.sheets.restrictions.RestrictionsBottomSheet;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated dependency-injection component for the application graph.
 */
@SuppressWarnings("deprecation")
public final class DaggerAppComponent implements AppComponent {

	@SuppressWarnings("unused")
	private final VLCModule vLCModule;

	@SuppressWarnings("unused")
	private final ResourceProviderModule resourceProviderModule;

	@SuppressWarnings("unused")
	private final DaoModule daoModule;

	private Provider<ViewModelFactory> viewModelFactoryProvider;

	private Provider<CorrectDateFormatter> correctDateFormatterProvider;

	private Provider<FeatureToggleProvider> provideFeatureToggleProvider;

	private Provider<DataSource.NetworkStatusSection> provideNetworkStatusSectionProvider;

	@Override
	public void inject(QuatetroApp app) {}

	private DebugLogsActivity injectDebugLogsActivity(DebugLogsActivity instance) {
		// Members declared on BaseActivity are injected before the subclass's own members. The
		// same three base members (network status, view model factory, logout use case) come first
		// in every activity injector here.
		BaseActivity_MembersInjector.injectNetworkStatus(
				instance, provideNetworkStatusSectionProvider.get());
		BaseActivity_MembersInjector.injectViewModelFactory(
				instance, viewModelFactoryProvider.get());
		BaseActivity_MembersInjector.injectLogoutUseCase(
				instance, logoutUseCase());
		// A new DebugPanelAdapter is constructed on every injection, so each activity instance
		// owns its own adapter and none is shared between screens.
		DebugLogsActivity_MembersInjector.injectAdapter(
				instance, new DebugPanelAdapter());
		DebugLogsActivity_MembersInjector.injectCorrectDateFormatter(
				instance, correctDateFormatterProvider.get());
		return instance;
	}

	private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
		BaseActivity_MembersInjector.injectNetworkStatus(
				instance, provideNetworkStatusSectionProvider.get());
		BaseActivity_MembersInjector.injectViewModelFactory(
				instance, viewModelFactoryProvider.get());
		BaseActivity_MembersInjector.injectLogoutUseCase(
				instance, logoutUseCase());
		// After the base members, the player gets the date formatter and the image loader.
		PlayerActivity_MembersInjector.injectCorrectDateFormatter(
				instance, correctDateFormatterProvider.get());
		PlayerActivity_MembersInjector.injectImageLoader(instance, glideImageLoader());
		return instance;
	}

	private HazardDevicesActivity injectHazardDevicesActivity(HazardDevicesActivity instance) {
		BaseActivity_MembersInjector.injectNetworkStatus(
				instance, provideNetworkStatusSectionProvider.get());
		BaseActivity_MembersInjector.injectViewModelFactory(
				instance, viewModelFactoryProvider.get());
		BaseActivity_MembersInjector.injectLogoutUseCase(
				instance, logoutUseCase());
		// As with the debug logs screen, every injected activity gets its own fresh
		// HazardDeviceAdapter.
		HazardDevicesActivity_MembersInjector.injectAdapter(
				instance, new HazardDeviceAdapter());
		// The device delegate is obtained through deviceDelegate() on each injection, not through
		// a stored provider field.
		HazardDevicesActivity_MembersInjector.injectDeviceDelegate(instance, deviceDelegate());
		return instance;
	}

	private AccountsBottomSheet injectAccountsBottomSheet(
			AccountsBottomSheet instance) {
		// Bottom sheets get the MvvmBottomSheet members (view model factory, image loader) before
		// their own.
		MvvmBottomSheet_MembersInjector.injectViewModelFactory(
				instance, viewModelFactoryProvider.get());
		MvvmBottomSheet_MembersInjector.injectImageLoader(instance, glideImageLoader());
		// A fresh AccountsListAdapter is created for every bottom sheet instance.
		AccountsBottomSheet_MembersInjector.injectAdapter(
				instance, new AccountsListAdapter());
		return instance;
	}

	private RestrictionsBottomSheet injectRestrictionsBottomSheet(
			RestrictionsBottomSheet instance) {
		// RestrictionsBottomSheet has no members of its own here; only the MvvmBottomSheet base
		// members are set.
		MvvmBottomSheet_MembersInjector.injectViewModelFactory(
				instance, viewModelFactoryProvider.get());
		MvvmBottomSheet_MembersInjector.injectImageLoader(instance, glideImageLoader());
		return instance;
	}

	private CalendarBottomSheet injectCalendarBottomSheet(CalendarBottomSheet instance) {
		MvvmBottomSheet_MembersInjector.injectViewModelFactory(
				instance, viewModelFactoryProvider.get());
		MvvmBottomSheet_MembersInjector.injectImageLoader(instance, glideImageLoader());
		CalendarBottomSheet_MembersInjector.injectCalendarAdapter(instance, calendarAdapter());
		// The feature toggle provider is injected last, after the calendar adapter.
		CalendarBottomSheet_MembersInjector.injectFeatureToggleProvider(
				instance, provideFeatureToggleProvider.get());
		return instance;
	}

	/**
	 * Custom views get only their own members; no base-class injector runs for them.
	 */
	private DeviceItemCompactView injectDeviceItemCompactView(DeviceItemCompactView instance) {
		DeviceItemCompactView_MembersInjector.injectImageLoader(instance, glideImageLoader());
		return instance;
	}

	private DeviceDefaultView injectDeviceDefaultView(DeviceDefaultView instance) {
		DeviceDefaultView_MembersInjector.injectImageLoader(instance, glideImageLoader());
		return instance;
	}

	private LastEventView injectLastEventView(LastEventView instance) {
		// LastEventView, TimerCellView and both countdown dialogs need only a
		// CorrectDateFormatter, each taken from correctDateFormatterProvider at injection time.
		LastEventView_MembersInjector.injectCorrectDateFormatter(
				instance, correctDateFormatterProvider.get());
		return instance;
	}

	private ScenariosCellView injectScenariosCellView(ScenariosCellView instance) {
		// Unlike the other views, this cell gets the view model factory and nothing else.
		ScenariosCellView_MembersInjector.injectViewModelFactory(
				instance, viewModelFactoryProvider.get());
		return instance;
	}

	private TimerCellView injectTimerCellView(TimerCellView instance) {
		TimerCellView_MembersInjector.injectCorrectDateFormatter(
				instance, correctDateFormatterProvider.get());
		return instance;
	}

	private PowerPlugWifiCountdownDialog injectPowerPlugWifiCountdownDialog(
			PowerPlugWifiCountdownDialog instance) {
		PowerPlugWifiCountdownDialog_MembersInjector.injectCorrectDateFormatter(
				instance, correctDateFormatterProvider.get());
		return instance;
	}

	private HeaterCountdownDialog injectHeaterCountdownDialog(HeaterCountdownDialog instance) {
		HeaterCountdownDialog_MembersInjector.injectCorrectDateFormatter(
				instance, correctDateFormatterProvider.get());
		return instance;
	}

	/**
	 * Fluent builder: each setter stores a module and returns this, so calls chain in any order.
	 * Calling the same setter twice keeps only the last module passed.
	 */
	public static final class Builder {
		private ApiModule apiModule;

		private AppModule appModule;

		private CameraModule cameraModule;

		private DaoModule daoModule;

		private DateFormatterModule dateFormatterModule;

		private FilterModule filterModule;

		private InterceptorsModule interceptorsModule;

		private NetworkModule networkModule;

		private ResourceProviderModule resourceProviderModule;

		private SectionsModule sectionsModule;

		private SharedPreferencesModule sharedPreferencesModule;

		private UtilDataObjectsModule utilDataObjectsModule;

		private VLCModule vLCModule;

		private WebSocketModule webSocketModule;

		/**
		 * Private, so code outside this class cannot create a Builder with new.
		 */
		private Builder() {}

		public Builder appModule(AppModule module) {
			// Preconditions.checkNotNull throws NullPointerException on null. Passing null never
			// selects a default; to get the default, do not call the setter at all.
			this.appModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder sectionsModule(SectionsModule module) {
			this.sectionsModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder networkModule(NetworkModule module) {
			this.networkModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder webSocketModule(WebSocketModule module) {
			this.webSocketModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder apiModule(ApiModule module) {
			this.apiModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder interceptorsModule(InterceptorsModule module) {
			this.interceptorsModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder resourceProviderModule(ResourceProviderModule module) {
			this.resourceProviderModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder sharedPreferencesModule(SharedPreferencesModule module) {
			this.sharedPreferencesModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder utilDataObjectsModule(UtilDataObjectsModule module) {
			this.utilDataObjectsModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder daoModule(DaoModule module) {
			this.daoModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder dateFormatterModule(DateFormatterModule module) {
			this.dateFormatterModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder filterModule(FilterModule module) {
			this.filterModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder cameraModule(CameraModule module) {
			this.cameraModule = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder vLCModule(VLCModule module) {
			this.vLCModule = Preconditions.checkNotNull(module);
			return this;
		}

		/** Builds the component; only the app module is required, the rest fall back to defaults. */
		public AppComponent build() {
			// Throws IllegalStateException naming AppModule if appModule was never set. The check
			// runs before any default is created, so a failed build leaves the optional fields as
			// they were.
			Preconditions.checkBuilderRequirement(appModule, AppModule.class);
			// Defaults are written back into the builder's fields. A second build() on the same
			// builder therefore reuses these module instances rather than creating new ones.
			if (sectionsModule == null) {
				this.sectionsModule = new SectionsModule();
			}
			if (networkModule == null) {
				this.networkModule = new NetworkModule();
			}
			if (webSocketModule == null) {
				this.webSocketModule = new WebSocketModule();
			}
			if (apiModule == null) {
				this.apiModule = new ApiModule();
			}
			if (interceptorsModule == null) {
				this.interceptorsModule = new InterceptorsModule();
			}
			if (resourceProviderModule == null) {
				this.resourceProviderModule = new ResourceProviderModule();
			}
			if (sharedPreferencesModule == null) {
				this.sharedPreferencesModule = new SharedPreferencesModule();
			}
			if (utilDataObjectsModule == null) {
				this.utilDataObjectsModule = new UtilDataObjectsModule();
			}
			if (daoModule == null) {
				this.daoModule = new DaoModule();
			}
			if (dateFormatterModule == null) {
				this.dateFormatterModule = new DateFormatterModule();
			}
			if (filterModule == null) {
				this.filterModule = new FilterModule();
			}
			if (cameraModule == null) {
				this.cameraModule = new CameraModule();
			}
			if (vLCModule == null) {
				this.vLCModule = new VLCModule();
			}
			// Each build() returns a new component, built from the explicitly set modules plus the
			// defaults filled in above.
			return new DaggerAppComponent(
					appModule,
					sectionsModule,
					networkModule,
					webSocketModule,
					apiModule,
					interceptorsModule,
					resourceProviderModule,
					sharedPreferencesModule,
					utilDataObjectsModule,
					daoModule,
					dateFormatterModule,
					filterModule,
					cameraModule,
					vLCModule);
		}
	}
}
