// Stand-in for androidx.media3.datasource.DataSource (media3-datasource, not served by Maven Central), written from its callers.
package androidx.media3.datasource;

/** Reads media data. */
public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }
}
