/*
 * Writes four framework objects into an already constructed Settings2Presenter. The providers
 * stored by the constructor are read each time injectMembers runs, and every value goes through a
 * static setter. Settings2PresenterFactory calls the same setters after construction, keeping both
 * paths consistent.
 */
package app.di.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.car.videoclaim.mvp.presenter.Settings2Presenter;
import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class Settings2PresenterMembersInjector implements MembersInjector<Settings2Presenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  /**
   * Stores providers only; nothing is resolved until injectMembers runs.
   */
  public Settings2PresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<Settings2Presenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new Settings2PresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * A direct cross-package write, so the field must be public; null values are stored as given and
   * earlier values are replaced.
   */
  public static void injectMErrorHandler(Settings2Presenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(Settings2Presenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Follows the same pattern as the other setters: one assignment, no checks.
   */
  public static void injectMImageLoader(Settings2Presenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(Settings2Presenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @Override
  public void injectMembers(Settings2Presenter instance) {
    // The order is error handler, application, image loader, app manager, with each provider asked
    // once; a provider that throws leaves the later fields unchanged.
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }
}
