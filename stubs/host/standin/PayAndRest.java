// Stand-in backend area: pay slips, cab booking, holidays and events of the older screens.
package standin;

public final class PayAndRest implements StandInServer.Area {

    @Override
    public void install() {
    }
}
