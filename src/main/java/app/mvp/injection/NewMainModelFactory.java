/*
 * Makes NewMainModel objects: the IRepositoryManager goes to the constructor, after which the
 * static helpers of NewMainModelMembersInjector set the Gson and Application fields. No instance
 * is reused, so every get() returns a new NewMainModel and calls each of the three providers once.
 */
package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.NewMainModel;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewMainModelFactory implements Factory<NewMainModel> {
  public final Provider<IRepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public NewMainModelFactory(
      Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewMainModel get() {
    // Because injection follows construction, mGson and application are not yet set inside the
    // NewMainModel constructor.
    NewMainModel instance = newInstance(repositoryProvider.get());
    NewMainModelMembersInjector.injectMGson(instance, gsonProvider.get());
    NewMainModelMembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Keeps the providers without calling them; values are fetched only when get() runs.
   */
  public static NewMainModelFactory create(
      Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NewMainModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static NewMainModel newInstance(IRepositoryManager repositoryManager) {
    return new NewMainModel(repositoryManager);
  }
}
