/*
 * Supplies the indicator color for the tab at a given position.
 */
package com.zalmenia.footballlivescores.pagerslidingstabstrip;

public interface IndicatorColorizer {

    int getIndicatorColor(int position);
}
