package com.lorrirex.honda.ui.location.geocode;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * One AMap search as an Observable: each subscription starts the search, whose listener hands its
 * answer to the Reply; a found result with code 1000 (AMap's success code) is emitted and the
 * subscription completes, anything else ends it with an error. An answer after dispose is dropped.
 */
abstract class AMapSearchObservable<T> extends Observable<T> {

    protected abstract void search(Reply<T> reply);

    @Override
    protected final void subscribeActual(Observer<? super T> observer) {
        Reply<T> reply = new Reply<>(observer);
        observer.onSubscribe(reply);
        search(reply);
    }

    static final class Reply<T> implements Disposable {
        private final Observer<? super T> observer;
        private volatile boolean disposed;

        Reply(Observer<? super T> observer) {
            this.observer = observer;
        }

        void deliver(T result, boolean found, int rCode, String search) {
            if (disposed) {
                return;
            }
            disposed = true;
            if (rCode == 1000 && found) {
                observer.onNext(result);
                observer.onComplete();
            } else {
                observer.onError(new IllegalStateException(search + " failed, code " + rCode));
            }
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
