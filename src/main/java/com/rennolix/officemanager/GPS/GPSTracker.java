package com.rennolix.officemanager.GPS;

/**
 * The location source HomeFragment names as the type of its unused gps field; nothing else uses it.
 */
public class GPSTracker {
}
