package com.lorrirex.commonmodule.bus;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's one event bus: a channel per key string, all held in one store, so a value set on a
 * key reaches every observer of that key. Values are delivered on the main thread (setValue from
 * the main thread, postValue from others). An observer gets only the values set after it started
 * observing, not the one a channel already holds.
 */
public class LiveEventBus {

    private static final LiveEventBus INSTANCE = new LiveEventBus();

    private final Map<String, EventLiveData<Object>> channels = new HashMap<>();

    private LiveEventBus() {
    }

    public static LiveEventBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        synchronized (channels) {
            EventLiveData<Object> channel = channels.get(key);
            if (channel == null) {
                channel = new EventLiveData<>();
                channels.put(key, channel);
            }
            return (MutableLiveData<T>) (MutableLiveData<?>) channel;
        }
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    /**
     * Counts the values set, so an observer can skip the value the channel held when it was
     * added.
     */
    private static class EventLiveData<T> extends MutableLiveData<T> {
        private int version = 0;
        private final Map<Observer<T>, Observer<T>> wrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<T> observer) {
            final int startVersion = version;
            Observer<T> wrapper = new Observer<T>() {
                @Override
                public void onChanged(@Nullable T value) {
                    if (version > startVersion) {
                        observer.onChanged(value);
                    }
                }
            };
            wrappers.put(observer, wrapper);
            super.observe(owner, wrapper);
        }

        @Override
        public void removeObserver(@NonNull Observer<T> observer) {
            Observer<T> wrapper = wrappers.remove(observer);
            if (wrapper == null) {
                wrappers.values().remove(observer);
                wrapper = observer;
            }
            super.removeObserver(wrapper);
        }
    }
}
