/*
 * Builds a presenter in two steps: it constructs it from a model and a view, then sets four fields
 * through RecordDetailPresenterMembersInjector's static setters. The factory keeps only its six
 * providers and asks each one again on every get. create forwards to the public constructor
 * unchanged. newInstance constructs without the injection step.
 */
package app.di.presenter;

import android.app.Application;

import com.car.videoclaim.mvp.presenter.RecordDetailPresenter;

import app.mvp.contract.IRecordDetailModel;
import app.mvp.contract.VideoCallView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() builds a new RecordDetailPresenter from a IRecordDetailModel model and a
 * VideoCallView view, then injects four fields.
 */
public final class RecordDetailPresenterFactory implements Factory<RecordDetailPresenter> {
  /**
   * Like the other providers, not checked for null; the problem appears only when get calls it.
   */
  public final Provider<IRecordDetailModel> modelProvider;

  public final Provider<VideoCallView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public RecordDetailPresenterFactory(Provider<IRecordDetailModel> modelProvider,
      Provider<VideoCallView> viewProvider,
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
   * Model and view are fetched first because the constructor takes them. The four fields are only
   * written once the constructor has returned, so it cannot depend on them. A throw from any
   * provider ends the call, and no instance is returned.
   */
  @Override
  public RecordDetailPresenter get() {
    RecordDetailPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    RecordDetailPresenterMembersInjector.injectMErrorHandler(
        instance, errorHandlerProvider.get());
    // The setter used here writes the presenter field named application, not one named
    // mApplication.
    RecordDetailPresenterMembersInjector.injectMApplication(
        instance, applicationProvider.get());
    RecordDetailPresenterMembersInjector.injectMImageLoader(
        instance, imageLoaderProvider.get());
    RecordDetailPresenterMembersInjector.injectMAppManager(
        instance, appManagerProvider.get());
    return instance;
  }

  public static RecordDetailPresenterFactory create(
      Provider<IRecordDetailModel> modelProvider,
      Provider<VideoCallView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RecordDetailPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Only calls the constructor; get and the members injector are what supply the four fields.
   */
  public static RecordDetailPresenter newInstance(IRecordDetailModel model,
      VideoCallView view) {
    return new RecordDetailPresenter(model, view);
  }
}
