package com.galdelia.mypc.zhuawawa.base.utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * =========================================================
 * 描述：按标签收发事件的总线
 * <p>
 * register(tag) gives each caller its own stream; post(tag, content) delivers to every stream
 * registered under an equal tag (an int tag is boxed, so 103 and Integer.valueOf(103) match).
 * post(content) uses the content's class as the tag, so register(Integer.class) receives post(97).
 * ==========================================================
 */
public class RxBus {

    private static volatile RxBus instance;

    private final Map<Object, List<Subject>> subjectMap = new ConcurrentHashMap<>();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 订阅某个标签的事件
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> register(Object tag) {
        List<Subject> subjects = subjectMap.get(tag);
        if (subjects == null) {
            subjects = new CopyOnWriteArrayList<>();
            subjectMap.put(tag, subjects);
        }
        Subject<T> subject = PublishSubject.<T>create().toSerialized();
        subjects.add(subject);
        return subject;
    }

    /**
     * 取消订阅，observable 为 register 返回的对象
     */
    public synchronized void unregister(Object tag, Observable observable) {
        List<Subject> subjects = subjectMap.get(tag);
        if (subjects == null) {
            return;
        }
        if (observable instanceof Subject) {
            ((Subject) observable).onComplete();
        }
        subjects.remove(observable);
        if (subjects.isEmpty()) {
            subjectMap.remove(tag);
        }
    }

    /**
     * 以内容的类为标签发送
     */
    public void post(Object content) {
        post(content.getClass(), content);
    }

    /**
     * 发送到某个标签的全部订阅者
     */
    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> subjects = subjectMap.get(tag);
        if (subjects == null) {
            return;
        }
        for (Subject subject : subjects) {
            subject.onNext(content);
        }
    }
}
