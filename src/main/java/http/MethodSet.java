/*
 * Builds a set of four request methods once: Get, Put and Post from RequestMethod, plus a new
 * TRACE method. Each companion.getClass call throws a NullPointerException if the companion is
 * null.
 */
package http;

import java.util.Set;

public abstract class MethodSet {

    public static final Set methods;

    static {
        ConstructorHolderTwo companion = RequestMethod.Companion;
        companion.getClass();
        RequestMethod[] requestMethods = new RequestMethod[4];
        requestMethods[0] = RequestMethod.Get;
        companion.getClass();
        requestMethods[1] = RequestMethod.Put;
        companion.getClass();
        requestMethods[2] = RequestMethod.Post;
        requestMethods[3] = new RequestMethod("TRACE");
        methods = kotlin.collections.ArraysKt.toSet(requestMethods);
    }


}
