/*
 * Builds MainPresenter objects whenever the injection framework asks. Six providers are stored at
 * construction. get() first resolves the IMainModel and MainView and passes them to newInstance.
 * It then resolves the error handler, application, image loader and app manager and assigns them
 * through MainPresenterMembersInjector's static methods before returning the presenter.
 */
package app.di.presenter;

import android.app.Application;

import javax.inject.Provider;

import app.mvp.contract.IMainModel;
import app.mvp.contract.MainView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.car.videoclaim.mvp.presenter.MainPresenter;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MainPresenter from a IMainModel and a MainView through its constructor, then sets its
 * four framework fields.
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
  /**
   * Consulted once per get(), ahead of the view provider.
   */
  public final Provider<IMainModel> modelProvider;

  public final Provider<MainView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public MainPresenterFactory(Provider<IMainModel> modelProvider,
      Provider<MainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public MainPresenter get() {
    // Each call constructs a fresh MainPresenter; whether model or view objects are reused is up
    // to their providers.
    MainPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These writes happen after construction, so during MainPresenter's constructor the four
    // fields are not yet set by this factory.
    MainPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    MainPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    MainPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    MainPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static MainPresenterFactory create(Provider<IMainModel> modelProvider,
      Provider<MainView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Can be used on its own to construct a presenter from ready objects, skipping all field
   * assignment.
   */
  public static MainPresenter newInstance(IMainModel model, MainView service) {
    return new MainPresenter(model, service);
  }
}
