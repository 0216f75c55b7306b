/*
 * Assigns the four field dependencies of an already built SearchPresenter. injectMembers pulls one
 * value per provider and hands each to its static setter. SearchPresenterFactory.get() reuses
 * those setters straight after constructing the presenter, so both paths write the same fields in
 * the same order.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import com.car.videoclaim.mvp.presenter.SearchPresenter;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPresenterMembersInjector implements MembersInjector<SearchPresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public SearchPresenterMembersInjector(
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
  public void injectMembers(SearchPresenter instance) {
    // Runs in a fixed order. A throwing provider leaves earlier fields updated and later ones
    // unchanged, and calling this again overwrites all four with new provider results.
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  public static MembersInjector<SearchPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Declared as the MembersInjector interface, so callers see only injectMembers through the
    // returned value.
    return new SearchPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static void injectMErrorHandler(SearchPresenter instance, RxErrorHandler errorHandler) {
    // Direct write with no null check; a null argument is stored as is. This requires the
    // presenter field to be visible from this package.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectMApplication(SearchPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectMImageLoader(SearchPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectMAppManager(SearchPresenter instance, AppManager appManager) {
    // Last of the four assignments, both here and in SearchPresenterFactory.get().
    instance.mAppManager = appManager;
  }
}
