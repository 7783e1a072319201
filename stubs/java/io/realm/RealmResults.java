package io.realm;

/** Stand-in for Realm's result list, whose engine does not load on the JVM host: a plain list. */
public class RealmResults<E> extends java.util.ArrayList<E> {
}
