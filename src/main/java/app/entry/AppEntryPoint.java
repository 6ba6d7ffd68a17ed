package app.entry;

import inject.UseCase;

/**
 * Declares no members; everything it does comes from its annotations.
 */
@UseCase
@dagger.hilt.a_2
public interface AppEntryPoint {}
