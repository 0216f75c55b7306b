package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.CarInsuranceModel;

import b.i.a.e_2;

import c.b_2;

import e.a.a_2;

/**
 * Field injector for CarInsuranceModel. CarInsuranceModelFactory.get() reuses its static setters,
 * so both paths write the same fields.
 */
public final class CarInsuranceModelMembersInjector implements b_2<CarInsuranceModel> {
  public final a_2<e_2> gsonProvider;

  public final a_2<Application> applicationProvider;

  public CarInsuranceModelMembersInjector(
      a_2<e_2> gsonProvider, a_2<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static b_2<CarInsuranceModel> create(a_2<e_2> gsonProvider, a_2<Application> applicationProvider) {
      return new CarInsuranceModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(CarInsuranceModel instance) {
    // Each call queries both providers and replaces whatever the fields held.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(CarInsuranceModel instance, e_2 mGson) {
    instance.repositoryManager = mGson;
  }

  public static void injectMApplication(CarInsuranceModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
