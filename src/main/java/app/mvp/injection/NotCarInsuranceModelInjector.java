/*
 * Sets mGson and application on an existing NotCarInsuranceModel. injectMembers takes one value
 * from each stored provider and passes it to the static setter for that field.
 * NotCarInsuranceModelFactory calls those same setters right after construction, so both routes
 * write the same two fields the same way.
 */
package app.mvp.injection;

import android.app.Application;

import com.google.gson.Gson;
import dagger.MembersInjector;
import com.car.videoclaim.mvp.model.NotCarInsuranceModel;
import javax.inject.Provider;

public final class NotCarInsuranceModelInjector implements MembersInjector<NotCarInsuranceModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public NotCarInsuranceModelInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<NotCarInsuranceModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NotCarInsuranceModelInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(NotCarInsuranceModel instance) {
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  /**
   * Writes the field directly; because the model class lives in another package, mGson has to be
   * public for this to compile.
   */
  public static void injectMGson(NotCarInsuranceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NotCarInsuranceModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
