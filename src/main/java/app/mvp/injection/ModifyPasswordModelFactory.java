/*
 * Supplies ModifyPasswordModel instances. get() passes the IRepositoryManager to the constructor,
 * then hands the Gson and Application values to the static helpers of
 * ModifyPasswordModelMembersInjector, which set the model's fields. Each get() makes a new model
 * and calls every one of the three providers once.
 */
package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.ModifyPasswordModel;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPasswordModelFactory implements Factory<ModifyPasswordModel> {
  public final Provider<IRepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public ModifyPasswordModelFactory(
      Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ModifyPasswordModel get() {
    // The fields are injected after construction, so the ModifyPasswordModel constructor cannot
    // use mGson or application.
    ModifyPasswordModel instance = newInstance(repositoryProvider.get());
    ModifyPasswordModelMembersInjector.injectMGson(instance, gsonProvider.get());
    ModifyPasswordModelMembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Wraps the constructor only; provider values are fetched later, in get().
   */
  public static ModifyPasswordModelFactory create(
      Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ModifyPasswordModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static ModifyPasswordModel newInstance(IRepositoryManager repositoryManager) {
    return new ModifyPasswordModel(repositoryManager);
  }
}
