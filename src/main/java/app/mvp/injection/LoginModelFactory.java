/*
 * Produces LoginModel instances: the constructor receives the IRepositoryManager, then the static
 * helpers of LoginModelMembersInjector assign the Gson and Application fields. A new LoginModel is
 * made on each get(), which calls each of the three providers exactly once.
 */
package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.LoginModel;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModelFactory implements Factory<LoginModel> {
  public final Provider<IRepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public LoginModelFactory(
      Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginModel get() {
    // The two fields below are assigned only after the constructor returns, so they are still
    // unset inside it.
    LoginModel instance = newInstance(repositoryProvider.get());
    LoginModelMembersInjector.injectMGson(instance, gsonProvider.get());
    LoginModelMembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static wrapper around the constructor that calls no provider yet; values come only when get()
   * runs.
   */
  public static LoginModelFactory create(
      Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LoginModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static LoginModel newInstance(IRepositoryManager repositoryManager) {
    return new LoginModel(repositoryManager);
  }
}
