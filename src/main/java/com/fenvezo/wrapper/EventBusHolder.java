package com.fenvezo.wrapper;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.HashSet;
import java.util.Set;

public class EventBusHolder {
    /**
     * Holds objects already passed to register, so register and unregister act at most once per object.
     * Membership uses equals and hashCode.
     */
    private static final Set<Object> registered = new HashSet<>();
    private static Bus bus = new Bus(ThreadEnforcer.MAIN);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Bus getBus() {
        if (bus == null) {
            bus = new Bus(ThreadEnforcer.MAIN);
        }
        return bus;
    }

    public static Set<Object> getRegistered() {
        return registered;
    }

    public static boolean isRegistered(Object object) {
        return registered.contains(object);
    }

    private static void postInternal(Object object) {
        getBus().post(object);
    }

    // Events are always delivered on the main thread.
    public static void post(final Object object) {
        // On the main thread the event is posted synchronously. From any other thread it is queued
        // on the main looper and delivered later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getBus().post(object);
        } else {
            mainHandler.post(() -> postInternal(object));
        }
    }

    public static void register(Object object) {
        if (!isRegistered(object)) {
            try {
                getBus().register(object);
                // Added only after register returns, so a registration that threw is tried again on the
                // next call.
                registered.add(object);
            } catch (IllegalArgumentException e) {
                throw e;
            }
        }
    }

    public static void unregister(Object object) {
        if (isRegistered(object)) {
            try {
                getBus().unregister(object);
                // Removed only after unregister returns, so a failed unregister keeps the object listed.
                registered.remove(object);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
