/*
 * Holds shared key and parameter name strings as mutable public statics.
 */
package com.zalmenia.footballlivescores.api2;

public final class ApiKeys {
    public static String idKey = "id";
    public static String resultKey = "result";
    public static String apiParam = "api";
    public static String apiLabel = "Api";
}
