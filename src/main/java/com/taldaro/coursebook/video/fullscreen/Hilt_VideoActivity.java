package com.taldaro.coursebook.video.fullscreen;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.a1_2;

import app.support.Casts;
import app.support.NestedValueSupplier;

public abstract class Hilt_VideoActivity extends AppCompatActivity implements NestedValueSupplier {
    // Created lazily by getNested()
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_VideoActivity() {
        super();
        _initHiltInternal();
    }

    Hilt_VideoActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        m(new androidx.activity.contextaware.d_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public final dagger.hilt.android.internal.managers.a_2 getNested() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((VideoActivityComponent) getValue()).injectVideoActivity((VideoActivity) Casts.cast(this));
        }
    }

    @Override
    public final Object getValue() {
        return getNested().s();
    }

    @Override
    public a1_2.b_2 C() {
        return dagger.hilt.android.internal.lifecycle.a_2.a(
                this, super.C());
    }
}
