/*
 * Supplies the four post-construction dependencies of a RecordProgressPresenter. Each
 * injectMembers call asks every stored provider for a value and passes it to the static setter for
 * that field. RecordProgressPresenterFactory.get() calls those same setters right after building
 * the presenter, so a change to any setter affects both ways of wiring.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import com.car.videoclaim.mvp.presenter.RecordProgressPresenter;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecordProgressPresenterMembersInjector implements MembersInjector<RecordProgressPresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public RecordProgressPresenterMembersInjector(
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
  public void injectMembers(RecordProgressPresenter instance) {
    // Each provider is queried once per call, in the order shown. If one throws, the fields
    // assigned before it keep their new values and the rest are unchanged. Repeat calls replace
    // all four fields.
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  /**
   * Returns the interface type rather than the concrete class, so callers see only injectMembers
   * through it.
   */
  public static MembersInjector<RecordProgressPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RecordProgressPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Writes the presenter field directly with no null check, so the value passed is stored as is.
   * This compiles only because that field is visible from this package.
   */
  public static void injectMErrorHandler(RecordProgressPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectMApplication(RecordProgressPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectMImageLoader(RecordProgressPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectMAppManager(RecordProgressPresenter instance, AppManager appManager) {
    // Last of the four writes, both here and in RecordProgressPresenterFactory.get().
    instance.mAppManager = appManager;
  }
}
