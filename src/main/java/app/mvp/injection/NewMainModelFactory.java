package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.NewMainModel;

import b.i.a.e_2;
import b.l.a.c.i_2;

import c.c.b_2;

import e.a.a_2;

/**
 * Returns a new NewMainModel on every get(). Each of the three providers is called once per get(),
 * not at construction.
 */
public final class NewMainModelFactory implements b_2<NewMainModel> {
  public final a_2<i_2> repositoryProvider;

  public final a_2<e_2> gsonProvider;

  public final a_2<Application> applicationProvider;

  public NewMainModelFactory(
      a_2<i_2> repositoryProvider,
      a_2<e_2> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewMainModel get() {
    NewMainModel instance = newInstance(repositoryProvider.get());
    // These are the same static setters that injectMembers uses, applied right after construction.
    NewMainModelMembersInjector.injectMGson(instance, gsonProvider.get());
    NewMainModelMembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static NewMainModelFactory create(
      a_2<i_2> repositoryProvider,
      a_2<e_2> gsonProvider,
      a_2<Application> applicationProvider) {
    return new NewMainModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static NewMainModel newInstance(i_2 repositoryManager) {
    return new NewMainModel(repositoryManager);
  }
}
