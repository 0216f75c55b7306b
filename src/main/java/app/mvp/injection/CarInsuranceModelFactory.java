package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.CarInsuranceModel;

import com.google.gson.Gson;
import b.l.a.c.i_2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new CarInsuranceModel and calls each of the three providers exactly once.
 */
public final class CarInsuranceModelFactory implements Factory<CarInsuranceModel> {
  public final Provider<i_2> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public CarInsuranceModelFactory(
      Provider<i_2> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CarInsuranceModel get() {
    CarInsuranceModel instance = newInstance(repositoryProvider.get());
    // Uses the members injector's static setters, so the fields end up as injectMembers would
    // leave them.
    CarInsuranceModelMembersInjector.injectMGson(instance, gsonProvider.get());
    CarInsuranceModelMembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static CarInsuranceModelFactory create(
      Provider<i_2> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CarInsuranceModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static CarInsuranceModel newInstance(i_2 repositoryManager) {
    return new CarInsuranceModel(repositoryManager);
  }
}
