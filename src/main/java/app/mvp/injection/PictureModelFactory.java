/*
 * Produces a new PictureModel on each get call. The repository manager from repositoryProvider
 * goes into the constructor through newInstance. PictureModelInjector's static setters then write
 * the Gson and Application from the other two providers into the model, in that order. All three
 * providers are read on every call, and create simply wraps the constructor.
 */
package app.mvp.injection;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import com.car.videoclaim.mvp.model.PictureModel;
import javax.inject.Provider;

public final class PictureModelFactory implements Factory<PictureModel> {
  public final Provider<IRepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public PictureModelFactory(Provider<IRepositoryManager> repositoryProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PictureModel get() {
    PictureModel instance = newInstance(repositoryProvider.get());
    PictureModelInjector.injectMGson(instance, gsonProvider.get());
    PictureModelInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static PictureModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PictureModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructs only; mGson and application stay as the model's constructor leaves them until the
   * setters run.
   */
  public static PictureModel newInstance(IRepositoryManager repositoryManager) {
    return new PictureModel(repositoryManager);
  }
}
