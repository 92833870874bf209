/*
 * Process-wide event bus on one serialized PublishSubject. Subscribers get only events sent after
 * they subscribe, delivered within send unless they switch schedulers.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线
 */
public final class RxBus {

    private static final Subject<Object> BUS = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static void send(Object event) {
        BUS.onNext(event);
    }

    public static <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType drops events that are not instances of eventType.
        return BUS.ofType(eventType);
    }
}
