/*
 * Assigns the Gson and Application fields of an existing LoginModel. injectMembers takes one value
 * from each stored provider; the static helpers take the values as arguments and are also used by
 * LoginModelFactory.
 */
package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.LoginModel;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginModelMembersInjector implements MembersInjector<LoginModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public LoginModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<LoginModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
      return new LoginModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(LoginModel instance) {
    // Gson is injected before Application, and no value is checked for null.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(LoginModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The Application lands in the field called application.
   */
  public static void injectMApplication(LoginModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
