// Stand-in backend area: the home screen (punch, notifications), the directory and the work sheet.
package standin;

public final class HomeWork implements StandInServer.Area {

    @Override
    public void install() {
    }
}
