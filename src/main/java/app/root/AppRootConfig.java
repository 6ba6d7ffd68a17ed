package app.root;

@generated.RootsMarker(roots = "com.fenvalio.ORCApplication")
public final class AppRootConfig {
}
