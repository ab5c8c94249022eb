package com.rennolix.officemanager.GPS;

public class GPSTracker {
}
