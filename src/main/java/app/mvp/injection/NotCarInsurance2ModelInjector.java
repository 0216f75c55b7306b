/*
 * Fills the mGson and application fields of an already built NotCarInsurance2Model from two
 * providers. create or the constructor stores the providers; injectMembers then pulls one value
 * from each and hands it to the matching static setter, Gson first and Application second. The
 * setters can also be called on their own with values obtained elsewhere.
 */
package app.mvp.injection;

import android.app.Application;

import com.google.gson.Gson;
import dagger.MembersInjector;
import com.car.videoclaim.mvp.model.NotCarInsurance2Model;
import javax.inject.Provider;

public final class NotCarInsurance2ModelInjector implements MembersInjector<NotCarInsurance2Model> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public NotCarInsurance2ModelInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<NotCarInsurance2Model> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NotCarInsurance2ModelInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(NotCarInsurance2Model instance) {
    // Each call asks each provider again, so a provider that hands out new objects gives each
    // injected model its own.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  /**
   * There is no null check. repositoryManager must be visible from this package.
   */
  public static void injectMGson(NotCarInsurance2Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NotCarInsurance2Model instance, Application mApplication) {
    instance.application = mApplication;
  }
}
