/*
 * Completion callback for a remote-display stop task: it logs whether the task succeeded, then
 * calls the service's static stop in either case.
 */
package com.google.android.gms.cast;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class RemoteDisplayStopListener implements OnCompleteListener<Void> {
    private CastRemoteDisplayLocalService service;

    RemoteDisplayStopListener(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    public final void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            this.service.log("remote display stopped");
        } else {
            this.service.log("Unable to stop the remote display, result unsuccessful");
        }
        // Reached on both outcomes, so a failed stop task still ends in the same stop call, with
        // null as the second argument.
        CastRemoteDisplayLocalService.stop(this.service, null);
    }
}
