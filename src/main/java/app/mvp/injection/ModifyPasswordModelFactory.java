package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.ModifyPasswordModel;

import b.i.a.e_2;
import b.l.a.c.i_2;

import c.c.b_2;

import e.a.a_2;

/**
 * Creates a new ModifyPasswordModel per get(). The repository goes through the constructor; the
 * other two values go through the injector's static setters.
 */
public final class ModifyPasswordModelFactory implements b_2<ModifyPasswordModel> {
  public final a_2<i_2> repositoryProvider;

  public final a_2<e_2> gsonProvider;

  public final a_2<Application> applicationProvider;

  public ModifyPasswordModelFactory(
      a_2<i_2> repositoryProvider,
      a_2<e_2> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ModifyPasswordModel get() {
    // The model must exist before the setters run, since they assign fields on it.
    ModifyPasswordModel instance = newInstance(repositoryProvider.get());
    ModifyPasswordModelMembersInjector.injectMGson(instance, gsonProvider.get());
    ModifyPasswordModelMembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ModifyPasswordModelFactory create(
      a_2<i_2> repositoryProvider,
      a_2<e_2> gsonProvider,
      a_2<Application> applicationProvider) {
    return new ModifyPasswordModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static ModifyPasswordModel newInstance(i_2 repositoryManager) {
    return new ModifyPasswordModel(repositoryManager);
  }
}
