/*
 * Builds a presenter by calling the constructor and then PicturePresenterMembersInjector's static
 * setters, so field assignment is defined in one place for both the factory and the members
 * injector. The model and view are constructor arguments, while the error handler, application,
 * image loader and app manager arrive as fields afterwards. create is a pure forward to the public
 * constructor. newInstance builds from ready values and does no injection.
 */
package app.di.presenter;

import android.app.Application;

import com.car.videoclaim.mvp.presenter.PicturePresenter;

import app.mvp.contract.IPictureModel;
import app.mvp.contract.ResourceView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a PicturePresenter per get() from a IPictureModel model and a ResourceView view,
 * then sets four fields on it.
 */
public final class PicturePresenterFactory implements Factory<PicturePresenter> {
  /**
   * No null checks on any of the six providers; failures surface only inside get.
   */
  public final Provider<IPictureModel> modelProvider;

  public final Provider<ResourceView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public PicturePresenterFactory(Provider<IPictureModel> modelProvider,
      Provider<ResourceView> viewProvider,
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
   * The constructor receives only the model and view, and the four fields are written after it
   * returns, so the constructor cannot rely on them. If any provider throws, the call ends and the
   * partly filled instance is not returned.
   */
  @Override
  public PicturePresenter get() {
    PicturePresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    PicturePresenterMembersInjector.injectMErrorHandler(
        instance, errorHandlerProvider.get());
    PicturePresenterMembersInjector.injectMApplication(
        instance, applicationProvider.get());
    PicturePresenterMembersInjector.injectMImageLoader(
        instance, imageLoaderProvider.get());
    PicturePresenterMembersInjector.injectMAppManager(
        instance, appManagerProvider.get());
    return instance;
  }

  public static PicturePresenterFactory create(
      Provider<IPictureModel> modelProvider,
      Provider<ResourceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PicturePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Constructs only; the four framework fields are given by get or a members injector, not by this
   * method.
   */
  public static PicturePresenter newInstance(IPictureModel model, ResourceView view) {
    return new PicturePresenter(model, view);
  }
}
