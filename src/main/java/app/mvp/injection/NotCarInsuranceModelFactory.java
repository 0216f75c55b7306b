/*
 * Builds a NotCarInsuranceModel on each get call. It constructs the model with a repository
 * manager from one provider, then sets its Gson and Application through
 * NotCarInsuranceModelInjector's static setters. The three providers are fixed at construction,
 * and create is a static shorthand for the constructor. newInstance constructs without setting
 * those fields, so a caller using it alone must set mGson and application itself.
 */
package app.mvp.injection;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import com.car.videoclaim.mvp.model.NotCarInsuranceModel;
import javax.inject.Provider;

public final class NotCarInsuranceModelFactory implements Factory<NotCarInsuranceModel> {
  public final Provider<IRepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public NotCarInsuranceModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotCarInsuranceModel get() {
    // The fields are assigned only after the constructor returns, so while the model's constructor
    // runs, this path has not yet set mGson or application.
    NotCarInsuranceModel instance = newInstance(repositoryProvider.get());
    NotCarInsuranceModelInjector.injectMGson(instance, gsonProvider.get());
    NotCarInsuranceModelInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static NotCarInsuranceModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new NotCarInsuranceModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static NotCarInsuranceModel newInstance(IRepositoryManager repositoryManager) {
    return new NotCarInsuranceModel(repositoryManager);
  }
}
