/*
 * An empty final class with no fields or methods.
 */
package com.zalmenia.footballlivescores;

public final class Constants {
}
