/*
 * Constructs MainModel objects from the IRepositoryManager and then sets their Gson and
 * Application fields through the static helpers of MainModelMembersInjector. Every get() returns a
 * fresh MainModel and queries each of the three providers once.
 */
package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.MainModel;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModelFactory implements Factory<MainModel> {
  public final Provider<IRepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public MainModelFactory(
      Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainModel get() {
    // Construction precedes field injection, so the MainModel constructor sees mGson and
    // application still unset and must not depend on them.
    MainModel instance = newInstance(repositoryProvider.get());
    MainModelMembersInjector.injectMGson(instance, gsonProvider.get());
    MainModelMembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public static MainModelFactory create(
      Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MainModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MainModel newInstance(IRepositoryManager repositoryManager) {
    return new MainModel(repositoryManager);
  }
}
