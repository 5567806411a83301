/*
 * Callback through which a caller hands a title string to its implementer.
 */
package com.brasator.attendance.interfaces;

public interface OnFragmentInteractionListener {
    void onFragmentInteraction(String title);
}
