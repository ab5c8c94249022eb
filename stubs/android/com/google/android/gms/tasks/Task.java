// Stand-in for Play services' Task, with the one member the project calls.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();
}
