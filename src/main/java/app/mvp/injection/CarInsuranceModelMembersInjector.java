/*
 * Fills the Gson and Application fields of a CarInsuranceModel that is already built.
 * injectMembers pulls one value from each held provider, while the static helpers take values
 * directly, which is how CarInsuranceModelFactory uses them.
 */
package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.CarInsuranceModel;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarInsuranceModelMembersInjector implements MembersInjector<CarInsuranceModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public CarInsuranceModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<CarInsuranceModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
      return new CarInsuranceModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(CarInsuranceModel instance) {
    // Gson is set before Application; neither helper checks for null.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(CarInsuranceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CarInsuranceModel instance, Application mApplication) {
    // Writes the field named application, even though the parameter is named mApplication.
    instance.application = mApplication;
  }
}
