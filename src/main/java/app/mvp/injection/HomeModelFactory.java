package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.HomeModel;

import b.i.a.e_2;
import b.l.a.c.i_2;

import c.c.b_2;

import e.a.a_2;

/**
 * Returns a new HomeModel per get(). The repository is a constructor argument; the other two
 * values are set afterwards.
 */
public final class HomeModelFactory implements b_2<HomeModel> {
  public final a_2<i_2> repositoryProvider;

  public final a_2<e_2> gsonProvider;

  public final a_2<Application> applicationProvider;

  public HomeModelFactory(
      a_2<i_2> repositoryProvider,
      a_2<e_2> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeModel get() {
    // Construction comes before the setters, because the setters write into this instance.
    HomeModel instance = newInstance(repositoryProvider.get());
    HomeModelMembersInjector.injectMGson(instance, gsonProvider.get());
    HomeModelMembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static HomeModelFactory create(
      a_2<i_2> repositoryProvider,
      a_2<e_2> gsonProvider,
      a_2<Application> applicationProvider) {
    return new HomeModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static HomeModel newInstance(i_2 repositoryManager) {
    return new HomeModel(repositoryManager);
  }
}
