/*
 * Common accessors that every game asset type supplies: id, version, type, dependencies, signed
 * URL.
 */
package com.taldaro.viewer.game.asset;

public abstract class Asset {

    abstract public String id();

    abstract public int version();

    abstract public String type();

    abstract public String getDependencies();

    abstract public String getSignedURL();
}
