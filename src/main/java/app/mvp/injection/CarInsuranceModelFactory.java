/*
 * Builds CarInsuranceModel objects: get() constructs one around the IRepositoryManager and then
 * fills its Gson and Application fields through the static helpers of
 * CarInsuranceModelMembersInjector. Each call to get() asks all three providers once and returns a
 * new model.
 */
package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.CarInsuranceModel;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarInsuranceModelFactory implements Factory<CarInsuranceModel> {
  public final Provider<IRepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public CarInsuranceModelFactory(
      Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CarInsuranceModel get() {
    // The constructor runs first, so the Gson and Application fields are still unset while the
    // CarInsuranceModel constructor executes.
    CarInsuranceModel instance = newInstance(repositoryProvider.get());
    CarInsuranceModelMembersInjector.injectMGson(instance, gsonProvider.get());
    CarInsuranceModelMembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the constructor; no provider is asked for a value until get() runs.
   */
  public static CarInsuranceModelFactory create(
      Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CarInsuranceModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static CarInsuranceModel newInstance(IRepositoryManager repositoryManager) {
    return new CarInsuranceModel(repositoryManager);
  }
}
