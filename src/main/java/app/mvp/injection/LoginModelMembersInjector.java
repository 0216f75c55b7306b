package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.LoginModel;

import b.i.a.e_2;

import c.b_2;

import e.a.a_2;

/**
 * Field injector for LoginModel; LoginModelFactory.get() calls the same static setters directly.
 */
public final class LoginModelMembersInjector implements b_2<LoginModel> {
  public final a_2<e_2> gsonProvider;

  public final a_2<Application> applicationProvider;

  public LoginModelMembersInjector(
      a_2<e_2> gsonProvider, a_2<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static b_2<LoginModel> create(a_2<e_2> gsonProvider, a_2<Application> applicationProvider) {
      return new LoginModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(LoginModel instance) {
    // Both providers are asked once per call, and the fields are overwritten each time.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(LoginModel instance, e_2 mGson) {
    instance.repositoryManager = mGson;
  }

  public static void injectMApplication(LoginModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
