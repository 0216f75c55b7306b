/*
 * Fills the four field-injected dependencies of an already constructed RecordInfoPresenter.
 * injectMembers takes one value from each stored provider and passes it to the matching static
 * setter. RecordInfoPresenterFactory.get() calls the same static setters straight after
 * construction, so both paths write the same fields in the same order.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import com.car.videoclaim.mvp.presenter.RecordInfoPresenter;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecordInfoPresenterMembersInjector implements MembersInjector<RecordInfoPresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public RecordInfoPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public void injectMembers(RecordInfoPresenter instance) {
    // Order is error handler, application, image loader, app manager. A provider that throws
    // leaves the earlier fields already assigned. Calling injectMembers again overwrites all four
    // with fresh provider results.
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  public static MembersInjector<RecordInfoPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The declared return type is the MembersInjector interface, so callers see only injectMembers
    // through it.
    return new RecordInfoPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static void injectMErrorHandler(RecordInfoPresenter instance, RxErrorHandler errorHandler) {
    // Plain assignment with no null check, so whatever value arrives, null included, is stored.
    // This write compiles only because the presenter field is visible from this package.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectMApplication(RecordInfoPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectMImageLoader(RecordInfoPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectMAppManager(RecordInfoPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
