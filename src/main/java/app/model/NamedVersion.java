package app.model;

import androidx.annotation.NonNull;

/**
 * A {@link NamedVersion} is a tuple of name and version data (int).
 */
public final class NamedVersion {
    /**
     * Immutable: both fields are set once in the constructor and never reassigned.
     */
    private final String name;
    private final int version;

    /**
     * Constructs an {@link NamedVersion} from provided name and version values.
     *
     * @param name    the name label
     * @param version the version number
     */
    public NamedVersion(@NonNull String name, int version) {
        // The NonNull annotation is not checked here, so a null name is stored as given; any int
        // version is accepted.
        this.name = name;
        this.version = version;
    }

    /**
     * Returns the name.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the version number.
     */
    public int getVersion() {
        return version;
    }
}
