/*
 * Assigns four framework fields on an existing RecordDetailPresenter, taking an RxErrorHandler,
 * the Application, an ImageLoader and an AppManager from stored Providers. injectMembers fetches
 * one value per provider and passes it to a public static setter. RecordDetailPresenterFactory
 * reuses the same setters after construction. Three of the setters write m-prefixed fields, while
 * the application setter writes a field named application.
 */
package app.di.presenter;

import android.app.Application;

import com.car.videoclaim.mvp.presenter.RecordDetailPresenter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecordDetailPresenterMembersInjector
    implements MembersInjector<RecordDetailPresenter> {
  /**
   * Not checked for null; a null provider surfaces as a NullPointerException inside injectMembers.
   */
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public RecordDetailPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<RecordDetailPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RecordDetailPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The providers are asked again on every call, in a fixed order. A throw from one leaves the
   * fields after it unassigned. A null instance fails at the first setter, after the error handler
   * provider has already been queried.
   */
  @Override
  public void injectMembers(RecordDetailPresenter instance) {
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  public static void injectMErrorHandler(
      RecordDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectMApplication(
      RecordDetailPresenter instance, Application application) {
    // Writes the presenter field named application. Both the factory and injectMembers route
    // through here, so this is the only line that must follow a rename of that field, which must
    // stay public because it is written from another package.
    instance.application = application;
  }

  public static void injectMImageLoader(
      RecordDetailPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectMAppManager(
      RecordDetailPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
