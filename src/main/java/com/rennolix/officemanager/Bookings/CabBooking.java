package com.rennolix.officemanager.Bookings;

import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class CabBooking extends AppCompatActivity {
    public static List<String> location = new ArrayList<>();
    public static List<String> Droplocation = new ArrayList<>();
}
