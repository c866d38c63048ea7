package com.bumptech.glide.manager;

/**
 * The app's own merged class that the shrinker put into this package: one class for several small
 * objects told apart by an int kind (the modules that InjectingApplication hands to the component
 * builder, among others). It keeps its kind; the component reads it.
 */
public class b_2 {

    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
