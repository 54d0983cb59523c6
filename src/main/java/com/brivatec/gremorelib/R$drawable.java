package com.brivatec.gremorelib;

/** @noinspection ALL*/
public final class R$drawable {
}
