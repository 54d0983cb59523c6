package com.lorradex.model;

/**
 * The ad material a template is filled with.
 */
public class AdMaterial {
}
