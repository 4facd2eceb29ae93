/*
 * Reports a row click as a position plus an address, a name, or null.
 */
package com.alnonex.doodlephotoeditor.listner;

public interface AdapterOnFilterClick {
    void onClick(int position, String url);
}
