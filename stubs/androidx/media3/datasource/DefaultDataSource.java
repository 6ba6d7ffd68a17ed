// Stand-in for androidx.media3.datasource.DefaultDataSource (media3-datasource, not served by Maven Central), written from its callers.
package androidx.media3.datasource;

import android.content.Context;

/** Reads local files, assets and content URIs. */
public final class DefaultDataSource implements DataSource {

    private final Context context;

    public DefaultDataSource(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public static final class Factory implements DataSource.Factory {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public DefaultDataSource createDataSource() {
            return new DefaultDataSource(context);
        }
    }
}
