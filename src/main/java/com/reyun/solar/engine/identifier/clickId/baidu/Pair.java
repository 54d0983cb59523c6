/*
 * Holds two values fixed at construction, created only through the static factory, with equality
 * and hash code built from both members so that null members compare equal.
 */
package com.reyun.solar.engine.identifier.clickId.baidu;

public final class Pair<A, B> {

    public static <A, B> Pair<A, B> of(A a, B b) {
        return new Pair<A, B>(a, b);
    }

    private final A mFirst;
    private final B mSecond;

    private Pair(A a, B b) {
        mFirst = a;
        mSecond = b;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact Pair class, so objects of any other type never match regardless of
        // their contents.
        if (Pair.class != obj.getClass()) {
            return false;
        }
        @SuppressWarnings("unchecked")
        Pair<A, B> other = (Pair<A, B>) obj;
        if (mFirst == null) {
            if (other.mFirst != null) {
                return false;
            }
        } else if (!mFirst.equals(other.mFirst)) {
            return false;
        }
        if (mSecond == null) {
            return other.mSecond == null;
        } else {
            return mSecond.equals(other.mSecond);
        }
    }

    public A getFirst() {
        return mFirst;
    }

    public B getSecond() {
        return mSecond;
    }

    @Override
    public int hashCode() {
        // Two null members give 31*31 = 961; first hash 1 and second hash 2 give 32*31+2 = 994.
        int result = 31 + ((mFirst == null) ? 0 : mFirst.hashCode());
        result = 31 * result + ((mSecond == null) ? 0 : mSecond.hashCode());
        return result;
    }
}
