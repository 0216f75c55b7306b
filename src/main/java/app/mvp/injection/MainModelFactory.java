package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.MainModel;

import b.i.a.e_2;
import b.l.a.c.i_2;

import c.c.b_2;

import e.a.a_2;

/**
 * Each get() builds a new MainModel: first the constructor with the repository, then two field
 * setters.
 */
public final class MainModelFactory implements b_2<MainModel> {
  public final a_2<i_2> repositoryProvider;

  public final a_2<e_2> gsonProvider;

  public final a_2<Application> applicationProvider;

  public MainModelFactory(
      a_2<i_2> repositoryProvider,
      a_2<e_2> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainModel get() {
    MainModel instance = newInstance(repositoryProvider.get());
    // These setters are shared with MainModelMembersInjector, so both creation paths fill the same
    // fields.
    MainModelMembersInjector.injectMGson(instance, gsonProvider.get());
    MainModelMembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static MainModelFactory create(
      a_2<i_2> repositoryProvider,
      a_2<e_2> gsonProvider,
      a_2<Application> applicationProvider) {
    return new MainModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static MainModel newInstance(i_2 repositoryManager) {
    return new MainModel(repositoryManager);
  }
}
