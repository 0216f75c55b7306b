/*
 * Supplies CarInsurancePresenter instances on demand for the injection framework. The six
 * providers are held from construction. Each get() pulls the model and view to call the
 * presenter's two-argument constructor through newInstance. It then pulls the remaining four
 * values and writes them into the new presenter via the static setters of
 * CarInsurancePresenterMembersInjector. Constructor arguments always come before the field writes,
 * so the presenter's constructor runs before this factory sets its error handler, application,
 * image loader and app manager.
 */
package app.di.presenter;

import android.app.Application;

import javax.inject.Provider;

import app.mvp.contract.ICarInsuranceModel;
import app.mvp.contract.CarInsuranceView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.car.videoclaim.mvp.presenter.CarInsurancePresenter;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds CarInsurancePresenter by passing a ICarInsuranceModel and a CarInsuranceView to its
 * constructor, then sets the error handler, application, image loader and app manager fields.
 */
public final class CarInsurancePresenterFactory implements Factory<CarInsurancePresenter> {
  /**
   * Supplies the model argument; it is read once per get() call, before the view provider.
   */
  public final Provider<ICarInsuranceModel> modelProvider;

  public final Provider<CarInsuranceView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public CarInsurancePresenterFactory(Provider<ICarInsuranceModel> modelProvider,
      Provider<CarInsuranceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CarInsurancePresenter get() {
    // Java evaluates arguments left to right, so the model provider is asked before the view
    // provider; newInstance always calls new, so every get() yields a distinct presenter object.
    CarInsurancePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Each provider is queried on every get(), and whatever it returns, null included, is stored
    // without a check.
    CarInsurancePresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    CarInsurancePresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    CarInsurancePresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    CarInsurancePresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static CarInsurancePresenterFactory create(Provider<ICarInsuranceModel> modelProvider,
      Provider<CarInsuranceView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CarInsurancePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static CarInsurancePresenter newInstance(ICarInsuranceModel model,
      CarInsuranceView service) {
    return new CarInsurancePresenter(model, service);
  }
}
