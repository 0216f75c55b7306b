package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.CarInsuranceModel;

import b.i.a.e_2;
import b.l.a.c.i_2;

import c.c.b_2;

import e.a.a_2;

/**
 * Each get() returns a new CarInsuranceModel and calls each of the three providers exactly once.
 */
public final class CarInsuranceModelFactory implements b_2<CarInsuranceModel> {
  public final a_2<i_2> repositoryProvider;

  public final a_2<e_2> gsonProvider;

  public final a_2<Application> applicationProvider;

  public CarInsuranceModelFactory(
      a_2<i_2> repositoryProvider,
      a_2<e_2> gsonProvider,
      a_2<Application> applicationProvider) {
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
      a_2<i_2> repositoryProvider,
      a_2<e_2> gsonProvider,
      a_2<Application> applicationProvider) {
    return new CarInsuranceModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static CarInsuranceModel newInstance(i_2 repositoryManager) {
    return new CarInsuranceModel(repositoryManager);
  }
}
