/*
 * Builds a new NotCarInsurancePresenter on each get. The model and view come from providers and go
 * into the constructor. The four framework fields are then set through the static setters of
 * NotCarInsurancePresenterMembersInjector. The factory holds no state beyond its six providers,
 * and create only forwards them to the public constructor. newInstance gives a presenter built
 * from ready values, with no injection step.
 */
package app.di.presenter;

import android.app.Application;

import com.car.videoclaim.mvp.presenter.NotCarInsurancePresenter;

import app.mvp.contract.INotCarInsuranceModel;
import app.mvp.contract.NotCarInsuranceView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NotCarInsurancePresenterFactory implements Factory<NotCarInsurancePresenter> {
  /**
   * Not checked for null; a missing provider is only noticed when get dereferences it.
   */
  public final Provider<INotCarInsuranceModel> modelProvider;

  public final Provider<NotCarInsuranceView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public NotCarInsurancePresenterFactory(Provider<INotCarInsuranceModel> modelProvider,
      Provider<NotCarInsuranceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Construction comes first because the model and view are constructor arguments. The four fields
   * are written afterwards, so nothing running inside the constructor can use them. A throw from
   * any provider aborts the call without returning the instance.
   */
  @Override
  public NotCarInsurancePresenter get() {
    NotCarInsurancePresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    NotCarInsurancePresenterMembersInjector.injectMErrorHandler(
        instance, errorHandlerProvider.get());
    NotCarInsurancePresenterMembersInjector.injectMApplication(
        instance, applicationProvider.get());
    NotCarInsurancePresenterMembersInjector.injectMImageLoader(
        instance, imageLoaderProvider.get());
    // App manager is assigned last; if an earlier provider throws, this line never runs.
    NotCarInsurancePresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static NotCarInsurancePresenterFactory create(
      Provider<INotCarInsuranceModel> modelProvider,
      Provider<NotCarInsuranceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NotCarInsurancePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Leaves the four framework fields to get or a members injector; this method only calls the
   * constructor.
   */
  public static NotCarInsurancePresenter newInstance(INotCarInsuranceModel model,
      NotCarInsuranceView view) {
    return new NotCarInsurancePresenter(model, view);
  }
}
