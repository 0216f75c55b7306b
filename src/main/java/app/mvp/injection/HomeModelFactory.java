/*
 * Creates HomeModel instances by passing the IRepositoryManager to the constructor, then setting
 * the Gson and Application fields via the static helpers of HomeModelMembersInjector. Nothing is
 * cached: every get() builds a new HomeModel and asks each of the three providers once.
 */
package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.HomeModel;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModelFactory implements Factory<HomeModel> {
  public final Provider<IRepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public HomeModelFactory(
      Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeModel get() {
    // Field injection has to follow construction, so the HomeModel constructor cannot rely on
    // mGson or application.
    HomeModel instance = newInstance(repositoryProvider.get());
    HomeModelMembersInjector.injectMGson(instance, gsonProvider.get());
    HomeModelMembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Holds the providers without calling them; values are fetched only in get().
   */
  public static HomeModelFactory create(
      Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static HomeModel newInstance(IRepositoryManager repositoryManager) {
    return new HomeModel(repositoryManager);
  }
}
