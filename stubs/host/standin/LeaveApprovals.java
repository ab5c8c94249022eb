// Stand-in backend area: leave requests, their status and their approvals.
package standin;

public final class LeaveApprovals implements StandInServer.Area {

    @Override
    public void install() {
    }
}
