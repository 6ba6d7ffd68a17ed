/*
 * Common contract for downloadable game assets: type, id, version, dependencies and signed URL.
 */
package com.taldaro.game.asset;

public abstract class AbsGameAsset {
    public abstract String type();
    public abstract String id();
    public abstract int version();
    public abstract String getDependencies();
    public abstract String getSignedURL();
}
