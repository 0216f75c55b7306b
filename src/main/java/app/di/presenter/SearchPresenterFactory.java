/*
 * Holds the six providers needed to wire a SearchPresenter and reads them only when get() runs.
 * The field dependencies are set through the static setters of SearchPresenterMembersInjector
 * rather than by copying its logic, so both classes always write the same four fields. create
 * mirrors the constructor, and newInstance offers construction alone without the field step.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.contract.ReportView;
import app.mvp.contract.ISearchModel;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import com.car.videoclaim.mvp.presenter.SearchPresenter;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() creates a new SearchPresenter: ISearchModel model and ReportView view through
 * the constructor, then the four fields.
 */
public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  public final Provider<ISearchModel> modelProvider;

  public final Provider<ReportView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public SearchPresenterFactory(
      Provider<ISearchModel> modelProvider,
      Provider<ReportView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Stored as given with no null checks. A null provider fails only when get() first calls it.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SearchPresenter get() {
    // The model provider is called before the view provider, and each provider is called exactly
    // once per get().
    SearchPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // The presenter constructor has already returned, so it cannot see these four values. If a
    // provider throws partway through, the incomplete presenter is discarded and the exception
    // propagates.
    SearchPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    SearchPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    SearchPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    SearchPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static SearchPresenterFactory create(
      Provider<ISearchModel> modelProvider,
      Provider<ReportView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Same as the public constructor; the parameter order must match.
    return new SearchPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Skips field injection entirely, so the error handler, application, image loader and app
   * manager are not set by this call.
   */
  public static SearchPresenter newInstance(ISearchModel model, ReportView rootView) {
    return new SearchPresenter(model, rootView);
  }
}
