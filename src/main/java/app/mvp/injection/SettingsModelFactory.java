package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.Settings2Model;

import b.i.a.e_2;
import b.l.a.c.i_2;

import c.c.b_2;

import e.a.a_2;

/**
 * Builds a new Settings2Model on every get(). The repository goes through the constructor; the
 * other two values are set on fields afterwards.
 */
public final class SettingsModelFactory implements b_2<Settings2Model> {
  public final a_2<i_2> repositoryProvider;

  public final a_2<e_2> gsonProvider;

  public final a_2<Application> applicationProvider;

  public SettingsModelFactory(
      a_2<i_2> repositoryProvider,
      a_2<e_2> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Settings2Model get() {
    // The instance must exist before its fields can be set, so construction comes first.
    Settings2Model instance = newInstance(repositoryProvider.get());
    SettingsModelMembersInjector.injectMGson(instance, gsonProvider.get());
    SettingsModelMembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SettingsModelFactory create(
      a_2<i_2> repositoryProvider,
      a_2<e_2> gsonProvider,
      a_2<Application> applicationProvider) {
    return new SettingsModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static Settings2Model newInstance(i_2 repositoryManager) {
    return new Settings2Model(repositoryManager);
  }
}
