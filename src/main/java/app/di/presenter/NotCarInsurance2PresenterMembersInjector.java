/*
 * Writes four framework fields into a NotCarInsurance2Presenter that already exists, taking an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager from stored Providers.
 * injectMembers asks each provider once and routes the value through a public static setter.
 * NotCarInsurance2PresenterFactory reuses those setters after construction, so both paths assign
 * the same fields the same way.
 */
package app.di.presenter;

import android.app.Application;

import com.car.videoclaim.mvp.presenter.NotCarInsurance2Presenter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NotCarInsurance2PresenterMembersInjector
    implements MembersInjector<NotCarInsurance2Presenter> {
  /**
   * Stored as passed; null is not rejected here and surfaces only when injectMembers calls get.
   */
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public NotCarInsurance2PresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<NotCarInsurance2Presenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NotCarInsurance2PresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Providers are queried on every call, so each injection uses whatever each provider returns at
   * that moment. If a provider throws, the fields after it stay unassigned. A null instance fails
   * at the first setter, after one provider has already been asked.
   */
  @Override
  public void injectMembers(NotCarInsurance2Presenter instance) {
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  public static void injectMErrorHandler(
      NotCarInsurance2Presenter instance, RxErrorHandler errorHandler) {
    // The presenter sits in a different package, so this direct assignment compiles only while the
    // field stays public.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectMApplication(
      NotCarInsurance2Presenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectMImageLoader(
      NotCarInsurance2Presenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectMAppManager(
      NotCarInsurance2Presenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
