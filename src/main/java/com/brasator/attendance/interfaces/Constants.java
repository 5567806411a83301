/*
 * Shared timing values in milliseconds, available to implementers and static readers.
 */
package com.brasator.attendance.interfaces;

public interface Constants {
    int MINUTES = 60000; //calculated in millisecond
    /**
     * This is also 60000 ms, one minute, and despite its name it is in milliseconds like MINUTES.
     */
    int TIME_INTERVAL_MINUTES = 60000;
}
