/*
 * Turns a MemberFragment into a new MemberInjector that shares this factory's application
 * component and home activity subcomponent; the fragment is not handed to the injector.
 */
package app.injection;

import app.member.MemberFragment;

/**
 * Creates MemberInjector instances bound to the home activity subcomponent.
 */
public final class MemberInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final ApplicationComponent appComponent;
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public MemberInjectorFactory(ApplicationComponent appComponent, HomeActivitySubcomponent homeActivitySubcomponent) {
        this.appComponent = appComponent;
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        // A non-MemberFragment argument throws ClassCastException here, before any injector is
        // built.
        final MemberFragment fragment = (MemberFragment) instance;
        return new MemberInjector(appComponent, homeActivitySubcomponent);
    }
}
