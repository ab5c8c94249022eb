package com.rennolix.officemanager.Mobilepay;

import android.support.v7.app.AppCompatActivity;

public class EducationLoan extends AppCompatActivity {
}
