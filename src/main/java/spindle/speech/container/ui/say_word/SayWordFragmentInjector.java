package spindle.speech.container.ui.say_word;

import codegen.OriginatingElement;

import components.FragmentComponent;

import dagger.hilt.InstallIn;

import app.support.InstallMarker;

/**
 * The fragment component implements this, so the base class can cast its component to it.
 */
@InstallMarker
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SayWordFragment.class)
public interface SayWordFragmentInjector {

    void inject(SayWordFragment component);
}
