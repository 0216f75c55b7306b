package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.LoginModel;

import b.i.a.e_2;
import b.l.a.c.i_2;

import c.c.b_2;

import e.a.a_2;

/**
 * Creates a new LoginModel on each get(). The providers are stored here and only invoked inside
 * get(), never at construction.
 */
public final class LoginModelFactory implements b_2<LoginModel> {
  public final a_2<i_2> repositoryProvider;

  public final a_2<e_2> gsonProvider;

  public final a_2<Application> applicationProvider;

  public LoginModelFactory(
      a_2<i_2> repositoryProvider,
      a_2<e_2> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginModel get() {
    LoginModel instance = newInstance(repositoryProvider.get());
    // The two setters run after construction and use the same static methods as injectMembers.
    LoginModelMembersInjector.injectMGson(instance, gsonProvider.get());
    LoginModelMembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static LoginModelFactory create(
      a_2<i_2> repositoryProvider,
      a_2<e_2> gsonProvider,
      a_2<Application> applicationProvider) {
    return new LoginModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static LoginModel newInstance(i_2 repositoryManager) {
    return new LoginModel(repositoryManager);
  }
}
